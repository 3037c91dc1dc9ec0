/*
 * Static audio processor hook that ignores the processor and returns the duration it is given.
 */
package unnamed;

import androidx.media3.common.audio.AudioProcessor;

public abstract class ProcessorUtils {
   public static long passThrough(AudioProcessor processor, long durationUs) {
      return durationUs;
   }
}
