/*
 * Wraps a non-null bitmap together with a bitmap pool so it can be handled as a resource. Its size
 * is the bitmap's byte count, initialization prepares it for drawing, and recycling hands the
 * bitmap back to the pool.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class BitmapResource implements Resource, Initializable {
    public final Bitmap bitmap;
    public final BitmapPool bitmapPool;

    public BitmapResource(@NonNull Bitmap bitmap, @NonNull BitmapPool bitmapPool) {
        Preconditions.checkNotNull(bitmap, "Bitmap must not be null");
        this.bitmap = bitmap;
        Preconditions.checkNotNull(bitmapPool, "BitmapPool must not be null");
        this.bitmapPool = bitmapPool;
    }

    @Nullable
    public static BitmapResource create(@Nullable Bitmap bitmap, @NonNull BitmapPool bitmapPool) {
        if (bitmap == null) {
            return null;
        }
        return new BitmapResource(bitmap, bitmapPool);
    }

    @Override
    public Class<Bitmap> getResourceClass() {
        return Bitmap.class;
    }

    @NonNull
    @Override
    public Bitmap get() {
        return bitmap;
    }

    @Override
    public int getSize() {
        return ImageUtil.getBitmapByteSize(bitmap);
    }

    @Override
    public void initialize() {
        bitmap.prepareToDraw();
    }

    @Override
    public void recycle() {
        bitmapPool.put(bitmap);
    }
}
