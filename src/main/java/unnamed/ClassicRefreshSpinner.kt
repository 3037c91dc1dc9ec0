/*
 * Draws a refresh indicator icon whose angle depends on the refreshing flag. While refreshing, a
 * remembered infinite transition drives the angle and activePainter is shown. Otherwise the angle
 * comes from the caller-owned rotation Animatable and inactivePainter is shown. The constructor
 * fields are read on each recomposition, so the caller decides the size and both painters.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.Dp

/**
 * 刷新指示器图标：刷新中时无限旋转 activePainter，否则按 rotation 的当前值旋转 inactivePainter。
 * changed 为外层组合传入的 $changed 标志位。
 */
class ClassicRefreshSpinner(
    val activePainter: Painter,
    val spinnerSize: Dp,
    val changed: Int,
    val inactivePainter: Painter,
    val rotation: Animatable<Float, *>,
) : Lambda(3), ClickHandler {

    @Composable
    override fun invoke(refreshing: Boolean) {
        if (refreshing) {
            // The transition is remembered only inside this branch, so leaving the branch drops it
            // and the next refresh starts again from 0 degrees.
            val infinite = rememberInfiniteTransition("InfiniteTransition")
            // A linear 1000 ms tween from 0 to 360 with Restart turns the icon once per second.
            // For example, at 250 ms it is at 90 degrees, and the jump from 360 back to 0 looks
            // the same on screen.
            val rotate by infinite.animateFloat(
                initialValue = 0f,
                targetValue = 360f,
                animationSpec = infiniteRepeatable(
                    animation = tween(1000, easing = LinearEasing),
                    repeatMode = RepeatMode.Restart,
                ),
                label = "RotateAnimation",
            )
            Image(
                painter = activePainter,
                contentDescription = null,
                modifier = Modifier
                    .size(spinnerSize)
                    .rotate(rotate),
            )
        } else {
            // Reading rotation.value during composition ties this branch to the Animatable, so any
            // change the caller animates redraws the icon.
            val iconModifier = Modifier
                .size(spinnerSize)
                .rotate(rotation.value)
            Image(
                painter = inactivePainter,
                contentDescription = null,
                modifier = iconModifier,
            )
        }
    }
}
