/*
 * Runnable that stores a target, a flag and a timestamp, and when run passes all three to one of
 * two static methods chosen by kind.
 */
package unnamed;

public final class DelayedRunnable implements Runnable {
   public final int kind;

   public final Object target;
   public final boolean flag;
   public final long timestamp;

   public DelayedRunnable(Object target, boolean flag, long timestamp,  int kind) {
      this.kind = kind;

      this.target = target;
      this.flag = flag;
      this.timestamp = timestamp;
   }

   @Override
   public final void run() {
      // Kind 0 needs an r target and every other kind needs a v1 target; a mismatch throws
      // ClassCastException.
      switch (this.kind) {
         case 0:
            com.applovin.impl.sdk.r.c((com.applovin.impl.sdk.r) this.target, this.flag, this.timestamp);
            break;
         default:
            com.applovin.impl.v1.I((com.applovin.impl.v1) this.target, this.flag, this.timestamp);
            break;
      }

   }
}
