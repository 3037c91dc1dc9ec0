/*
 * Flow that collects its upstream through a ConstraintsSizeCollector wrapped around the downstream
 * collector, so each value passes through that wrapper first.
 */
package unnamed;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

// Пропускает значения исходного потока через обёртку над коллектором.
public final class FlowWrapper implements Flow {

    public final Flow upstream;

    public FlowWrapper(Flow upstream) {
        this.upstream = upstream;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        ConstraintsSizeCollector inner = new ConstraintsSizeCollector(collector);
        Object result = upstream.collect(inner, continuation);
        // A suspended upstream returns the suspension marker so the coroutine resumes later;
        // otherwise collection has finished and the result is Unit.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
