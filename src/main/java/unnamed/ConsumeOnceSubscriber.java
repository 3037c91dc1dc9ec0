/*
 * Passes completion straight through and, on each drain, swaps the held value for null and emits
 * it only if one was present.
 */
package unnamed;

public final class ConsumeOnceSubscriber extends ConsumeOnceBase {
   public ConsumeOnceSubscriber(DownstreamObserver downstream, SourceObservable source) {
      super(downstream, source);
   }

   @Override
   public final void complete() {
      this.downstream.onComplete();
   }

   @Override
   public final void drain() {
      Object value = this.getAndSet(null);
      if (value != null) {
         this.downstream.onNext(value);
      }

   }
}
