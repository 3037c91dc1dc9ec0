/*
 * Builds continuations for a two-argument suspend lambda and can start it directly without
 * dispatching through an interceptor. The wrapper type is chosen by whether the completion's
 * context is EmptyContext.
 */
package unnamed

// 可直接 create 的续体走 create，否则按上下文是否为空选择包装类型。
fun Function2<*, *, *>.createCoroutineUnintercepted(value: Any?, completion: Continuation2<*>): Continuation2<*> {
    if (this is CreatableContinuation) {
        return this.create(value, completion)
    }
    val context = completion.getContext()
    // An identity check against the shared EmptyContext picks the restricted wrapper, which is
    // built without a context.
    if (context === EmptyContext) {
        return RestrictedLambdaContinuation(completion, this, value)
    }
    return LambdaContinuation(completion, context, this, value)
}

// 为挂起函数调用包一层续体，空上下文用受限版本。
fun createProbeContinuation(completion: Continuation2<*>): CreatableContinuation {
    val context = completion.getContext()
    return if (context === EmptyContext) {
        RestrictedProbeContinuation(completion)
    } else {
        ProbeContinuation(completion, context)
    }
}

/**
 * 获取此续体的拦截续体，无法拦截时返回自身。
 */
fun Continuation2<*>.intercepted(): Continuation2<*> {
    val base = this as? InterceptableContinuation
    // A continuation that is not interceptable is returned unchanged.
    return base?.intercepted() ?: this
}

fun Function2<*, *, *>.startCoroutineUninterceptedOrReturn(value: Any?, completion: Continuation2<*>): Any? {
    // The lambda runs on the calling thread. Its return value is either the suspension marker or
    // the final result, and it goes straight back to the caller.
    val probe = createProbeContinuation(completion)
    @Suppress("UNCHECKED_CAST")
    return (this as Function2<Any?, Any?, Any?>).invoke(value, probe)
}
