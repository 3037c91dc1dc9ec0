/*
 * Continuation frame for a suspend call on SemaphoreHolder: on resume it stores the result, sets
 * the sign bit of label and calls execute again with this frame.
 */
package unnamed;

import kotlinx.coroutines.sync.Semaphore;

public final class SemaphoreContinuation extends Continuation3 {
   public Object savedValue;
   public Semaphore semaphore;
   public Object result;
   public int label;
   public final SemaphoreHolder host;
   public SemaphoreContinuation(SemaphoreHolder host, Continuation3 completion) {
      super(completion);
      this.host = host;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // OR-ing in the sign bit leaves the other bits of label unchanged.
      this.label |= Integer.MIN_VALUE;
      return this.host.execute(this);
   }
}
