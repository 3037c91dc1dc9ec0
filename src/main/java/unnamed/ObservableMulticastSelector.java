/*
 * Lets a selector build an output observable from a MulticastSubject fed by source. Downstream is
 * subscribed to that output first and source is connected only afterwards, so the selector's
 * subscribers are in place before items flow. If the selector throws or returns null, observer
 * gets the error and source is never subscribed.
 */
package unnamed;

public final class ObservableMulticastSelector extends UpstreamOperator {
    public final SelectorFunction selector;

    public ObservableMulticastSelector(SourceObservable source, SelectorFunction selector) {
        super(source);
        this.selector = selector;
    }

    @Override
    public final void subscribeActual(EventObserver observer) {
        MulticastSubject psc = new MulticastSubject();
        SourceObservable o;
        try {
            Object multicast = this.selector.apply(psc);
            ObjectChecks.requireNonNull(multicast, "The selector returned a null ObservableSource");
            o = (SourceObservable) multicast;
        } catch (Throwable th) {
            FatalErrors.throwIfFatal(th);
            EmptyDisposableUtils.error(th, observer);
            return;
        }
        ForwardingObserver r = new ForwardingObserver(observer, 0);
        o.subscribe(r);
        InnerSubscriber inner = new InnerSubscriber(psc, r, 1);
        ((SourceObservable) this.source).subscribe(inner);
    }
}
