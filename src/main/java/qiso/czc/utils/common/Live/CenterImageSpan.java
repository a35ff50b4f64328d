/*
 * An image span that adds text-midpoint centring to the bottom and baseline alignments, chosen by
 * passing ALIGN_FONTCENTER as the alignment. getSize reserves line height around the image, and
 * draw positions it by the alignment given at construction.
 */
package qiso.czc.utils.common.Live;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Paint.FontMetricsInt;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

public class CenterImageSpan extends ImageSpan
{
	/**
	 * Not final, so changing it changes which alignment value triggers centring in draw.
	 */
	public static int ALIGN_FONTCENTER = 2;
	
	
	public CenterImageSpan(Context context, Bitmap b)
	{
		super(context, b);
	}
	
	public CenterImageSpan(Context context, Bitmap b, int verticalAlignment)
	{
		super(context, b, verticalAlignment);
	}
	
	//这里主要是用于调整图片的纵坐标
	@Override
	public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint)
	{
		Drawable b = getDrawable();
		canvas.save();
		
		 Paint.FontMetricsInt fm = paint.getFontMetricsInt();
		int transY = bottom - b.getBounds().bottom;
		if (mVerticalAlignment == ALIGN_BASELINE)
		{
			transY -= fm.descent;
		}
		else if (mVerticalAlignment == ALIGN_FONTCENTER)
		{
			// Sums the text bottom (y + descent) and top (y + ascent), so half is the midpoint:
			// y=50, ascent=-30, descent=8 give 78, midpoint 39, and a 20-pixel image spans 29 to
			// 49.
			int textHeight = fm.descent+ y + (y + fm.ascent);
			transY = (textHeight / 2) - (b.getBounds().bottom/2);//设置图片的位置，使其居中
		}
		
		canvas.translate(x, transY);
		b.draw(canvas);
		canvas.restore();
		
	}
	
	
	@Override
	public int getSize(Paint paint, CharSequence text, int start, int end, FontMetricsInt fm)
	{
		Drawable d = getDrawable();
		Rect rect = d.getBounds();
		
		if (fm != null)
		{
			FontMetricsInt fmPaint = paint.getFontMetricsInt();
			int fontHeight = fmPaint.bottom - fmPaint.top;
			int drHeight = rect.bottom - rect.top; 
			
			// Places half the image above and half below, shifted up a quarter font height: a
			// 40-pixel image and 20-pixel font give ascent -25, bottom 15.
			fm.ascent = -drHeight/2 - fontHeight / 4;
			fm.top = fm.ascent;
			fm.bottom = drHeight/2 -  fontHeight / 4;
			fm.descent = fm.bottom;
		}
		
	
		return rect.right;
		
	}
}
