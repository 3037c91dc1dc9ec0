/*
 * Runnable that passes a DRM session, an offline license helper and a settable future to one of
 * three static helper methods, chosen by a type code. The three-argument constructor fixes the
 * code at 1, while the four-argument one takes it from the caller.
 */
package unnamed;

import androidx.media3.exoplayer.drm.DrmSession;
import androidx.media3.exoplayer.drm.OfflineLicenseHelper;

import com.google.common.util.concurrent.SettableFuture;

public final class OfflineLicenseTask implements Runnable {
   public final OfflineLicenseHelper helper;
   public final SettableFuture future;
   public final DrmSession session;
   public final int type;

   public OfflineLicenseTask(DrmSession session, OfflineLicenseHelper helper, SettableFuture future) {
      this.type = 1;
      this.helper = helper;
      this.session = session;
      this.future = future;
   }

   public OfflineLicenseTask(OfflineLicenseHelper helper, SettableFuture future, DrmSession session, int type) {
      this.type = type;
      this.helper = helper;
      this.future = future;
      this.session = session;
   }

   @Override
   public final void run() {
      // Code 0 calls e, 1 calls a, and any other value calls c, each time with the same three
      // arguments in the same order.
      switch (this.type) {
         case 0:
            OfflineLicenseHelper.e(this.session, this.helper, this.future);
            break;
         case 1:
            OfflineLicenseHelper.a(this.session, this.helper, this.future);
            break;
         default:
            OfflineLicenseHelper.c(this.session, this.helper, this.future);
      }

   }
}
