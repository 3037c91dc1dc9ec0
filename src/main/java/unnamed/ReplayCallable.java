/*
 * Deferred call: each call() asks the source for replay(bufferSize) and returns the result, so
 * nothing is requested until call runs.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class ReplayCallable implements Callable {
    public final BaseObservable source;
    public final int bufferSize;

    public ReplayCallable(BaseObservable source, int bufferSize) {
        this.source = source;
        this.bufferSize = bufferSize;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        return this.source.replay(this.bufferSize);
    }
}
