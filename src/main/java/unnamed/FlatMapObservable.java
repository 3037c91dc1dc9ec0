/*
 * For each subscriber, builds a signal subject wrapped in a SubjectWrapper and passes the wrapper
 * to the mapper, which returns a handler observable. The handler is subscribed with the inner
 * observer of a SwitchMapSubscriber that holds the upstream source, and the parent is then
 * activated.
 */
package unnamed;

public final class FlatMapObservable extends UpstreamOperator {
   public final HandlerFunction mapper;
   public FlatMapObservable(SourceObservable source, HandlerFunction mapper) {
      super(source);
      this.mapper = mapper;
   }

   @Override
   public final void subscribeActual(EventObserver observer) {
      SignalSubject signals = new SignalSubject();
      SubjectWrapper wrapper = new SubjectWrapper(signals);

      SourceObservable handlerSource;
      try {
         Object handlerResult = this.mapper.apply(wrapper);
         // A null handler result becomes an exception; like any mapper failure it is reported to
         // the observer as an error after fatal errors are rethrown.
         NullGuard.requireNonNull(handlerResult, "The handler returned a null ObservableSource");
         handlerSource = (SourceObservable)handlerResult;
      } catch (Throwable error) {
         ErrorUtils.throwIfFatal(error);
         EmptyDisposableUtil.error(error, observer);
         return;
      }

      SwitchMapSubscriber parent = new SwitchMapSubscriber(observer, wrapper, (SourceObservable)this.source, 0);
      // The observer gets the parent as its disposable before the handler is subscribed and before
      // the parent is activated.
      observer.onSubscribe(parent);
      handlerSource.subscribe((ObserverDispatcher)parent.innerObserver);
      parent.activate();
   }
}
