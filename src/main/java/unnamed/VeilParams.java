/*
 * Immutable holder for the settings of a veil overlay: two colors, an optional drawable, a corner
 * radius, two alphas, a drop-off, a shimmer switch with an optional Shimmer, and a
 * child-visibility flag. equals, hashCode and toString each cover all ten fields in declaration
 * order.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import androidx.annotation.ColorInt;
import androidx.annotation.FloatRange;
import androidx.annotation.Px;

import com.facebook.shimmer.Shimmer;

import org.jetbrains.annotations.Nullable;

public final class VeilParams {
        public final int baseColor;
        public final int highlightColor;
        public final @Nullable Drawable drawable;
        public final @Px float radius;
        public final @FloatRange(from = 0.0, to = 1.0) float baseAlpha;
        public final @FloatRange(from = 0.0, to = 1.0) float highlightAlpha;
        public final float dropOff;
        public final boolean shimmerEnable;
        public final @Nullable Shimmer shimmer;
        public final boolean defaultChildVisible;

        public VeilParams(@ColorInt int baseColor, @ColorInt int highlightColor, @Nullable Drawable drawable, @Px float radius, @FloatRange(from = 0.0, to = 1.0) float baseAlpha, @FloatRange(from = 0.0, to = 1.0) float highlightAlpha, float dropOff, boolean shimmerEnable, @Nullable Shimmer shimmer, boolean defaultChildVisible) {
            this.baseColor = baseColor;
            this.highlightColor = highlightColor;
            this.drawable = drawable;
            this.radius = radius;
            this.baseAlpha = baseAlpha;
            this.highlightAlpha = highlightAlpha;
            this.dropOff = dropOff;
            this.shimmerEnable = shimmerEnable;
            this.shimmer = shimmer;
            this.defaultChildVisible = defaultChildVisible;
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            // instanceof rejects null, so equals(null) returns false.
            if (!(o instanceof VeilParams)) {
                return false;
            }
            VeilParams other = (VeilParams) o;
            return this.baseColor == other.baseColor
                    && this.highlightColor == other.highlightColor
                    && Intrinsics.areEqual(this.drawable, other.drawable)
                    && Float.compare(this.radius, other.radius) == 0
                    && Float.compare(this.baseAlpha, other.baseAlpha) == 0
                    && Float.compare(this.highlightAlpha, other.highlightAlpha) == 0
                    && Float.compare(this.dropOff, other.dropOff) == 0
                    && this.shimmerEnable == other.shimmerEnable
                    && Intrinsics.areEqual(this.shimmer, other.shimmer)
                    && this.defaultChildVisible == other.defaultChildVisible;
        }

        @Override
        public final int hashCode() {
            // Fields are folded with the multiplier 31 in declaration order. For example,
            // baseColor 1, highlightColor 2 and a null drawable give ((1*31)+2)*31 = 1023, which
            // then becomes 1023*31 = 31713 before the radius is mixed in.
            int a1 = ((this.baseColor * 31) + this.highlightColor) * 31;
            Drawable drawable = this.drawable;
            int a = HashUtil.mixFloat(this.dropOff, HashUtil.mixFloat(this.highlightAlpha, HashUtil.mixFloat(this.baseAlpha, HashUtil.mixFloat(this.radius, (a1 + (drawable != null ? drawable.hashCode() : 0)) * 31, 31), 31), 31), 31);
            int i = this.shimmerEnable ? 1 : 0;
            Shimmer shimmer = this.shimmer;
            // The tail adds the shimmer flag, the shimmer's hash (0 when null) and the visibility
            // flag. For example, with a = 0, shimmerEnable true, shimmer null and
            // defaultChildVisible true, the result is ((0+1)*31+0)*31+1 = 962.
            return ((((a + i) * 31) + (shimmer != null ? shimmer.hashCode() : 0)) * 31) + (this.defaultChildVisible ? 1 : 0);
        }

        @Override
        public final String toString() {
            int i = this.baseColor;
            int i2 = this.highlightColor;
            Drawable drawable = this.drawable;
            float f = this.radius;
            float f2 = this.baseAlpha;
            float f3 = this.highlightAlpha;
            float f4 = this.dropOff;
            StringBuilder sb = new StringBuilder("VeilParams(baseColor=");
            // Colors are printed as signed decimal ints, so opaque white 0xFFFFFFFF appears as -1.
            sb.append(i);
            sb.append(", highlightColor=");
            sb.append(i2);
            sb.append(", drawable=");
            sb.append(drawable);
            sb.append(", radius=");
            sb.append(f);
            sb.append(", baseAlpha=");
            sb.append(f2);
            sb.append(", highlightAlpha=");
            sb.append(f3);
            sb.append(", dropOff=");
            sb.append(f4);
            sb.append(", shimmerEnable=");
            sb.append(this.shimmerEnable);
            sb.append(", shimmer=");
            sb.append(this.shimmer);
            sb.append(", defaultChildVisible=");
            // appendAndBuild receives the last flag and the closing parenthesis and returns the
            // finished string.
            return StringUtil.appendAndBuild(sb, this.defaultChildVisible, ")");
        }
    }
