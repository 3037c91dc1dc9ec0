/*
 * Carries two buffers, a position and counters across a suspension of BufferMerger.merge. Resuming
 * stores the result, sets the sign bit of label, and calls merge again with null, null, 0L and
 * this continuation.
 */
package unnamed;

public final class SuspendingContinuation extends ContinuationBase {
    public DataBuffer firstBuffer;
    public Object result;
    public int label;
    public long position;
    public DataBuffer secondBuffer;
    public long remaining;
    public long limit;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return BufferMerger.merge(null, null, 0L, this);
    }


    public SuspendingContinuation(CoroutineContinuation continuation) {
        super(continuation);
    }
}
