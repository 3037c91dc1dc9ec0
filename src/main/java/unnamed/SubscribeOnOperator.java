/*
 * Subscribes a downstream observer to the upstream source through a ScheduledObserver that carries
 * this operator's scheduler; the subscribe call itself runs on the caller's thread.
 */
package unnamed;

public final class SubscribeOnOperator extends UpstreamOperator {
    public final StreamScheduler scheduler;

    public SubscribeOnOperator(SourceObservable sourceObservable, StreamScheduler scheduler) {
        super(sourceObservable);
        this.scheduler = scheduler;
    }

    @Override
    public final void subscribeActual(EventObserver observer) {
        ScheduledObserver scheduledObserver = new ScheduledObserver(observer, this.scheduler, 0);
        ((SourceObservable) this.source).subscribe(scheduledObserver);
    }

}
