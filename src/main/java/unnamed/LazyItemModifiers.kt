/*
 * Wraps LazyItemScope modifiers as plain functions that take the modifier as an argument. The
 * animation helpers route either through animateItemWithDefaults or through Compose's own
 * Modifier.animateItem. The fill helpers forward a fraction to the parent-size modifiers.
 */
package unnamed

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.VisibilityThreshold
import androidx.compose.animation.core.spring
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.IntOffset

/**
 * Passes all four arguments straight to animateItemWithDefaults and returns whatever that yields.
 */
fun LazyItemScope.animateItem(
    modifier: Modifier,
    fadeInSpec: FiniteAnimationSpec<Float>?,
    placementSpec: FiniteAnimationSpec<IntOffset>?,
    fadeOutSpec: FiniteAnimationSpec<Float>?
): Modifier = animateItemWithDefaults(modifier, fadeInSpec, placementSpec, fadeOutSpec)

fun LazyItemScope.animateItemWithDefaults(
    modifier: Modifier,
    fadeInSpec: FiniteAnimationSpec<Float>?,
    placementSpec: FiniteAnimationSpec<IntOffset>?,
    fadeOutSpec: FiniteAnimationSpec<Float>?
): Modifier {
    // The default implementation leaves the modifier unchanged.
    return modifier
}

/**
 * Each default spec is a spring with stiffness 400f, and the placement spring settles at
 * IntOffset.VisibilityThreshold. Because modifier is the receiver, this call resolves to Compose's
 * LazyItemScope Modifier.animateItem, not to the top-level animateItem above, whose receiver is
 * LazyItemScope.
 */
fun LazyItemScope.animateItemDefaults(
    modifier: Modifier,
    fadeInSpec: FiniteAnimationSpec<Float>? = spring(stiffness = 400f),
    placementSpec: FiniteAnimationSpec<IntOffset>? = spring(
        stiffness = 400f,
        visibilityThreshold = IntOffset.VisibilityThreshold
    ),
    fadeOutSpec: FiniteAnimationSpec<Float>? = spring(stiffness = 400f)
): Modifier = modifier.animateItem(fadeInSpec, placementSpec, fadeOutSpec)

/**
 * Sizes the item against the lazy layout's parent constraints, so 1f fills both dimensions and
 * 0.5f takes half of each.
 */
fun LazyItemScope.fillMaxSizeFraction(
    modifier: Modifier,
    fraction: Float = 1f
): Modifier = modifier.fillParentMaxSize(fraction)

/**
 * Same as above, but only the width follows the parent.
 */
fun LazyItemScope.fillMaxWidthFraction(
    modifier: Modifier,
    fraction: Float = 1f
): Modifier = modifier.fillParentMaxWidth(fraction)

/**
 * Same as above, but only the height follows the parent.
 */
fun LazyItemScope.fillMaxHeightFraction(
    modifier: Modifier,
    fraction: Float = 1f
): Modifier = modifier.fillParentMaxHeight(fraction)
