/*
 * Declares an interface for deciding whether a bitmap should be processed, copying one bitmap into
 * another, and releasing held resources.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

public interface BitmapProcessor {

    boolean shouldApply(Context context, Bitmap inputBitmap, float brightness);

    void copyTo(Bitmap inputBitmap, Bitmap outputBitmap);

    void release();
}
