/*
 * Holds the fields a suspended ResumePipeline.process call keeps between resumptions, and on
 * resume hands itself back to the owning pipeline.
 */
package unnamed;

public final class InvokeResumeState extends ContinuationImpl {
    public ResumePipeline pipeline;
    public SuspendedLocal local;
    public Object result;
    public int label;
    public final ResumePipeline owner;

    public InvokeResumeState(ResumePipeline resumePipeline, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = resumePipeline;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // ORing with Integer.MIN_VALUE sets only the sign bit, so the other bits of label keep
        // their value.
        this.label |= Integer.MIN_VALUE;
        return this.owner.process(null, this);
    }
}
