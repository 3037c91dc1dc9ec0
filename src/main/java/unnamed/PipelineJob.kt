package unnamed

suspend fun PipelineJob(
    ref: Pipeline,
    request: ValueRef<*>,
    callback: ValueRef<*>,
    targetRef: LoadRequest,
    ref2: Any?,
    targetRef2: ValueRef<*>,
    cbash: PipelineCallback): Any? {
    // Each cast throws ClassCastException if its reference holds a value of another type.
    val key = request.value as ImageRequestKey
    val components = callback.value as Components
    val dispatcher = targetRef2.value as Dispatcher
    return ref.process(key, components, targetRef, ref2, dispatcher, cbash)
}
