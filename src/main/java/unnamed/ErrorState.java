/*
 * Image-loading state for a failed request, holding an optional drawable, the request and the
 * failure cause, with value equality over all three fields.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ErrorState extends ImageState {
    public final Drawable drawable;
    public final ImageLoadRequest request;
    public final Throwable throwable;

    public ErrorState(@Nullable Drawable drawable, @NotNull ImageLoadRequest request, @NotNull Throwable throwable) {
        super(null);
        this.drawable = drawable;
        this.request = request;
        this.throwable = throwable;
    }

    @Override
    @NotNull
    public final ImageLoadRequest getRequest() {
        return this.request;
    }

    /**
     * Equal only to another ErrorState whose drawable, request and throwable all match through
     * Checks.areEqual.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof ErrorState) {
            ErrorState errorState = (ErrorState) obj;
            if (Checks.areEqual(this.drawable, errorState.drawable) && Checks.areEqual(this.request, errorState.request) && Checks.areEqual(this.throwable, errorState.throwable)) {
                return true;
            }
        }
        return false;
    }

    public final int hashCode() {
        int i = 0;
        Drawable drawable = this.drawable;
        if (drawable != null) {
            i = drawable.hashCode();
        }
        // A null drawable contributes 0, while request and throwable are dereferenced and must be
        // non-null; with hashes drawable 1, request 2 and throwable 3 the result is 3 + (2 +
        // 1*31)*31 = 3 + 33*31 = 1026.
        return this.throwable.hashCode() + ((this.request.hashCode() + (i * 31)) * 31);
    }
}
