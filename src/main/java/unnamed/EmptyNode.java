/*
 * Shared empty node: any child or node lookup returns the same EMPTY instance, whatever the index,
 * and iteration uses a shared iterator.
 */
package unnamed;

import java.util.Iterator;

public final class EmptyNode implements Node, Traversable {
    public static final EmptyNode EMPTY = new EmptyNode();

    @Override
    public final Node childAt(int i) {
        return EMPTY;
    }

    @Override
    public final Node nodeAt(int i) {
        return EMPTY;
    }

    @Override
    public final Iterator iterator() {
        return EmptyNodeIterator.INSTANCE;
    }
}
