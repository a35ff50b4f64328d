/*
 * Drives an AutoVerticalScrollTextView through a list of texts from a background task. start()
 * sets running and submits a CycleTextRunnable to a single-thread executor. stop() clears running
 * and shuts that executor down. Message 200 on ScrollMessageHandler advances the view and then
 * shows the text field if it is not empty. currentIndex and startOffset are public state, and
 * reset() sets both back to zero.
 */
package qiso.czc.customview.widget;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AutoVerticalScrollHelper {
	CharSequence text;
	long interval = 1000;
	/**
	 * Built together with the helper through Handler's no-argument constructor, so it binds to the
	 * looper of the constructing thread, which must have one.
	 */
	ScrollMessageHandler handler = new ScrollMessageHandler(this);

	public int currentIndex = 0;
	public int startOffset = 0;
	public int endOffset = 0;

	ArrayList<CharSequence> texts = new ArrayList<>();
	private AutoVerticalScrollTextView textView;
	boolean running;
	private ExecutorService executor;

	public AutoVerticalScrollHelper(AutoVerticalScrollTextView textView,ArrayList<CharSequence> texts) {
		this.texts = texts;
		this.textView = textView;
	}

	private void startScheduler() {
		// The Thread is used only as a Runnable: execute() runs its run() on the executor's own
		// thread, and this thread object is never started.
		Thread thread = new Thread(new CycleTextRunnable(this));
		// A fresh executor is needed after stop(), because a shut-down executor rejects new tasks.
		if (executor == null || executor.isShutdown()) {
			executor = Executors.newSingleThreadScheduledExecutor();
		}
		executor.execute(thread);
	}

	public void stop() {
		running = false;
		if (executor != null) {
			// shutdownNow interrupts the task that is running and drops any queued ones.
			executor.shutdownNow();
		}
	}

	public AutoVerticalScrollHelper setInterval(long interval) {
		this.interval = interval;
		return this;
	}

	/**
	 * The next cycle starts again from the first text.
	 */
	public void reset() {
		currentIndex = 0;
		startOffset = 0;
	}

	public void start() {
		running = true;
		startScheduler();
	}

	/**
	 * 设置字体大小
	 *
	 * @param size 尺寸
	 */
	public AutoVerticalScrollHelper setTextSize(float size) {
		textView.setTextSize(size);
		return this;
	}

	/**
	 * 设置字体颜色
	 *
	 * @param color 颜色值
	 */
	public AutoVerticalScrollHelper setTextColor(int color) {
		textView.setTextColor(color);
		return this;
	}

	static class ScrollMessageHandler extends Handler {
		/**
		 * Held weakly so that pending messages do not keep the helper alive.
		 */
		private final WeakReference<AutoVerticalScrollHelper> ownerRef;

		ScrollMessageHandler(AutoVerticalScrollHelper owner) {
			this.ownerRef = new WeakReference<>(owner);
		}

		@Override
		public void handleMessage(Message msg) {
			AutoVerticalScrollHelper owner = ownerRef.get();
			switch (msg.what) {
				// Moves the view on to its next item, then replaces the shown text only when text
				// is non-empty.
				case 200:
					owner.textView.next();
					if (!TextUtils.isEmpty(owner.text)) {
						owner.textView.setText(owner.text);
					}
					break;
				default:
					break;
			}
		}
	}
}
