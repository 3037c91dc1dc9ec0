/*
 * Defines a payload base type with five abstract variants: raw bytes, a body exposed as a
 * ContentChannel, an arbitrary value, and two variants that add no members. Each variant's
 * no-argument constructor chains to the base with null, and the base gives defaults for expiry,
 * source and format policy that subclasses may override.
 */
package unnamed;

public abstract class BaseRequestPayload {

    public abstract static class BytesPayload extends BaseRequestPayload {
        public BytesPayload() {
            super(null);
        }

        public abstract byte[] getBytes();
    }

    public abstract static class MarkerPayload extends BaseRequestPayload {
        public MarkerPayload() {
            super(null);
        }
    }

    public abstract static class ObjectPayload extends BaseRequestPayload {
        public ObjectPayload() {
            super(null);
        }

        public abstract ContentChannel getBody();
    }

    public abstract static class PlaceholderPayload extends BaseRequestPayload {
        public PlaceholderPayload() {
            super(null);
        }
    }

    public abstract static class ValuePayload extends BaseRequestPayload {
        public ValuePayload() {
            super(null);
        }

        public abstract Object getValue();
    }

    /**
     * The argument is accepted but never stored or read, so the null passed by each nested variant
     * has no effect.
     */
    public BaseRequestPayload(DefaultArgs defaultArgs) {
    }

    public Long getExpireTime() {
        return null;
    }

    public RequestSource getSource() {
        return null;
    }

    public FormatSpec getDefaultPolicy() {
        return DefaultOptionsHolder.DEFAULT;
    }
}
