package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;

import org.jetbrains.annotations.NotNull;

/**
 * Descriptor for lists that serialize under the ArrayList collection name.
 */
final class ArrayListDescriptor extends ListDescriptorBase {
    public ArrayListDescriptor(@NotNull SerialDescriptor elementDesc) {
        // Fails fast on a null element descriptor before the superclass runs.
        Intrinsics.j(elementDesc, "elementDesc");
        super(elementDesc, null);
    }

    @Override
    @NotNull
    public final String collectionSerialName() {
        return "kotlin.collections.ArrayList";
    }
}
