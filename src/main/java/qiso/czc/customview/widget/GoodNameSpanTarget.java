package qiso.czc.customview.widget;

import android.graphics.Bitmap;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;

import com.bumptech.glide.request.animation.GlideAnimation;

/**
 * When the bitmap is ready, it is placed in front of the name text and the text is set again.
 */
class GoodNameSpanTarget extends com.bumptech.glide.request.target.SimpleTarget<Bitmap> {
	final MyGoodNameTextView view;
	final SpannableString text;

	GoodNameSpanTarget(MyGoodNameTextView view, SpannableString spanStr) {
		this.view = view;
		this.text = spanStr;
	}

	@Override
	public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> animation) {
		MyGoodNameTextView.BitmapSpan span = view.new BitmapSpan(view.getContext(), bitmap);
		// A span over a placeholder character at index 0 puts the image before the name without
		// replacing any characters of the name.
		SpannableStringBuilder shown = new SpannableStringBuilder(" ").append(text);
		shown.setSpan(span, 0, 1, android.text.Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
		view.setText(shown);
	}
}
