/*
 * Holds only the latest signal in one volatile field: each item overwrites the last, and a
 * terminal signal replaces it with a completion marker or an error wrapper.
 */
package unnamed;

public final class LatestValueSubscriber extends SubscriberBase {
   public volatile Object value;

   @Override
   public final void onComplete() {
      this.value = SignalKind.COMPLETE;
   }

   @Override
   public final void onError(Throwable error) {
      this.value = new ErrorSignal(error);
   }

   @Override
   public final void onNext(Object value) {
      this.value = value;
   }
}
