/*
 * Subscribes the upstream source with the downstream observer wrapped in a DownstreamObserver. The
 * useFirst flag chooses a FirstModeSubscriber or a ConsumeOnceSubscriber, and both are given the
 * other source.
 */
package unnamed;

public final class ConditionalSubscribeOperator extends UpstreamOperator {

    public final SourceObservable other;
    public final boolean useFirst;

    public ConditionalSubscribeOperator(SourceObservable source, SourceObservable other, boolean
            useFirst) {
        super(source);
        this.other = other;
        this.useFirst = useFirst;
    }

    @Override
    public final void subscribeActual(EventObserver observer) {
        DownstreamObserver wrapped = new DownstreamObserver(observer);
        if (this.useFirst) {
            ((SourceObservable) this.source).subscribe(new FirstModeSubscriber(wrapped, this.other));
            return;
        }
        ((SourceObservable) this.source).subscribe(new ConsumeOnceSubscriber(wrapped, this.other));
    }
}
