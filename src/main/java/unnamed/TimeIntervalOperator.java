/*
 * Subscribes the upstream source with a new TimedObserver for each subscription, wrapping the
 * downstream observer together with the time unit and scheduler set at construction.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

public final class TimeIntervalOperator extends UpstreamOperator {

    public final TimeUnit unit;
    public final Scheduler scheduler;

    public TimeIntervalOperator(SourceObservable source, TimeUnit unit, Scheduler
            scheduler) {
        super(source);
        this.scheduler = scheduler;
        this.unit = unit;
    }

    @Override
    public final void subscribeActual(EventObserver observer) {
        TimedObserver t = new TimedObserver(observer, this.unit, this.scheduler);
        ((SourceObservable) this.source).subscribe(t);
    }
}
