/*
 * Value key built from an image source, an optional tag and a data origin. equals and hashCode
 * both use all three fields, so keys that are equal also hash alike in hash-based maps.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ImageRequestKey extends FetchOutcome {
    public final ImageSourceData source;
    public final String tag;
    public final DataOrigin kind;

    public ImageRequestKey(@NotNull ImageSourceData source, @Nullable String tag, @NotNull DataOrigin kind) {
        super(null);
        this.source = source;
        this.tag = tag;
        this.kind = kind;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ImageRequestKey)) {
            return false;
        }
        ImageRequestKey imageRequestKey = (ImageRequestKey) obj;
        // Source and tag are compared with null-safe equality; kind is compared by reference.
        return Intrinsics.areEqual(this.source, imageRequestKey.source) && Intrinsics.areEqual(this.tag, imageRequestKey.tag) && this.kind == imageRequestKey.kind;
    }

    public final int hashCode() {
        // Uses the 31-multiplier scheme (source*31 + tag)*31 + kind, with a null tag counting as
        // 0; for example hashes 2, 3 and 5 give (62+3)*31+5 = 2020.
        int hashCode = this.source.hashCode() * 0x1f;
        String tag = this.tag;
        return this.kind.hashCode() + ((hashCode + (tag != null ? tag.hashCode() : 0)) * 0x1f);
    }
}
