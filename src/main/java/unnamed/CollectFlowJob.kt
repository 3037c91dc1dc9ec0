/*
 * Starts collectFlow on this scope with a new CollectBuffer and fixed flags.
 */
package unnamed

private suspend fun CollectScope.collectFlowJob(source: CollectSource, handler: CollectHandler) {
    collectFlow(this, source, CollectBuffer(), handler, false, true)
}
