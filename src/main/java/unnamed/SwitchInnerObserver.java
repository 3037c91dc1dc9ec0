/*
 * Inner observer for a switch-style operator. It keeps the index it was created for and acts only
 * while the parent's uniqueId still equals that index, so signals from an outdated inner source
 * are dropped. Items go into a queue that the parent drains; onSubscribe picks either the source's
 * own fused queue or a new buffer sized by prefetch, and the disposable is held in this reference.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class SwitchInnerObserver extends AtomicReference implements EventObserver {
   public final long index;
   public final SwitchMapBase parent;
   public final int prefetch;
   public volatile boolean done;
   /**
    * Null until onSubscribe chooses a queue.
    */
   public volatile ElementQueue queue;
   public SwitchInnerObserver(SwitchMapBase parent, long index, int prefetch) {
      this.parent = parent;
      this.index = index;
      this.prefetch = prefetch;
   }

   @Override
   public final void onComplete() {
      // Completion from an inner that is no longer current is ignored entirely.
      if (this.index == this.parent.uniqueId) {
         this.done = true;
         this.parent.drain();
      }
   }

   @Override
   public final void onError(Throwable error) {
      SwitchMapBase owner = this.parent;
      if (this.index == owner.uniqueId) {
         ErrorHolder errors = owner.errors;
         // Errors from an outdated inner, or errors the holder refuses, go to the global handler.
         if (ThrowableUtil.addThrowable(errors, error)) {
            // Without delayErrors the upstream is disposed at once; in both cases this inner is
            // marked done and the parent drains.
            if (!owner.delayErrors) {
               owner.upstream.dispose();
            }

            this.done = true;
            owner.drain();
            return;
         }
      }

      GlobalErrorHandler.onError(error);
   }

   @Override
   public final void onNext(Object value) {
      if (this.index == this.parent.uniqueId) {
         // A null value is not queued but still triggers a drain.
         if (value != null) {
            this.queue.offer(value);
         }

         this.parent.drain();
      }
   }

   @Override
   public final void onSubscribe(DisposableHandle2 disposable) {
      // A queue is chosen only when setOnce accepts the disposable.
      if (DisposableUtil.setOnce(this, disposable)) {
         if (disposable instanceof FusionSource) {
            FusionQueue fusionQueue = (FusionSource)disposable;
            // A reply of 1 means the fused queue is used as complete: it is marked done and
            // drained at once. A reply of 2 uses the fused queue but waits for later signals.
            int mode = fusionQueue.requestFusion(7);
            if (mode == 1) {
               this.queue = fusionQueue;
               this.done = true;
               this.parent.drain();
               return;
            }

            if (mode == 2) {
               this.queue = fusionQueue;
               return;
            }
         }

         // Any other reply, or a disposable that offers no fusion, gets a new buffer sized by
         // prefetch.
         this.queue = new BufferQueue(this.prefetch);
      }

   }
}
