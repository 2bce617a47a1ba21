// Stand-in for the unserved cn.iwgang.simplifyspan library: an image inside text.
package cn.iwgang.simplifyspan.unit;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;

/** A bitmap drawn at a size inside text, aligned by gravity (2 centre, otherwise the baseline). */
public class SpecialImageUnit {
    private final Context context;
    private final Bitmap bitmap;
    private final int width;
    private final int height;
    private final int gravity;

    public SpecialImageUnit(Context context, Bitmap bitmap, int width, int height, int gravity) {
        this.context = context;
        this.bitmap = bitmap;
        this.width = width;
        this.height = height;
        this.gravity = gravity;
    }

    /** The span that draws the image, or null without a bitmap. */
    public ImageSpan toSpan() {
        if (bitmap == null) {
            return null;
        }
        Drawable drawable = new BitmapDrawable(context.getResources(), bitmap);
        drawable.setBounds(0, 0, width > 0 ? width : bitmap.getWidth(), height > 0 ? height : bitmap.getHeight());
        return new ImageSpan(drawable, gravity == 2 ? DynamicDrawableSpan.ALIGN_CENTER : DynamicDrawableSpan.ALIGN_BASELINE);
    }
}
