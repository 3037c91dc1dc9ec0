/*
 * Converts each incoming Constraints into a ConstraintsSize and passes it downstream, emitting
 * nothing for zero constraints.
 */
package unnamed

import androidx.compose.ui.unit.Constraints
import kotlinx.coroutines.flow.FlowCollector

class ConstraintsSizeCollector(
    private val downstream: FlowCollector<ConstraintsSize>,
) : FlowCollector<Constraints> {
    @Suppress("CastToNullable")
    override suspend fun emit(value: Constraints) {
        value
            .takeIf { !value.isZero }
            ?.let { size ->
                val width = size.takeIf { it.hasBoundedWidth }?.maxWidth?.let(SizeConstraint::Bounded) ?: UnboundedSizeConstraint
                val height = size.takeIf { it.hasBoundedHeight }?.maxHeight?.let(SizeConstraint::Bounded) ?: UnboundedSizeConstraint
                ConstraintsSize(width, height)
            }
            ?.let {
                downstream.emit(it)
            }
    }
}
