/*
 * Observer of a secondary source that acts on a main observer held in owner; kind picks the
 * owner's type, with 0 and 1 meaning SignalGatedObserver and any other value meaning
 * TakeUntilMainObserver. A completion or error from this source disposes the owner's upstream and
 * passes the terminal event to the owner's downstream through SharedUtils, together with the owner
 * and its errors holder. An item either signals the gated owner or, for the other kind, completes
 * the main sequence. The object is itself the AtomicReference that holds this source's Disposable.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Because the class is an AtomicReference, DisposableHelper can store and dispose this observer's
 * subscription in the object itself.
 */
public final class ObserverDispatcher extends AtomicReference implements EventObserver {
    public final int kind;
    /**
     * Typed as AtomicInteger, but each method casts it to the type that kind selects, so the owner
     * must be an instance of that type or the cast throws ClassCastException.
     */
    public final AtomicInteger owner;

    public ObserverDispatcher(AtomicInteger target, int kind) {
        this.kind = kind;
        this.owner = target;
    }

    @Override
    public final void onComplete() {
        switch (this.kind) {
            case 0:
                SignalGatedObserver gatedObserver = (SignalGatedObserver) this.owner;
                // The owner's upstream is disposed first, which stops the main source before the
                // terminal event is passed on; kinds 0 and 1 run the same code.
                DisposableHelper.dispose(gatedObserver.upstream);
                // The downstream, the owner itself and the owner's errors holder all go to
                // completeSerialized.
                SharedUtils.completeSerialized(gatedObserver.downstream, gatedObserver, gatedObserver.errors);
                return;
            case 1:
                SignalGatedObserver gatedObserver2 = (SignalGatedObserver) this.owner;
                DisposableHelper.dispose(gatedObserver2.upstream);
                SharedUtils.completeSerialized(gatedObserver2.downstream, gatedObserver2, gatedObserver2.errors);
                return;
            default:
                TakeUntilMainObserver mainObserver = (TakeUntilMainObserver) this.owner;
                DisposableHelper.dispose(mainObserver.upstream);
                SharedUtils.completeSerialized(mainObserver.downstream, mainObserver, mainObserver.errors);
                return;
        }
    }

    @Override
    public final void onError(Throwable error) {
        switch (this.kind) {
            case 0:
                SignalGatedObserver gatedObserver = (SignalGatedObserver) this.owner;
                DisposableHelper.dispose(gatedObserver.upstream);
                // Same steps as onComplete, except that this source's error becomes the error of
                // the main sequence.
                SharedUtils.errorSerialized(gatedObserver.downstream, error, gatedObserver, gatedObserver.errors);
                return;
            case 1:
                SignalGatedObserver gatedObserver2 = (SignalGatedObserver) this.owner;
                DisposableHelper.dispose(gatedObserver2.upstream);
                SharedUtils.errorSerialized(gatedObserver2.downstream, error, gatedObserver2, gatedObserver2.errors);
                return;
            default:
                TakeUntilMainObserver mainObserver = (TakeUntilMainObserver) this.owner;
                DisposableHelper.dispose(mainObserver.upstream);
                SharedUtils.errorSerialized(mainObserver.downstream, error, mainObserver, mainObserver.errors);
                return;
        }
    }

    @Override
    public final void onNext(Object obj) {
        switch (this.kind) {
            case 0:
                ((SignalGatedObserver) this.owner).onOtherSignal();
                return;
            case 1:
                ((SignalGatedObserver) this.owner).onOtherSignal();
                return;
            default:
                // Disposes this observer's own subscription, then the owner's upstream, then
                // completes the downstream, so the first item from this source ends the main
                // sequence.
                DisposableHelper.dispose(this);
                TakeUntilMainObserver mainObserver = (TakeUntilMainObserver) this.owner;
                DisposableHelper.dispose(mainObserver.upstream);
                SharedUtils.completeSerialized(mainObserver.downstream, mainObserver, mainObserver.errors);
                return;
        }
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        switch (this.kind) {
            case 0:
                // setOnce stores the subscription only when none is set yet; all three kinds do
                // the same thing.
                DisposableHelper.setOnce(this, disposable);
                return;
            case 1:
                DisposableHelper.setOnce(this, disposable);
                return;
            default:
                DisposableHelper.setOnce(this, disposable);
                return;
        }
    }
}
