/*
 * Lays out a row of slider indicators from left to right on a Canvas. For each indicator, it sets
 * the paint color and the shared rect, then calls the subclass's drawIndicator to draw the shape.
 * The path depends on the options. If the normal and checked widths are equal and slideMode is
 * nonzero, modes 2, 3 and 5 animate the checked indicator with slideProgress. If the widths differ
 * and slideMode is 4, widths and colors are blended between the current and next slot. Every other
 * case gets a static layout in which the checked indicator takes its own width.
 */
package unnamed

import android.animation.ArgbEvaluator
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF

import org.jetbrains.annotations.NotNull

/**
 * The paint, evaluator, normalWidth and checkedWidth used here come from Drawer, and subclasses
 * read both rect and paint inside drawIndicator.
 */
abstract class DotsIndicatorDrawer(@NotNull indicatorOptions: IndicatorOptions) :
    Drawer(indicatorOptions) {
    /**
     * This single rect is reused for every indicator and is overwritten before each drawIndicator
     * call.
     */
    val rect: RectF = RectF()

    final override fun draw(@NotNull canvas: Canvas) {
        val options: IndicatorOptions = options
        val count: Int = options.count
        // Because && binds tighter than ||, drawing happens for two or more indicators, or for
        // exactly one only when showSingleIndicator is set. A count of 0 draws nothing.
        if (count > 1 || options.showSingleIndicator && count == 1) {
            val paint: Paint = paint
            if (options.normalSliderWidth == options.checkedSliderWidth && options.slideMode != 0) {
                for (i in 0 until count) {
                    paint.setColor(options.normalColor)
                    // Slot i starts at i * (gap + checkedWidth). For example, with gap 4, checked
                    // 10, normal 6 and i = 2, f2 is 28 and the dot spans 32 to 38.
                    val f2: Float = i.toFloat() * options.sliderGap + i.toFloat() * checkedWidth
                    val left: Float = checkedWidth - normalWidth + f2
                    rect.set(left, 0.0f, normalWidth + left, options.sliderHeight)
                    drawIndicator(canvas, options.sliderHeight, options.sliderHeight)
                }
                paint.setColor(options.checkedColor)

                if (options.slideMode == 2) {
                    val position = options.currentPosition.toFloat()
                    val gap = options.sliderGap
                    val height = options.sliderHeight
                    // Mode 2 moves the checked slider by one slot step times the progress. For
                    // example, with position 1, progress 0.5, gap 4 and width 10: 14 * 0.5 + 14
                    // gives a left edge of 21.
                    val left = (gap + checkedWidth) * options.slideProgress + (position * gap + position * checkedWidth)
                    rect.set(left, 0.0f, checkedWidth + left, height)
                    drawIndicator(canvas, height, height)
                    return
                }
                if (options.slideMode == 3) {
                    val height = options.sliderHeight
                    val progress = options.slideProgress
                    val position = options.currentPosition
                    val gap = options.sliderGap
                    val sliderWidth = options.normalSliderWidth
                    val distance = gap + sliderWidth
                    // Mode 3 stretches the slider like a worm. The right edge runs ahead and
                    // reaches a full distance at progress 0.5. The left edge stays put until 0.5,
                    // then catches up. For example, with distance 14 and progress 0.25, the left
                    // offset is 0 and the right offset is 7. At progress 1, both offsets are 14.
                    val center = position * distance + checkedWidth / 2f
                    val leftOffset = (progress - 0.5f) * distance * 2.0f
                    val halfWidth = sliderWidth / 2f
                    val rightOffset = progress * distance * 2.0f
                    rect.set(
                        leftOffset.coerceAtLeast(0f) + center - halfWidth,
                        0.0f,
                        center + rightOffset.coerceAtMost(distance) + halfWidth,
                        height
                    )
                    drawIndicator(canvas, height, height)
                    return
                }
                // Mode 5 crossfades colors. The current dot fades from the checked color to the
                // normal color, while the next dot fades the other way. The evaluator is created
                // lazily and kept for later frames.
                if (options.slideMode == 5) {
                    val position = options.currentPosition
                    val progress = options.slideProgress
                    val f1 = position.toFloat()
                    val f3 = f1 * options.sliderGap + normalWidth * f1
                    if (evaluator == null) {
                        evaluator = ArgbEvaluator()
                    }
                    // Near the end of the swipe, the current dot is skipped and only the next dot
                    // is drawn.
                    if (progress < 0.99) {
                        evaluator?.let {
                            paint.setColor(it.evaluate(progress, options.checkedColor, options.normalColor) as Int)
                        }
                        rect.set(f3, 0.0f, normalWidth + f3, options.sliderHeight)
                        drawIndicator(canvas, options.sliderHeight, options.sliderHeight)
                    }
                    var x = f3 + options.sliderGap + options.normalSliderWidth
                    // From the last position, the next dot wraps around to x = 0.
                    if (position == options.count - 1) {
                        x = 0.0f
                    }
                    evaluator?.let {
                        paint.setColor(it.evaluate(1.0f - progress, options.checkedColor, options.normalColor) as Int)
                    }
                    rect.set(x, 0.0f, normalWidth + x, options.sliderHeight)
                    drawIndicator(canvas, options.sliderHeight, options.sliderHeight)
                    return
                }
            } else if (options.slideMode == 4) {
                for (i in 0 until count) {
                    val selectingDrawColor: Int = options.checkedColor
                    val gap: Float = options.sliderGap
                    val height: Float = options.sliderHeight
                    val selectingPosition: Int = options.currentPosition
                    val normalSliderWidth: Float = options.normalSliderWidth
                    val checkedSliderWidth: Float = options.checkedSliderWidth
                    if (evaluator == null) {
                        evaluator = ArgbEvaluator()
                    }
                    if (i < selectingPosition) {
                        paint.setColor(options.normalColor)
                        val f6: Float
                        // When moving from the last dot back to the first, the first dot grows.
                        // Every dot before the last therefore shifts right by (checked - normal) *
                        // progress.
                        if (selectingPosition == options.count - 1) {
                            f6 = (checkedSliderWidth - normalSliderWidth) * options.slideProgress + (i * gap + i * normalSliderWidth)
                        } else {
                            f6 = i * normalSliderWidth + i * gap
                        }
                        rect.set(f6, 0.0f, normalSliderWidth + f6, height)
                        drawIndicator(canvas, height, height)
                    } else if (i == selectingPosition) {
                        paint.setColor(selectingDrawColor)
                        val progress: Float = options.slideProgress
                        if (selectingPosition == options.count - 1) {
                            evaluator?.let {
                                paint.setColor(it.evaluate(progress, selectingDrawColor, options.normalColor) as Int)
                            }
                            // f7 is the right edge of the last slot. For example, with count 3,
                            // gap 4, normal 6 and checked 10, f7 is 30. The dot spans 20 to 30 at
                            // progress 0 and 24 to 30 at progress 1, so it shrinks from the left.
                            val f7: Float = (options.sliderGap + normalSliderWidth) * (options.count - 1).toFloat() + checkedSliderWidth
                            rect.set((checkedSliderWidth - normalSliderWidth) * progress + (f7 - checkedSliderWidth), 0.0f, f7, height)
                            drawIndicator(canvas, height, height)
                        } else {
                            // The current dot keeps its left edge and loses width from the right.
                            // At progress 1 or more, it is left to the plain slot layout and is
                            // not drawn here.
                            if (progress < 1) {
                                evaluator?.let {
                                    paint.setColor(it.evaluate(progress, selectingDrawColor, options.normalColor) as Int)
                                }
                                val f8: Float = i * gap + i * normalSliderWidth
                                rect.set(f8, 0.0f, (1 - progress) * (checkedSliderWidth - normalSliderWidth) + (f8 + normalSliderWidth), height)
                                drawIndicator(canvas, height, height)
                            }
                        }
                        // On wraparound, dot 0 grows from normal to checked width and its color
                        // moves toward the checked color.
                        if (selectingPosition == options.count - 1) {
                            if (progress > 0) {
                                evaluator?.let {
                                    paint.setColor(it.evaluate(1 - progress, selectingDrawColor, options.normalColor) as Int)
                                }
                                rect.set(0.0f, 0.0f, (checkedSliderWidth - normalSliderWidth) * progress + normalSliderWidth, height)
                                drawIndicator(canvas, height, height)
                            }
                        } else if (progress > 0) {
                            evaluator?.let {
                                paint.setColor(it.evaluate(1 - progress, selectingDrawColor, options.normalColor) as Int)
                            }
                            // f9 is the right edge of the next slot. For example, with i = 1, gap
                            // 4, normal 6 and checked 10, f9 is 30. The next dot spans 24 to 30 at
                            // progress 0 and 20 to 30 at progress 1, so it grows leftward.
                            val f9: Float = gap + checkedSliderWidth + (i * gap + i * normalSliderWidth + normalSliderWidth)
                            rect.set(f9 - normalSliderWidth - (checkedSliderWidth - normalSliderWidth) * progress, 0.0f, f9, height)
                            drawIndicator(canvas, height, height)
                        }
                    } else if (selectingPosition + 1 != i || options.slideProgress == 0.0f) {
                        paint.setColor(options.normalColor)
                        // Dots after the checked one are pushed right by the extra width of the
                        // checked slot.
                        val f10: Float = checkedSliderWidth - normalWidth + (i * gap + i * normalWidth)
                        rect.set(f10, 0.0f, normalWidth + f10, height)
                        drawIndicator(canvas, height, height)
                    }
                }
            } else {
                // x accumulates each indicator's width plus the gap. For example, with normal 6,
                // checked 10, gap 4 and position 0, the lefts are 0, 14 and 24.
                var x: Float = 0.0f
                for (i in 0 until count) {
                    val position: Int = options.currentPosition
                    val width: Float = if (i == position) checkedWidth else normalWidth
                    paint.setColor(if (i == position) options.checkedColor else options.normalColor)
                    rect.set(x, 0.0f, x + width, options.sliderHeight)
                    drawIndicator(canvas, options.sliderHeight, options.sliderHeight)
                    x += width + options.sliderGap
                }
            }
        }
    }

    /**
     * The callers always pass sliderHeight for both the width and height arguments.
     */
    abstract fun drawIndicator(@NotNull canvas: Canvas, width: Float, height: Float)
}
