/*
 * Keyframe holder for a single keyframe: it keeps the first list entry, answers range and
 * animation queries from it, and remembers the last progress so it can report repeat values.
 */
package unnamed;

import com.airbnb.lottie.value.Keyframe;

import java.util.List;

public final class KeyframeValue implements KeyframeHolder {
   public final Keyframe keyframe;
   public float lastProgress;
   public KeyframeValue(List keyframes) {
      // Starting at -1 means the first updateProgress call with any progress from 0 upward counts
      // as a change.
      this.lastProgress = -1.0F;
      // Only the first keyframe is kept; an empty list throws IndexOutOfBoundsException.
      this.keyframe = (Keyframe)keyframes.get(0);
   }

   @Override
   public final Keyframe getKeyframe() {
      return this.keyframe;
   }

   @Override
   public final float getStartProgress() {
      return this.keyframe.getStartProgress();
   }

   @Override
   public final boolean updateProgress(float progress) {
      boolean unchanged;
      // Returns true only when progress equals the previous call's value; for example 0.5 then 0.5
      // gives false, then true.
      if (this.lastProgress == progress) {
         unchanged = true;
      } else {
         this.lastProgress = progress;
         unchanged = false;
      }

      return unchanged;
   }

   @Override
   public final boolean isAnimated(float progress) {
      // The progress argument is ignored; the answer depends only on whether the keyframe is
      // static.
      return !this.keyframe.isStatic();
   }

   @Override
   public final float getEndProgress() {
      return this.keyframe.getEndProgress();
   }

   @Override
   public final boolean isEmpty() {
      // Never empty, since the constructor always takes a keyframe.
      return false;
   }
}
