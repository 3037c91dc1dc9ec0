package unnamed;

/**
 * Resolves a value tied to a key from a flow provider and can store a value with a callback.
 */
public interface KeyedResolver {
    ElementKey getKey();

    Object resolve(FlowProvider flowProvider);

    void store(Object obj, ResultCallback2 resultCallback2);
}
