/*
 * Background loop that rotates through the helper's text list. Each pass picks the next text,
 * stores it in the helper, posts an empty message with what 200 to the helper's handler, then
 * sleeps for the helper's interval. The loop ends when running is cleared or the thread is
 * interrupted.
 */
package qiso.czc.customview.widget;

class CycleTextRunnable implements Runnable {
    final AutoVerticalScrollHelper textSwitcher;

    CycleTextRunnable(AutoVerticalScrollHelper textSwitcher) {
        this.textSwitcher = textSwitcher;
    }

    @Override
    public void run() {
        try {
            // A null or empty list clears running before the loop, so the modulo below never runs
            // on a size of 0.
            if ((this.textSwitcher.texts == null) || (this.textSwitcher.texts.size() <= 0)) {
                this.textSwitcher.running = false;
            }
            while (this.textSwitcher.running) {
                // currentIndex only grows and the modulo wraps it, so 3 texts with currentIndex 7
                // give offset 1.
                this.textSwitcher.startOffset = (this.textSwitcher.currentIndex % this.textSwitcher.texts.size());
                this.textSwitcher.text = ((CharSequence) this.textSwitcher.texts.get(
                        this.textSwitcher.startOffset));
                this.textSwitcher.currentIndex++;
                this.textSwitcher.handler.sendEmptyMessage(200);
                Thread.sleep(this.textSwitcher.interval);
            }
            return;
        } catch (InterruptedException localInterruptedException) {
            localInterruptedException.printStackTrace();
        }
    }
}
