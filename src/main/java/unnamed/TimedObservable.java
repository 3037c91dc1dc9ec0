/*
 * Wraps each subscriber in a TimedObserver that gets the timeout, its unit, a worker from the
 * scheduler and the delayError flag, then subscribes that observer to the upstream source.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

public final class TimedObservable extends UpstreamOperator {
   public final boolean delayError;
   public final TaskScheduler scheduler;
   public final long timeout;
   public final TimeUnit unit;
   public TimedObservable(ObservableInput<Object> source, long timeout, TimeUnit unit, TaskScheduler scheduler, boolean delayError) {
      super(source);
      this.timeout = timeout;
      this.unit = unit;
      this.scheduler = scheduler;
      this.delayError = delayError;
   }

   @Override
   public final void subscribeActual(EventObserver observer) {
      // A new worker is created for each subscription, so subscribers never share one.
      TaskScheduler.TaskWorker worker = this.scheduler.createWorker();
      TimedObserver timedObserver = new TimedObserver(observer, this.timeout, this.unit, worker, this.delayError);
      ((SourceObservable)this.source).subscribe(timedObserver);
   }
}
