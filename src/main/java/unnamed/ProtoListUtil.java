/*
 * Static helper that forwards to the list's mutableCopyWithCapacity_2 with the given capacity.
 */
package unnamed;

import com.google.protobuf.Internal;

public abstract class ProtoListUtil {
    public static Internal.ProtobufList copyWithCapacity(Internal.IntList list, int i) {
        return list.mutableCopyWithCapacity_2(i);
    }
}
