/*
 * Runnable that defers one call on a video EventDispatcher. Which of two static dispatcher methods
 * run calls is fixed at construction by argument order: (index, time) sets kind 0 and calls c,
 * while (time, index) sets kind 1 and calls g. Both calls receive the same dispatcher, index and
 * time.
 */
package unnamed;

import androidx.media3.exoplayer.video.VideoRendererEventListener;

public final class VideoEventRunnable implements Runnable {
  public final int kind;
  public final VideoRendererEventListener.EventDispatcher eventDispatcher;
  public final int index;
  public final long time;

  public VideoEventRunnable(VideoRendererEventListener.EventDispatcher eventDispatcher, int index, long time) {
    this.kind = 0;
    this.eventDispatcher = eventDispatcher;
    this.index = index;
    this.time = time;

  }

    /**
     * Only the order of the int and long arguments separates this constructor from the other one,
     * so swapping them selects the other dispatcher call.
     */
    public VideoEventRunnable(VideoRendererEventListener.EventDispatcher eventDispatcher, long time, int index) {
      this.kind = 1;
      this.eventDispatcher = eventDispatcher;
      this.time = time;
      this.index = index;

  }

  @Override
  public final void run() {
    switch (this.kind) {
    case 0:
      VideoRendererEventListener.EventDispatcher.c(this.eventDispatcher, this.index, this.time);
      return;
        default:
          VideoRendererEventListener.EventDispatcher.g(this.eventDispatcher, this.index, this.time);
          return;
    }
  }
}
