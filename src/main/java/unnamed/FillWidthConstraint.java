/*
 * Constraint block for a Compose ConstraintLayout element. It places the element directly below a
 * reference element and aligns its start and end with the reference. It then stretches the
 * element's width to fill between those two edges, so it matches the reference's width.
 */
package unnamed;

import androidx.constraintlayout.compose.ConstrainScope;
import androidx.constraintlayout.compose.ConstrainedLayoutReference;
import androidx.constraintlayout.compose.Dimension;
import androidx.constraintlayout.compose.HorizontalAnchorable;

import kotlin.jvm.functions.Function1;

public final class FillWidthConstraint implements Function1 {
    public final ConstrainedLayoutReference reference;

    public FillWidthConstraint(ConstrainedLayoutReference constrainedLayoutReference) {
        this.reference = constrainedLayoutReference;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Dimension value;
        ConstrainScope constrainScope = (ConstrainScope) obj;
        ParamChecks.checkNotNull(constrainScope, "$this$constrainAs");
        HorizontalAnchorable top = constrainScope.getTop();
        // Links the element's top to the reference's bottom with zero margins, so there is no gap
        // between them.
        HorizontalAnchorLinks.linkTo(top, this.reference.getBottom(), 0.0f, 0.0f, 6, null);
        VerticalAnchorLinks.linkTo(constrainScope.getStart(), this.reference.getStart(), 0.0f, 0.0f, 6, null);
        VerticalAnchorLinks.linkTo(constrainScope.getEnd(), this.reference.getEnd(), 0.0f, 0.0f, 6, null);
        // fillToConstraints sizes the width from the start and end links above; without it, the
        // element would keep its own width and be centred between them.
        value = Dimension.Companion.getFillToConstraints();
        constrainScope.setWidth(value);
        return VoidResult.INSTANCE;
    }
}
