/*
 * Adapts a BinaryFunction into Android's Layout.TextInclusionStrategy: each isSegmentInside query
 * hands the stored delegate and both rectangles to AndroidLayoutApi34 and returns its answer.
 */
package unnamed;

import android.graphics.RectF;
import android.text.Layout;

import androidx.compose.ui.text.android.AndroidLayoutApi34;

public final class InclusionStrategyAdapter implements Layout.TextInclusionStrategy {
    public final BinaryFunction delegate;

    public InclusionStrategyAdapter(BinaryFunction delegate) {
        this.delegate = delegate;
    }

    @Override
    public final boolean isSegmentInside(RectF rectF, RectF rectF2) {
        return AndroidLayoutApi34.a(this.delegate, rectF, rectF2);
    }

}
