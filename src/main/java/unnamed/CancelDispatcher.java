/*
 * Cancellation listener that routes one onCancel call to one of three static handlers picked by
 * kind: 0 for a Job, 1 for a TextFieldSelectionManager, and anything else for a
 * TransformedTextFieldState.
 */
package unnamed;

import android.os.CancellationSignal;

import androidx.compose.foundation.text.input.internal.HandwritingGestureApi34;
import androidx.compose.foundation.text.input.internal.TransformedTextFieldState;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.ui.scrollcapture.ComposeScrollCaptureCallback_androidKt;

import kotlinx.coroutines.Job;

public final class CancelDispatcher implements CancellationSignal.OnCancelListener {

    public final int kind;
    public final Object target;

    /**
     * target must have the type that kind selects, or onCancel throws ClassCastException.
     */
    public CancelDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onCancel() {
        switch (this.kind) {
            case 0:
                ComposeScrollCaptureCallback_androidKt.a((Job)this.target);
                return;
            case 1:
                HandwritingGestureApi34.a((TextFieldSelectionManager)this.target);
                return;
            // Any kind other than 0 or 1, such as 2 or -1, lands here.
            default:
                HandwritingGestureApi34.b((TransformedTextFieldState)this.target);
        }

    }

}
