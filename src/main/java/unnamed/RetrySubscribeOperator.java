/*
 * Subscribes the upstream source through a RetryObserver that holds the condition, the retry count
 * and the infinite flag. If SubscribeHelper.tryDirectSubscribe handles the subscription itself, no
 * RetryObserver is made.
 */
package unnamed;

public final class RetrySubscribeOperator extends UpstreamOperator {

    public final boolean isInfinite;
    public final RetryCondition condition;
    public final int times;

    public RetrySubscribeOperator(SourceObservable source, RetryCondition condition, int times, boolean
            isInfinite) {
        super(source);
        this.condition = condition;
        this.times = times;
        this.isInfinite = isInfinite;
    }

    @Override
    public final void subscribeActual(EventObserver observer) {
        SourceObservable publisher = (SourceObservable) this.source;
        RetryCondition c = this.condition;
        if (SubscribeHelper.tryDirectSubscribe(c, publisher, observer)) {
            return;
        }
        publisher.subscribe(new RetryObserver(this.times, c, observer, this.isInfinite));
    }
}
