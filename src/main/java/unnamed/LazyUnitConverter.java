/*
 * Static helpers for converting between pixels, dp and sp using a measure scope's density and font
 * scale. Sizes are passed as longs holding two 32-bit float bit patterns, with the width in the
 * high half and the height in the low half. A fixed sentinel long is not converted; it maps to the
 * unspecified size of the target unit.
 */
package unnamed;

import androidx.compose.foundation.internal.InlineClassHelperKt;
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasureScope;
import androidx.compose.ui.geometry.Size;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.DpKt;
import androidx.compose.ui.unit.DpSize;
import androidx.compose.ui.unit.TextUnit;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.compose.ui.unit.TextUnitType;

/**
 * Converters for unit transformations within a [LazyLayoutMeasureScope].
 */
public abstract class LazyUnitConverter {

    public static float intPxToDp(LazyLayoutMeasureScope measure, int px) {
        // The int is promoted to float before the division, so 300 px at density 2.0 gives 150 dp.
        return Dp.constructor_impl(px / measure.getDensity());
    }

    public static float pxToDp(LazyLayoutMeasureScope measure, float px) {
        return Dp.constructor_impl(px / measure.getDensity());
    }

    public static long sizeToDpSize(LazyLayoutMeasureScope measure, long size) {
        // The high 32 bits hold the width's float bits and the low 32 bits hold the height's; each
        // half is converted to dp separately.
        return size != 9205357640488583168L ? DpKt.DpSize_YgX7TsA(measure.toDp_u2uoSUM_2(
                Float.intBitsToFloat((int) (size >> 32))),
                measure.toDp_u2uoSUM_2(Float.intBitsToFloat((int) (size & 0xffffffffL)))) :
                DpSize.Companion.getUnspecified_MYxV2XQ();
    }

    public static long sizeToPx(LazyLayoutMeasureScope measure, long size) {
        return size != 9205357640488583168L ? Size.constructor_impl((long) Float.floatToRawIntBits(
                measure.toPx_0680j_4(DpSize.getWidth_D9Ej5fM(size))) << 32 | (long) Float.floatToRawIntBits(measure.toPx_0680j_4(
                DpSize.getHeight_D9Ej5fM(size))) & 4294967295L) : Size.Companion.getUnspecified_NH_jbRc();
    }

    public static long intPxToSp(LazyLayoutMeasureScope measure, int px) {
        // Divides by font scale times density: 90 px at density 3 and font scale 1.5 gives 20 sp.
        return TextUnitKt.getSp(px / (measure.getFontScale() * measure.getDensity()));
    }

    public static long pxToSp(LazyLayoutMeasureScope measure, float px) {
        return TextUnitKt.getSp(px / (measure.getFontScale() * measure.getDensity()));
    }

    public static long fontScaledToSp(LazyLayoutMeasureScope measure, float sp) {
        // Divides only by font scale: 24 at scale 1.2 gives 20 sp.
        return TextUnitKt.getSp(sp / measure.getFontScale());
    }

    public static float spToPx(LazyLayoutMeasureScope measure, long sp) {
        // Values in any unit other than sp, such as em, throw IllegalStateException instead of
        // converting.
        if (!TextUnitType.equals_impl0(TextUnit.getType_UIouoOA(sp), TextUnitType.Companion.getSp_UIouoOA())) {
            InlineClassHelperKt.throwIllegalStateException("Only Sp can convert to Px");
        }

        // The sp value times the font scale is treated as dp and then scaled by density: 10 sp at
        // font scale 1.5 and density 2 gives 30 px.
        return measure.toPx_0680j_4(Dp.constructor_impl(measure.getFontScale() * TextUnit.getValue_impl(sp)));
    }
}
