/*
 * Kotlin serialization serializer for plain strings, shared through INSTANCE and described by a
 * primitive descriptor named kotlin.String. Serializing requires a non-null value and encodes it
 * as a string; deserializing decodes one string.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class StringSerializer implements KSerializer {
    public static final StringSerializer INSTANCE = new StringSerializer();
    public static final PrimitiveDescriptor DESCRIPTOR = new PrimitiveDescriptor("kotlin.String", StringKind.INSTANCE);

    @Override
    public final SerialDescriptor getDescriptor() {
        return DESCRIPTOR;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        NullChecks.checkParameterNotNull((String) obj, "value");
        encoder.encodeString((String) obj);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        NullChecks.checkParameterNotNull(decoder, "decoder");
        return decoder.decodeString();
    }
}
