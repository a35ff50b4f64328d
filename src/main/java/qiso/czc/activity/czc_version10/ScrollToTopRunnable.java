/*
 * Scrolls the income screen's scrollView to x 0, y 0, its top-left corner, whenever run.
 */
package qiso.czc.activity.czc_version10;

class ScrollToTopRunnable implements Runnable {
  final MyMoneyBag_Income2_Activity activity;

  ScrollToTopRunnable(MyMoneyBag_Income2_Activity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    this.activity.scrollView.scrollTo(0, 0);
  }
}
