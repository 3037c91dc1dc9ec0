/*
 * Abstract serializer base for Collection values: iterator and size reduce to the Collection's own
 * methods, while element handling stays with CollectionSerializerBase and its subclasses.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public abstract class CollectionSerializer extends CollectionSerializerBase {
    public CollectionSerializer(@NotNull KSerializer serializer) {
        super(serializer, null);
        // The null check can only run after super, so the base has already received the serializer
        // when it fires.
        Intrinsics.checkNotNullParameter(serializer, "element");
    }

    @Override
    public final Iterator iterator(Object object) {
        // A non-Collection argument fails here with ClassCastException.
        Collection collection = (Collection) object;
        Intrinsics.checkNotNullParameter(collection, "<this>");
        return collection.iterator();
    }


    @Override
    public final int size(Object object) {
        Collection collection = (Collection) object;
        Intrinsics.checkNotNullParameter(collection, "<this>");
        return collection.size();
    }
}
