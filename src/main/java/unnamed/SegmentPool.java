/*
 * Pool of reusable byte segments split into buckets by thread id. Each bucket holds a singly
 * linked stack of free segments, and the head's limit records the bucket's pooled byte total. Take
 * and recycle both swap EMPTY_SEGMENT into the bucket as a busy marker while they work. A caller
 * that finds the marker allocates a new segment or drops the returned one instead of waiting.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public abstract class SegmentPool {
    public static final Segment EMPTY_SEGMENT;
    public static final int HASH_BUCKET_COUNT;
    public static final AtomicReference[] hashBuckets;

    static {
        EMPTY_SEGMENT = new Segment(new byte[0], 0, 0, false, false);
        // Rounds down to a power of two so masking the thread id picks a bucket; for example, 4
        // processors give 7, then 4 buckets.
        int bucketCount = Integer.highestOneBit((Runtime.getRuntime().availableProcessors() * 2) - 1);
        HASH_BUCKET_COUNT = bucketCount;
        AtomicReference[] buckets = new AtomicReference[bucketCount];
        for (int i = 0; i < bucketCount; i++) {
            buckets[i] = new AtomicReference();
        }
        hashBuckets = buckets;
    }

    public static final void recycle(Segment segment) {
        // Only a segment unlinked from any list may be pooled.
        if (!(segment.next == null && segment.prev == null)) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        // Shared segments are dropped rather than pooled.
        if (segment.shared) {
            return;
        }
        AtomicReference atomicReference = hashBuckets[(int) (Thread.currentThread().getId() & (HASH_BUCKET_COUNT - 1))];
        Segment emptySegment = EMPTY_SEGMENT;
        Segment head = (Segment) atomicReference.getAndSet(emptySegment);
        if (head == emptySegment) {
            return;
        }
        int pooledBytes = head != null ? head.limit : 0;
        // Caps each bucket at 65536 bytes, which is 8 segments of 8192.
        if (pooledBytes >= 65536) {
            atomicReference.set(head);
            return;
        }
        segment.next = head;
        segment.pos = 0;
        // The new head carries the running total, so a bucket holding 16384 becomes 24576.
        segment.limit = pooledBytes + 8192;
        atomicReference.set(segment);
    }

    public static final Segment take() {
        AtomicReference atomicReference = hashBuckets[(int) (Thread.currentThread().getId() & (HASH_BUCKET_COUNT - 1))];
        Segment emptySegment = EMPTY_SEGMENT;
        Segment segment = (Segment) atomicReference.getAndSet(emptySegment);
        if (segment == emptySegment) {
            return new Segment();
        }
        // Empty bucket: the marker is cleared back to null and a fresh segment is made.
        if (segment == null) {
            atomicReference.set(null);
            return new Segment();
        }
        atomicReference.set(segment.next);
        segment.next = null;
        // While pooled, limit held the byte total rather than a data bound, so it is reset.
        segment.limit = 0;
        return segment;
    }
}
