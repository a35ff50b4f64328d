/*
 * Resets the wholesale list's categoryShown flag once WholesaleDismissListener's 300 ms delay has
 * passed.
 */
package qiso.czc.activity.czc_version10;

class DismissRunnable implements Runnable {
  final WholesaleDismissListener owner;

  DismissRunnable(WholesaleDismissListener owner) {
    this.owner = owner;
  }

  @Override
  public void run() {
    this.owner.activity.categoryShown = false;
  }
}
