package unnamed;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.descriptors.SerialDescriptor;

import org.jetbrains.annotations.NotNull;

/**
 * Descriptor for lists that serialize under the ArrayList collection name.
 */
final class ArrayListDescriptor extends ListDescriptorBase {
    public ArrayListDescriptor(@NotNull SerialDescriptor elementDesc) {
        super(elementDesc, null);
        // Fails on a null element descriptor once the superclass has run.
        Intrinsics.checkNotNullParameter(elementDesc, "elementDesc");
    }

    @Override
    @NotNull
    public final String collectionSerialName() {
        // Every descriptor of this class reports this serial name, whatever its element
        // descriptor.
        return "kotlin.collections.ArrayList";
    }
}
