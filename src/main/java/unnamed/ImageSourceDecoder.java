/*
 * Decodes an ImageDecoder.Source into a bitmap with the platform ImageDecoder. A
 * HeaderDecodedListener gets the requested width, height and options when the image header is
 * read. The bitmap is wrapped in a BitmapResource tied to this decoder's bitmap pool. At verbose
 * log level, the decoded size is logged next to the requested size.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.util.Log;

import java.io.IOException;

public final class ImageSourceDecoder implements SourceDecoder {
    /**
     * One pool per decoder instance, passed to every resource that this decoder returns.
     */
    public final DefaultBitmapPool pool = new DefaultBitmapPool();

    @Override
    public final DecodedResource decode(
            Object source, int width, int height, DecodeOptions options)
            throws IOException {
        return decodeBitmap((ImageDecoder.Source) source, width, height, options);
    }

    @Override
    public final boolean handles(Object source, DecodeOptions options) {
        // Every source that passes the check is accepted; decode casts without testing, so a
        // source of any other type fails there with ClassCastException.
        ObjectChecks.check(source);
        return true;
    }

    public final BitmapResource decodeBitmap(
            ImageDecoder.Source source, int width, int height, DecodeOptions options)
            throws IOException {
        Bitmap result =
                ImageDecoder.decodeBitmap(
                        source, new HeaderDecodedListener(width, height, options));
        if (Log.isLoggable("BitmapImageDecoder", Log.VERBOSE)) {
            Log.v(
                    "BitmapImageDecoder",
                    "Decoded ["
                            + result.getWidth()
                            + "x"
                            + result.getHeight()
                            + "] for ["
                            + width
                            + "x"
                            + height
                            + "]");
        }
        return new BitmapResource(result, pool);
    }
}
