/*
 * Adapts an IME change listener so that changes reported on a TextFieldState are handed on
 * together with a TransformedTextFieldState.
 */
package unnamed;

import androidx.compose.foundation.text.input.TextFieldCharSequence;
import androidx.compose.foundation.text.input.TextFieldState;
import androidx.compose.foundation.text.input.internal.TransformedTextFieldState;

public final class TransformedImeListener implements TextFieldState.NotifyImeListener {
    public final TextFieldState.NotifyImeListener delegate;
    public final TransformedTextFieldState state;

    public TransformedImeListener(TransformedTextFieldState transformedTextFieldState, TextFieldState.NotifyImeListener notifyImeListener) {
        this.delegate = notifyImeListener;
        this.state = transformedTextFieldState;
    }

    @Override
    public final void onChange(TextFieldCharSequence textFieldCharSequence, TextFieldCharSequence textFieldCharSequence2, boolean z) {
        // Does nothing itself beyond forwarding the delegate, the state and all three callback
        // arguments unchanged, in that order, to TransformedTextFieldState.a.
        TransformedTextFieldState.a(this.delegate, this.state, textFieldCharSequence, textFieldCharSequence2, z);
    }
}
