/*
 * Carries the state of a ContinuationStateMachine call across a suspension; when resumed, it
 * stores the result and re-enters owner.resume with itself.
 */
package unnamed;

public final class SuspendResumeContinuation extends ContinuationBase {
    public ContinuationStateMachine stateMachine;
    public LruStore.Entry collector;
    public Object result;
    public Object value;
    public int label;

    public final ContinuationStateMachine owner;

    public SuspendResumeContinuation(ContinuationStateMachine owner, ContinuationBase completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets only the sign bit and keeps the lower 31 bits, so label 2 becomes 0x80000002.
        this.label |= Integer.MIN_VALUE;
        return this.owner.resume(this);
    }
}
