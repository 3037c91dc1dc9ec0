/*
 * Describes byte arrays to an array pool: alignment one, a fixed tag, allocation by length, and
 * size taken as the array's length.
 */
package unnamed;

public final class ByteArrayPoolPolicy implements ArrayPoolPolicy {
    @Override
    public final int getAlignment() {
        return 1;
    }

    @Override
    public final String getTag() {
        return "ByteArrayPool";
    }

    @Override
    public final Object newArray(int length) {
        return new byte[length];
    }

    @Override
    public final int sizeOf(Object obj) {
        // Any object that is not a byte array makes this cast throw ClassCastException.
        return ((byte[]) obj).length;
    }
}
