/*
 * Continuation whose body rethrows a failed result and otherwise returns the resumed value
 * unchanged.
 */
package unnamed;

public final class SuspendStarter extends ContinuationBase {
   @Override
   public final Object invokeSuspend(Object result) {
      RuntimeChecks.throwOnFailure(result);
      return result;
   }

   public SuspendStarter(Continuation2 completion) {
      super(completion);
   }
}
