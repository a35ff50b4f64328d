/*
 * Collapses the slide-details layout by calling collapse(false) whenever this runnable is run.
 */
package qiso.czc.customview.widget;

class SlideDetailsCollapseRunnable implements Runnable {
    final SlideDetailsLayout layout;

    SlideDetailsCollapseRunnable(SlideDetailsLayout layout) {
        this.layout = layout;
    }

    @Override
    public void run() {
        layout.collapse(false);
    }
}
