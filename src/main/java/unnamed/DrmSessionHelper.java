/*
 * Static DRM hooks that opt out of DRM: prepare and release do nothing, acquiring a session
 * returns the empty reference, and getUnsupported returns ExoPlayer's DRM_UNSUPPORTED manager.
 */
package unnamed;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.drm.DrmSessionManager;

public abstract class DrmSessionHelper {
   public static void release(DrmSessionManager manager) {
   }

   public static DrmSessionManager.DrmSessionReference acquireSession(DrmSessionManager manager, DrmSessionEventListener.EventDispatcher dispatcher, Format format) {
      // The manager, dispatcher and format are all ignored.
      return DrmSessionManager.DrmSessionReference.EMPTY;
   }

   public static DrmSessionManager getUnsupported() {
      return DrmSessionManager.DRM_UNSUPPORTED;
   }

   public static void prepare(DrmSessionManager manager) {
   }
}
