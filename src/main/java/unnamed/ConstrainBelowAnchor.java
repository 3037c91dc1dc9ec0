/*
 * Constraint block for a child of a Compose ConstraintLayout. It puts the child's top at the
 * anchor's bottom, links its start and end to the parent's start and end, and sets its width to
 * fill those constraints. invoke receives the ConstrainScope as its single argument and returns
 * Unit.
 */
package unnamed;

import androidx.constraintlayout.compose.ConstrainScope;
import androidx.constraintlayout.compose.ConstrainedLayoutReference;
import androidx.constraintlayout.compose.Dimension;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ConstrainBelowAnchor implements Function1 {
    public final ConstrainedLayoutReference anchor;

    public ConstrainBelowAnchor(ConstrainedLayoutReference anchor) {
        this.anchor = anchor;
    }

    @Override
    public final Object invoke(Object obj) {
        ConstrainScope scope = (ConstrainScope) obj;
        Intrinsics.checkNotNullParameter(scope, "$this$constrainAs");
        // This is the child's only vertical link, so the child sits directly under the anchor.
        HorizontalAnchorLinks.linkToWithDefaults(scope.getTop(), this.anchor.getBottom(), 0.0f, 0.0f, 6, null);
        VerticalAnchorLinks.linkToWithDefaults(scope.getStart(), scope.getParent().getStart(), 0.0f, 0.0f, 6, null);
        VerticalAnchorLinks.linkToWithDefaults(scope.getEnd(), scope.getParent().getEnd(), 0.0f, 0.0f, 6, null);
        // Fill-to-constraints sizes the width from the start and end links above, so the width
        // spans the parent only while both links are in place.
        scope.setWidth(Dimension.Companion.getFillToConstraints());
        return Unit.INSTANCE;
    }
}
