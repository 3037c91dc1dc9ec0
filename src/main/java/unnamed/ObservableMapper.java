/*
 * Operator that, on each subscription, wraps the downstream observer in a MapperObserver that
 * holds the mapper and the handler, then subscribes that wrapper to the source; the source and
 * both functions are fixed at construction.
 */
package unnamed;

public final class ObservableMapper extends UpstreamOperator {
    public final MapFunction mapper;
    public final HandlerFunction handler;

    public ObservableMapper(SourceObservable source, MapFunction mapper, HandlerFunction handler) {
        super(source);
        this.mapper = mapper;
        this.handler = handler;
    }

    @Override
    public final void subscribeActual(EventObserver observer) {
        MapperObserver mapperObserver = new MapperObserver(observer, this.mapper, this.handler);
        ((SourceObservable) this.upstream).subscribe(mapperObserver);
    }
}
