/*
 * Runnable, posted by LivePageCallback, that recomputes tab padding on the owning LiveFragment.
 */
package qiso.czc.fragment.cn.Live;

class DelayedLoadTask implements Runnable {
	final LivePageCallback pageHolder;

	DelayedLoadTask(LivePageCallback pageHolder) {
		this.pageHolder = pageHolder;
	}

	@Override
	public void run() {
		pageHolder.fragment.updateTabPadding();
	}
}
