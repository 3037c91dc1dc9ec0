/*
 * Compose MeasurePolicy that measures children through a ConstraintLayout Measurer. The measure
 * pass reads two MutableStates, asks the measurer for a packed size using the constraint set and
 * id, then lays out at that size with a MeasurerPlacement that places the measurables through the
 * same measurer. All four intrinsic-size queries are delegated to MeasurePolicyDefaults with this
 * policy.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.layout.IntrinsicMeasureScope;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.unit.IntSize;
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl;
import androidx.constraintlayout.compose.Measurer;

import java.util.List;

public final class ConstrainedMeasurePolicy implements MeasurePolicy {
  public final MutableState constraintState;
  public final ConstraintSetForInlineDsl constraintSet;
  public final int id;
  public final Measurer measurer;
  public final MutableState layoutState;

  public ConstrainedMeasurePolicy(
      MutableState layoutState,
      Measurer measurer,
      ConstraintSetForInlineDsl constraintSet,
      int id,
      MutableState constraintState) {
    this.layoutState = layoutState;
    this.measurer = measurer;
    this.constraintSet = constraintSet;
    this.id = id;
    this.constraintState = constraintState;
  }

  @Override
  public int maxIntrinsicHeight(IntrinsicMeasureScope scope, List measurables, int height) {
    return MeasurePolicyDefaults.maxIntrinsicHeight(this, scope, measurables, height);
  }

  @Override
  public int maxIntrinsicWidth(IntrinsicMeasureScope scope, List measurables, int width) {
    return MeasurePolicyDefaults.maxIntrinsicWidth(this, scope, measurables, width);
  }

  @Override
  public MeasureResult measure_3p2s80s(
      MeasureScope $this$measure, List measurables, long constraints) {
    // The value is discarded. Reading a Compose State during measurement subscribes this pass to
    // it, so a change to layoutState triggers a remeasure.
    this.layoutState.getValue();
    // The result is an IntSize packed into a long, and the width and height are unpacked just
    // below.
    long size = this.measurer.performMeasure_2eBlSMk(constraints, $this$measure.getLayoutDirection(), this.constraintSet, measurables, this.id);
    // This is read after measuring for the same reason: a change to constraintState invalidates
    // this measure pass.
    this.constraintState.getValue();
    return MeasureScope.layout$default(
        $this$measure,
        IntSize.getWidth_impl(size),
        IntSize.getHeight_impl(size),
        null,
        new MeasurerPlacement(this.measurer, measurables),
        4, null);
  }

  @Override
  public int minIntrinsicHeight(IntrinsicMeasureScope scope, List measurables, int height) {
    return MeasurePolicyDefaults.minIntrinsicHeight(this, scope, measurables, height);
  }

  @Override
  public int minIntrinsicWidth(IntrinsicMeasureScope scope, List measurables, int width) {
    return MeasurePolicyDefaults.minIntrinsicWidth(this, scope, measurables, width);
  }
}
