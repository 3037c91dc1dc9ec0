/*
 * Resumption state for a suspended call to collector.emit: on resume it stores the result, sets
 * the sign bit of label and calls emit again with itself.
 */
package unnamed;

public final class EmitContinuation extends Continuation3 {
    public final FlowCollector2 collector;
    public int label;
    public Object result;

    public EmitContinuation(FlowCollector2 collector, Continuation2 completion) {
        super(completion);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
