/*
 * Carries the state of a suspended StateMachine.step call and, when resumed, stores the result,
 * sets the sign bit of label and calls step again with 0 and itself.
 */
package unnamed;

public final class MResumeState extends ContinuationImpl {
    public StateMachine caller;
    public int cycle;
    public Object result;
    public int label;
    public final StateMachine outer;

    public MResumeState(StateMachine outerCaller, ContinuationImpl cont) {
        super(cont);
        this.outer = outerCaller;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.outer.step(0, this);
    }
}
