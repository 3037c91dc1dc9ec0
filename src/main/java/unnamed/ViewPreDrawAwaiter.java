/*
 * Suspends a coroutine until the view's next pre-draw pass, unless PreDrawResults.immediate
 * already has a result for this awaiter. In that case, the result is returned without registering
 * anything. Equality and hashing use only the view and the flag.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

import kotlinx.coroutines.CancellableContinuationImpl;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class ViewPreDrawAwaiter implements PreDrawAwaitable {

	public final View view;
	public final boolean checkPreDraw;

	public ViewPreDrawAwaiter(@NotNull View view, boolean checkPreDraw) {
		this.view = view;
		this.checkPreDraw = checkPreDraw;
	}

	@Override
	public final Object await(SuspendContinuation continuation) {
		PreDrawResult ready = PreDrawResults.immediate(this);
		if (ready != null) {
			return ready;
		} else {
			CancellableContinuationImpl cancellable = new CancellableContinuationImpl(ContinuationIntercept.intercepted(continuation), 1);
			cancellable.initCancellability();
			// The observer is fetched once, so the pre-draw listener and the cancellation action
			// refer to the same instance.
			ViewTreeObserver viewTreeObserver = this.view.getViewTreeObserver();
			PreDrawContinuationListener listener = new PreDrawContinuationListener(this, viewTreeObserver, cancellable);
			viewTreeObserver.addOnPreDrawListener(listener);
			// If the coroutine is cancelled, the CancellationAction receives that same observer
			// and listener.
			cancellable.invokeOnCancellation(new CancellationAction(this, viewTreeObserver, 1, listener));
			// Returns the suspension marker unless the continuation has already been resumed.
			return cancellable.getResult();
		}
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		} else {
			return !(other instanceof ViewPreDrawAwaiter) ? false : (Intrinsics.areEqual(this.view, ((ViewPreDrawAwaiter) other).view) && this.checkPreDraw == ((ViewPreDrawAwaiter) other).checkPreDraw);
		}
	}


	@Override
	public int hashCode() {
		// 1231 and 1237 are the values Boolean.hashCode gives for true and false.
		return this.view.hashCode() * 31 + (this.checkPreDraw ? 1231 : 1237);
	}
}
