/*
 * Stand-in for the maker's framework (stark.common, not served): bitmap helpers.
 */
package stark.common.basic.utils;

import android.graphics.Bitmap;

public class BitmapUtil {

    /** Frees a bitmap that is no longer shown; null or already freed is left alone. */
    public static void recycle(Bitmap bitmap) {
        if (bitmap != null && !bitmap.isRecycled()) bitmap.recycle();
    }
}
