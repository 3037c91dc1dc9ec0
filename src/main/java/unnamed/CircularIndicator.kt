/*
 * Draws an endless, indeterminate spinning arc on a Compose Canvas, over a full-circle track. One
 * infinite transition drives four values: a counter that steps 0 to 5 over 6660 ms (five 1332 ms
 * cycles), a base rotation, and head and tail angles whose keyframes first grow the arc and then
 * shrink it. The Canvas block combines these into a start angle and a sweep. It passes them to
 * drawProgressArc, which insets the arc's bounds by half the stroke so that the stroke stays
 * inside the canvas.
 */
package unnamed

import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.animateValue
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.keyframes
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.progressSemantics
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlin.math.abs

val indicatorSize: Dp = 40.dp
val standardEasing = CubicBezierEasing(0.4f, 0.0f, 0.2f, 1.0f)

@Composable
fun CircularProgressIndicator(
    strokeWidth: Dp,
    modifier: Modifier,
    color: Color,
    trackColor: Color = Color.Transparent,
    strokeCap: StrokeCap = StrokeCap.Square
) {
    // The stroke width is turned from dp into pixels with the current density, so the arc keeps
    // the same visual thickness on any screen.
    val stroke = with(LocalDensity.current) {
        Stroke(width = strokeWidth.toPx(), cap = strokeCap)
    }

    val infiniteTransition = rememberInfiniteTransition()
    val currentRotation = infiniteTransition.animateValue(
        0,
        5,
        Int.VectorConverter,
        infiniteRepeatable(
            animation = tween(
                durationMillis = 6660,
                easing = LinearEasing
            )
        )
    )
    val baseRotation = infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = 286f,
        animationSpec = infiniteRepeatable(
            animation = tween(
                durationMillis = 1332,
                easing = LinearEasing
            )
        )
    )
    val endAngle = infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = 290f,
        animationSpec = infiniteRepeatable(
            animation = keyframes {
                durationMillis = 1332
                0f at 0 with standardEasing
                290f at 666
            }
        )
    )
    val startAngle = infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = 290f,
        animationSpec = infiniteRepeatable(
            animation = keyframes {
                durationMillis = 1332
                0f at 666 with standardEasing
                290f at 1332
            }
        )
    )

    // The size is applied after the caller's modifier, so the canvas is always forced to
    // indicatorSize.
    Canvas(
        modifier = modifier.progressSemantics().size(indicatorSize),
    ) {
        // The track is a full 360-degree ring. With the default transparent color, it draws
        // nothing visible.
        drawProgressArc(0f, 360f, trackColor, stroke)
        // Each counter step adds 286 + 290 = 576 degrees, which is 216 mod 360. For example, step
        // 2 gives 1152 % 360 = 72. A new cycle therefore starts where the previous one ended,
        // after its base rotation of 286 degrees and its tail angle of 290 degrees.
        val rotationOffset = (currentRotation.value * (286f + 290f)) % 360f
        // In the first 666 ms, the head grows to 290 while the tail stays at 0, so the arc
        // lengthens. In the second half, the tail catches up and the arc shrinks back to nothing.
        val sweep = abs(endAngle.value - startAngle.value)
        // Subtracting 90 degrees moves drawArc's zero from three o'clock to twelve o'clock.
        drawProgressArc(
            startAngle.value + rotationOffset + baseRotation.value - 90f,
            sweep,
            color,
            stroke
        )
    }

}

fun DrawScope.drawProgressArc(
    startAngle: Float,
    sweep: Float,
    color: Color,
    stroke: Stroke
) {
    // To draw this circle we need a rect with edges that line up with the midpoint of the stroke.
    // To do this we need to remove half the stroke width from the total diameter for both sides.
    val diameterOffset = stroke.width / 2
    // Only the width is used, so a square canvas is assumed. For example, width 100 px with stroke
    // 8 gives an inset of 4 and an arc of 92 x 92.
    val arcDimen = size.width - 2 * diameterOffset
    drawArc(
        color = color,
        startAngle = startAngle,
        sweepAngle = sweep,
        useCenter = false,
        topLeft = Offset(diameterOffset, diameterOffset),
        size = Size(arcDimen, arcDimen),
        style = stroke
    )
}
