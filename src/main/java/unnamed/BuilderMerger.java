/*
 * Merges two builders into the first one. Kind 0 adds the second ImmutableRangeSet.Builder's
 * ranges to the first, and any other kind delegates to ImmutableSet.Builder.combine.
 */
package unnamed;

import com.google.common.collect.ImmutableRangeSet;
import com.google.common.collect.ImmutableSet;

import java.util.function.BinaryOperator;

public final class BuilderMerger implements BinaryOperator {
  public final int kind;

  public BuilderMerger(int kind) {
    this.kind = kind;
  }

  @Override
  public Object apply(Object x1, Object x2) {
    switch (this.kind) {
      case 0:
        ImmutableRangeSet.Builder builder = (ImmutableRangeSet.Builder) x1;
        ImmutableRangeSet.Builder other2 = (ImmutableRangeSet.Builder) x2;
        // The first builder is mutated and returned, and the second builder is left as it was.
        builder.addAll(other2.ranges);
        return builder;
      default:
        return ((ImmutableSet.Builder) x1).combine((ImmutableSet.Builder) x2);
    }
  }
}
