/*
 * Operator that either passes the downstream observer straight to the upstream source or wraps it
 * in a ScheduledObserver with a worker from the scheduler; which path is taken depends only on
 * whether the scheduler is a TrampolineScheduler.
 */
package unnamed;

public final class ObservableConditionalSource extends UpstreamOperator {
    public final Scheduler scheduler;
    public final boolean flag;
    public final int count;

    public ObservableConditionalSource(SourceObservable upstream, Scheduler scheduler, boolean flag, int count) {
        super(upstream);
        this.scheduler = scheduler;
        this.flag = flag;
        this.count = count;
    }

    @Override
    public final void subscribeActual(EventObserver observer) {
        Scheduler scheduler = this.scheduler;
        boolean trampoline = scheduler instanceof TrampolineScheduler;
        SourceObservable sourceObservable = (SourceObservable) this.upstream;
        // On the trampoline path no worker is created, and the flag and count are not used.
        if (trampoline) {
            sourceObservable.subscribe(observer);
            return;
        }
        Scheduler.Worker worker = scheduler.createWorker();
        // A new worker is created for each subscription; flag and count go into the wrapper
        // unchanged.
        sourceObservable.subscribe(new ScheduledObserver(observer, worker, this.flag, this.count));
    }
}
