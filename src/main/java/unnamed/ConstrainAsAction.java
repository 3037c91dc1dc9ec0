/*
 * Stateless constrainAs block, shared through INSTANCE, that links the element's start, top and
 * bottom to the parent's matching anchors, passing 0 for both float arguments. The end anchor is
 * left unlinked.
 */
package unnamed;

import androidx.constraintlayout.compose.ConstrainScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ConstrainAsAction implements Function1 {

	public static final ConstrainAsAction INSTANCE = new ConstrainAsAction();

	@Override
	public final Object invoke(Object receiver) {
		ConstrainScope scope = (ConstrainScope) receiver;
		Intrinsics.checkNotNullParameter(scope, "$this$constrainAs");
		VerticalAnchorLinks.link(scope.getStart(), scope.getParent().getStart(), 0.0f, 0.0f, 6, null);
		HorizontalAnchorLinks.link(scope.getTop(), scope.getParent().getTop(), 0.0f, 0.0f, 6, null);
		HorizontalAnchorLinks.link(scope.getBottom(), scope.getParent().getBottom(), 0.0f, 0.0f, 6, null);
		return Unit.INSTANCE;
	}
}
