/*
 * Pre-draw listener that resumes a suspended coroutine with the holder's view size once that size
 * can be measured. On each pass it asks ImageHelpers.getViewSize. While the size is null the
 * listener stays registered; on the first non-null size it unregisters itself and resumes the
 * continuation.
 */
package unnamed;

import android.view.ViewTreeObserver;

import kotlinx.coroutines.CancellableContinuationImpl;

public final class PreDrawResumer implements ViewTreeObserver.OnPreDrawListener {
    public final ViewPreDrawAwaiter holder;
    public final ViewTreeObserver observer;
    public final CancellableContinuationImpl continuation;
    public boolean resumed = false;

    public PreDrawResumer(ViewPreDrawAwaiter viewPreDrawAwaiter, ViewTreeObserver viewTreeObserver, CancellableContinuationImpl cancellableContinuationImpl) {
        this.holder = viewPreDrawAwaiter;
        this.observer = viewTreeObserver;
        this.continuation = cancellableContinuationImpl;
    }

    @Override
    public final boolean onPreDraw() {
        ConstraintsSize constraintsSize = ImageHelpers.getViewSize(this.holder);
        if (constraintsSize != null) {
            ViewTreeObserver viewTreeObserver = this.observer;

            // A dead observer cannot remove listeners without throwing, so the view's current
            // observer is used instead.
            if (viewTreeObserver.isAlive()) {
                viewTreeObserver.removeOnPreDrawListener(this);
            } else {
                this.holder.view.getViewTreeObserver().removeOnPreDrawListener(this);
            }
            // Resume only once, even if further pre-draw passes arrive
            if (!this.resumed) {
                this.resumed = true;
                this.continuation.resumeWith(constraintsSize);
            }
        }
        // Always returns true, so the current draw goes ahead whether or not a size was found.
        return true;
    }

}
