/*
 * Inner observer that reports to its parent when a source emits or completes: it removes itself
 * from the parent's resources, queues a pair holding the source and null, and lets the parent
 * drain. An error instead disposes the parent's upstream and resources and passes the error on.
 */
package unnamed;

public final class CompletingObserver extends ObserverBase {
   public boolean done;
   public final ParentObserver parent;
   public final WindowSubject source;
   public CompletingObserver(ParentObserver parent, WindowSubject source) {
      this.parent = parent;
      this.source = source;
   }

   @Override
   public final void onComplete() {
      // The done flag makes completion act at most once; onNext also ends up here after disposing.
      if (!this.done) {
         this.done = true;
         ParentObserver owner = this.parent;
         owner.resources.delete(this);
         ValuePair operation = new ValuePair(this.source, null);
         owner.queue.offer(operation);
         // Only when enter() returns true does this thread run drainLoop.
         if (owner.enter()) {
            owner.drainLoop();
         }
      }

   }

   @Override
   public final void onError(Throwable error) {
      // A signal that arrives after done is set goes to the global handler instead of the parent.
      if (this.done) {
         GlobalErrorHandler.onError(error);
      } else {
         this.done = true;
         ParentObserver owner = this.parent;
         owner.upstream.dispose();
         owner.resources.dispose();
         owner.onError(error);
      }
   }

   @Override
   public final void onNext(Object value) {
      // The first item is treated as the end: the observer disposes itself and then completes.
      this.dispose();
      this.onComplete();
   }
}
