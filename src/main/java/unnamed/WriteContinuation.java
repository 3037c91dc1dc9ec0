/*
 * Frame for a suspending copy to an OutputStream. The J and L fields and label keep values across
 * suspensions. invokeSuspend stores the result and re-enters InputStreams.copyTo with this frame.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public final class WriteContinuation extends ContinuationBase {
    public long J$0;
    public long J$1;
    public long J$2;
    public ReadChannel L$0;
    public OutputStream L$1;
    public byte[] L$2;
    public int label;

    public Object result;

    public WriteContinuation(ContinuationCallback continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) throws IOException {
        this.result = obj;
        // Setting the sign bit marks the call as a resume, so copyTo restores its state from this
        // frame.
        this.label |= Integer.MIN_VALUE;
        return InputStreams.copyTo(null, null, 0L, this);
    }
}
