/*
 * Creates a new throwable of the constructor's type from the original's message and chains the
 * original as its cause. It returns null if any step fails.
 */
package unnamed

import java.lang.reflect.Constructor

// 用异常消息构造同类型异常并把原异常设为 cause，失败时返回 null。
class ThrowableWrapper(
    @JvmField val constructor: Constructor<out Throwable>,
) : Lambda(1), Function1<Throwable, Throwable?> {

    override fun invoke(e: Throwable): Throwable? {
        val result: Any = try {
            val throwable = constructor.newInstance(e.message)
            // initCause throws if the constructor already set a cause. That lands in the catch
            // block and ends as null.
            throwable.initCause(e)
            throwable
        } catch (throwable2: Throwable) {
            CommonUtils.createFailure(throwable2)
        }
        // Any failure in newInstance or initCause becomes a Failure, which maps to null.
        return if (result is Failure) null else result as Throwable
    }
}
