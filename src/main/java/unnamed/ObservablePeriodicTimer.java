/*
 * Sampling operator. Each subscription wraps the downstream in a DownstreamObserver and subscribes
 * one of two sampling observers to the upstream, both built with the same period, unit and
 * scheduler. The periodic flag picks SampleEmitLastObserver when true and SampleNoLastObserver
 * when false.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

public final class ObservablePeriodicTimer extends UpstreamOperator {
    public final long period;
    public final TimeUnit unit;
    public final Scheduler scheduler;
    public final boolean periodic;

    public ObservablePeriodicTimer(SourceObservable source, long period, TimeUnit unit, Scheduler scheduler, boolean periodic) {
        super(source);
        this.period = period;
        this.unit = unit;
        this.scheduler = scheduler;
        this.periodic = periodic;
    }

    @Override
    public final void subscribeActual(EventObserver emitter) {
        // Both branches share this wrapper, so the downstream is reached through it whichever
        // sampler is chosen.
        DownstreamObserver observer = new DownstreamObserver(emitter);
        if (periodic) {
            ((SourceObservable) upstream).subscribe(new SampleEmitLastObserver(observer, period, unit, scheduler));
        } else {
            ((SourceObservable) upstream).subscribe(new SampleNoLastObserver(observer, period, unit, scheduler));
        }
    }

}
