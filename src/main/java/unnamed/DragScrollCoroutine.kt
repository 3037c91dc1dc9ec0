/*
 * Scrolls by a drag's scaled vertical offset under the controller's mutex at user-input priority.
 */
package unnamed

import androidx.compose.foundation.MutatePriority
import androidx.compose.ui.geometry.Offset

private suspend fun DragStateConfig.scrollByDrag(offset: Offset) {
    scrollController.mutatorMutex.mutate(MutatePriority.UserInput, DragMutator(scrollController, offset.y * multiplier))
}
