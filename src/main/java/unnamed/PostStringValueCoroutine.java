/*
 * Coroutine body that posts a captured string to PostValueHolder.valueLiveData. invoke makes a
 * fresh copy bound to the given continuation, runs it at once and returns Unit, and create carries
 * the captured value into that copy.
 */
package unnamed;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

public final class PostStringValueCoroutine extends SuspendLambdaBase implements TwoArgFunction {
    public final String $value;

    public PostStringValueCoroutine(String str, Continuation2 completion) {
        super(2, completion);
        this.$value = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        PostStringValueCoroutine coroutine = (PostStringValueCoroutine) create((CoroutineScope) obj, (Continuation2) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 completion) {
        return new PostStringValueCoroutine(this.$value, completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resume value is thrown here before anything is posted.
        RuntimeChecks.throwOnFailure(obj);
        String str = this.$value;
        RuntimeChecks.checkNotNullParameter(str, "value");
        PostValueHolder.valueLiveData.postValue(str);
        return Unit.INSTANCE;
    }
}
