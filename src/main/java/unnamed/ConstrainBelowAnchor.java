package unnamed;

import androidx.constraintlayout.compose.ConstrainScope;
import androidx.constraintlayout.compose.ConstrainedLayoutReference;
import androidx.constraintlayout.compose.Dimension;

/**
 * Places the target under the anchor and stretches it between the parent's start and end.
 */
public final class ConstrainBelowAnchor implements Function1 {
    public final ConstrainedLayoutReference anchor;

    public ConstrainBelowAnchor(ConstrainedLayoutReference anchor) {
        this.anchor = anchor;
    }

    @Override
    public final Object invoke(Object obj) {
        ConstrainScope layoutReference = (ConstrainScope) obj;
        Intrinsics.j(layoutReference, "$this$constrainAs");
        // Mask 6 leaves the margin and gone-margin at their defaults, so the passed zeros are not
        // used.
        HorizontalAnchorLinks.linkToWithDefaults(layoutReference.getTop(), this.anchor.getBottom(), 0.0f, 0.0f, 6, null);
        VerticalAnchorLinks.linkToWithDefaults(layoutReference.getStart(), layoutReference.getParent().getStart(), 0.0f, 0.0f, 6, null);
        VerticalAnchorLinks.linkToWithDefaults(layoutReference.getEnd(), layoutReference.getParent().getEnd(), 0.0f, 0.0f, 6, null);
        // Fill-to-constraints makes the width span the start and end links.
        layoutReference.setWidth(Dimension.Companion_2.getFillToConstraints());
        return Unit.INSTANCE;
    }
}
