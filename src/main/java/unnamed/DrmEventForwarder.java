/*
 * Relays framework MediaDrm events to one of two player libraries, chosen by kind. Kind 0 passes
 * the event to an ExoPlayer2 listener with the FrameworkMediaDrm wrapper as its source and drops
 * the raw MediaDrm. Any other kind passes everything to media3 FrameworkMediaDrm.c. target and
 * listener are stored as Object and cast on each event, so a type that does not match the kind
 * fails only when an event arrives.
 */
package unnamed;

import android.media.MediaDrm;

import com.google.android.exoplayer2.drm.ExoMediaDrm;
import com.google.android.exoplayer2.drm.FrameworkMediaDrm;

public final class DrmEventForwarder implements MediaDrm.OnEventListener {
  public final int kind;
  public final Object target;
  public final Object listener;

  public DrmEventForwarder(int kind, Object target, Object listener) {
    this.kind = kind;
    this.target = target;
    this.listener = listener;
  }

  @Override
  public final void onEvent(MediaDrm mediaDrm, byte[] bArr, int i, int i2, byte[] bArr2) {
    switch (this.kind) {
      case 0:
        ((ExoMediaDrm.OnEventListener) this.listener).onEvent((FrameworkMediaDrm) this.target, bArr, i, i2, bArr2);
        return;
      default:
        androidx.media3.exoplayer.drm.FrameworkMediaDrm.c((androidx.media3.exoplayer.drm.FrameworkMediaDrm) this.target,
            (androidx.media3.exoplayer.drm.ExoMediaDrm.OnEventListener) this.listener, mediaDrm, bArr, i, i2, bArr2);
        return;
    }
  }
}
