/*
 * Unwraps three ValueRef holders into their concrete types and passes them, with the request and
 * callback, to Pipeline.process.
 */
package unnamed

suspend fun PipelineJob(
    pipeline: Pipeline,
    keyRef: ValueRef<*>,
    componentsRef: ValueRef<*>,
    request: LoadRequest,
    ref2: Any?,
    dispatcherRef: ValueRef<*>,
    callback: PipelineCallback): Any? {
    // Each cast throws if its ref holds null or another type.
    val key = keyRef.value as ImageRequestKey
    val components = componentsRef.value as Components
    val dispatcher = dispatcherRef.value as Dispatcher
    return pipeline.process(key, components, request, ref2, dispatcher, callback)
}
