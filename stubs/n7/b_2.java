/*
 * Small working stand-in for the maker's image editing library (com.valtaza.imgedit, not
 * served): one sticker of a StickerView, a picture and where it is drawn.
 */
package n7;

import android.graphics.Bitmap;
import android.graphics.Matrix;

public class b_2 {
    public final Bitmap bitmap;
    public final Matrix matrix = new Matrix();

    public b_2(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
