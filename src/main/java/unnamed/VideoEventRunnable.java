package unnamed;

import androidx.media3.exoplayer.video.VideoRendererEventListener;

/**
 * The constructor's argument order selects the event: (int, long) gives kind 0, which calls c, and
 * (long, int) gives kind 1, which calls g. Swapping the argument order at a call site silently
 * picks the other event.
 */
public final class VideoEventRunnable implements Runnable {
  public final int kind;
  public final VideoRendererEventListener.EventDispatcher eventDispatcher;
  public final int index;
  public final long time;

  public VideoEventRunnable(VideoRendererEventListener.EventDispatcher eventDispatcher2, int i, long j) {
    this.kind = 0;
    this.eventDispatcher = eventDispatcher2;
    this.index = i;
    this.time = j;

  }

    public VideoEventRunnable(VideoRendererEventListener.EventDispatcher eventDispatcher2, long j, int i) {
      this.kind = 1;
      this.eventDispatcher = eventDispatcher2;
      this.time = j;
      this.index = i;

  }

  @Override
  public final void run() {
    switch (this.kind) {
    case 0:
      VideoRendererEventListener.EventDispatcher.c(this.eventDispatcher, this.index, this.time);
      return;
        default:
          VideoRendererEventListener.EventDispatcher eventDispatcher = this.eventDispatcher;
          long j = this.time;
          VideoRendererEventListener.EventDispatcher.g(eventDispatcher, this.index, j);
          return;
    }
  }
}
