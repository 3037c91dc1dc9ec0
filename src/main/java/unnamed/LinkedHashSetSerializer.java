/*
 * Serializes sets through the CollectionSerializer builder hooks, using a LinkedHashSet as both
 * the builder and the finished value, so elements keep insertion order. Decoding starts from
 * emptyBuilder or a copy made by toBuilder, adds each element through insertElement, and toResult
 * returns that same set.
 */
package unnamed;

import java.util.Collection;
import java.util.LinkedHashSet;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;

import org.jetbrains.annotations.NotNull;

public final class LinkedHashSetSerializer extends CollectionSerializer {
    public final SetClassDescriptor descriptor;

    public LinkedHashSetSerializer(@NotNull KSerializer eSerializer) {
        super(eSerializer);
        NullChecks.checkNotNullParameter(eSerializer, "eSerializer");
        // Wraps the element serializer's descriptor once, when this serializer is constructed.
        this.descriptor = new SetClassDescriptor(eSerializer.getDescriptor());
    }

    @Override
    public final int builderSize(Object obj) {
        LinkedHashSet linkedHashSet = (LinkedHashSet) obj;
        NullChecks.checkNotNullParameter(linkedHashSet, "<this>");
        return linkedHashSet.size();
    }

    @Override
    public final void checkBuilder(int i, Object obj) {
        LinkedHashSet linkedHashSet = (LinkedHashSet) obj;
        // Only the null check runs; the size hint i is not used.
        NullChecks.checkNotNullParameter(linkedHashSet, "<this>");
    }

    @Override
    public final Object emptyBuilder() {
        return new LinkedHashSet();
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return this.descriptor;
    }

    @Override
    public final Object toBuilder(Object obj) {
        Collection collection = (Collection) obj;
        NullChecks.checkNotNullParameter(collection, "<this>");
        return new LinkedHashSet(collection);
    }

    @Override
    public final Object toResult(Object obj) {
        LinkedHashSet linkedHashSet = (LinkedHashSet) obj;
        NullChecks.checkNotNullParameter(linkedHashSet, "<this>");
        // No copy is made; the builder itself is the result.
        return linkedHashSet;
    }

    @Override
    public final void insertElement(int i, Object obj, Object obj2) {
        LinkedHashSet linkedHashSet = (LinkedHashSet) obj;
        NullChecks.checkNotNullParameter(linkedHashSet, "<this>");
        // The index is ignored and add drops duplicates, so inserting a, b, a yields the
        // two-element set [a, b].
        linkedHashSet.add(obj2);
    }
}
