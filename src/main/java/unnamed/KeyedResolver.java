package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Resolves a value tied to a key from a provider function and can store a value with a callback.
 */
public interface KeyedResolver {
    ElementKey getKey();

    Object resolve(Function1 provider);

    void store(Object obj, ResultCallback2 resultCallback2);
}
