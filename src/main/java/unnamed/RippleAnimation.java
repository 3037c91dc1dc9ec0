/*
 * Animation that fades a stroke Paint between minAlpha and maxAlpha and keeps a ripple's geometry:
 * a center midway between start and end, with both ends stored as offsets from it.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.PointF;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import java.util.Random;

public class RippleAnimation extends Animation {
    public final PointF center;
    public final PointF endOffset;
    public float maxAlpha = 1.0f;
    public float minAlpha = 0.4f;
    public final Paint paint = new Paint();
    public float randomOffset;
    public final PointF startOffset;

    public RippleAnimation(int radius, PointF start, PointF end, int color, int strokeWidth) {
        // Start (0, 0) and end (100, 40) give center (50, 20), startOffset (-50, -20) and
        // endOffset (50, 20).
        PointF pointF = new PointF((start.x + end.x) / 2.0f, (start.y + end.y) / 2.0f);
        this.center = pointF;
        this.startOffset = new PointF(start.x - pointF.x, start.y - pointF.y);
        this.endOffset = new PointF(end.x - pointF.x, end.y - pointF.y);
        this.paint.setColor(color);
        this.paint.setStrokeWidth((float) strokeWidth);
        this.paint.setAntiAlias(true);
        this.paint.setStyle(Paint.Style.STROKE);
    }

    public final void randomizeOffset(int maxRadius) {
        // Gives 1 to maxRadius: with 10, nextInt yields 0 to 9 and the result runs from 10 down to
        // 1; maxRadius must be positive or nextInt throws.
        this.randomOffset = (float) (-new Random().nextInt(maxRadius) + maxRadius);
    }

    public final void restart() {
        // Alpha bounds are reset so each restart fades over the same range.
        this.maxAlpha = 1.0f;
        this.minAlpha = 0.4f;
        super.start();
    }

    @Override
    public final void applyTransformation(float interpolatedTime, Transformation t) {
        // Scaled by 255 to Paint's integer alpha, so 1.0 gives 255.
        this.paint.setAlpha((int) (CollectionUtils2.lerp(this.minAlpha, this.maxAlpha, interpolatedTime, this.maxAlpha) * 255.0f));
    }
}
