/*
 * Single that joins two observables through a CombineCoordinator and a Zipper, with prefetch for
 * each source; fuseToObservable gives the observable form over the same inputs.
 */
package unnamed;

public final class SequenceEqualSingle extends SingleBase implements FuseableMarker {
    public final SourceObservable first;
    public final int prefetch;
    public final SourceObservable second;
    public final Zipper zipper;

    public SequenceEqualSingle(SourceObservable source1, SourceObservable source2, Zipper zipper, int prefetch) {
        this.first = source1;
        this.second = source2;
        this.zipper = zipper;
        this.prefetch = prefetch;
    }

    @Override
    public final ReactiveStream fuseToObservable() {
        return new PairedSourceObservable(this.first, this.second, this.zipper, this.prefetch);
    }

    @Override
    public final void subscribeActual(SingleResultObserver observer) {
        CombineCoordinator parent = new CombineCoordinator(observer, this.prefetch, this.first, this.second, this.zipper);
        // Downstream gets the coordinator before either source is subscribed, so it can dispose
        // from the start; inner 0 serves first and inner 1 second, subscribed in that order.
        observer.onSubscribe(parent);
        CombineInner[] combineInnerArr = (CombineInner[]) parent.observers;
        parent.firstSource.subscribe(combineInnerArr[0]);
        parent.secondSource.subscribe(combineInnerArr[1]);
    }
}
