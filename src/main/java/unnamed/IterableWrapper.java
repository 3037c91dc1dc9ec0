/*
 * Adapts any Iterable to Node by asking the wrapped iterable for its iterator on each call.
 */
package unnamed;

import java.util.Iterator;

public final class IterableWrapper implements Node {

    public final Iterable iterable;

    public IterableWrapper(Iterable iterable) {
        this.iterable = iterable;
    }

    @Override
    public Iterator iterator() {
        return this.iterable.iterator();
    }
}
