/*
 * Keeps the state of a suspended interceptSuspend call: the chain, the request, the last result
 * and a resume label. When resumed, it stores the result, sets the label's top bit and calls
 * interceptSuspend again, passing itself.
 */
package unnamed;

import okhttp3.Interceptor;
import okhttp3.Request;

public final class SuspendInterceptorContinuation extends Continuation3 {
    public Interceptor.Chain chain;
    public Object result;
    public int label;
    public final SuspendInterceptor owner;

    public SuspendInterceptorContinuation(SuspendInterceptor owner, Continuation3 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        this.result = o;
        this.label |= Integer.MIN_VALUE;
        return SuspendInterceptor.interceptSuspend(this.owner, null, null, this);
    }
    public Request request;
}
