/*
 * A callback that reads file timestamps for one ZIP extra-field record from the shared input into
 * three ValueRef holders. invoke gets the record's header id and data size, and the input must sit
 * at the start of that record's data. The constructor used fixes the mode: kind 0 handles the
 * extended timestamp record, kind 1 the NTFS attribute tag. Records with other ids are left
 * unread, and UnitResult.INSTANCE is returned.
 */
package unnamed;

import java.io.IOException;

public final class ZipTimeFieldReader implements BiCallback {
    /**
     * Input-first argument order selects kind 0; the other constructor's mtime-first order selects
     * kind 1.
     */
    public ZipTimeFieldReader(DataSource input, ValueRef mtime, ValueRef atime, ValueRef ctime) {
        this.kind = 0;
        this.input = input;
        this.mtime = mtime;
        this.atime = atime;
        this.ctime = ctime;
    }

    @Override
    public final Object invoke(Object headerId, Object dataSize) {
        try {
            int tag;
            long size;
            Integer bn;
            tag = ((Integer)headerId).intValue();
            size = ((Long)dataSize).longValue();
            switch (this.kind) {
                case 0:
                    // 0x5455: extended timestamp extra field
                    if(tag == 21589) {
                        if(size < 1L) {
                            throw new IOException("bad zip: extended timestamp extra too short");
                        }

                        DataSource source = this.input;
                        byte flags = source.readByte();
                        boolean mtim = (flags & 1) == 1;
                        boolean atim = (flags & 2) == 2;
                        boolean ctim = (flags & 4) == 4;
                        // The flag byte counts toward the size. Example: flags 0x03 set mtime and
                        // atime, so required is 1 + 4 + 4 = 9, and a size of 5 throws before any
                        // timestamp is read. Bytes past required are not read here.
                        long required = 1L;
                        required = mtim?required + 4L:required;
                        required = atim?required + 4L:required;
                        required = ctim?required + 4L:required;
                        if(size < required) {
                            throw new IOException("bad zip: extended timestamp extra too short");
                        }

                        if(mtim) {
                            // Each present timestamp is a 4-byte little-endian value, read in
                            // mtime, atime, ctime order.
                            bn = source.readIntLe();
                            this.mtime.value = bn;
                        }

                        if(atim) {
                            bn = source.readIntLe();
                            this.atime.value = bn;
                        }

                        if(ctim) {
                            bn = source.readIntLe();
                            this.ctime.value = bn;
                        }
                    }

                    return UnitResult.INSTANCE;
                default:
                    // NTFS extra field, attribute tag 0x0001
                    if(tag == 1) {
                        // An mtime that is already set is treated as a repeat of this tag.
                        if(this.mtime.value != null) {
                            throw new IOException("bad zip: NTFS extra attribute tag 0x0001 repeated");
                        }

                        // The attribute must hold exactly three 8-byte little-endian values: 3 × 8
                        // = 24.
                        if(size != 24L) {
                            throw new IOException("bad zip: NTFS extra attribute tag 0x0001 size != 24");
                        }

                        DataSource source = this.input;
                        this.mtime.value = source.readLongLe();
                        Long time = source.readLongLe();
                        this.atime.value = time;
                        time = source.readLongLe();
                        this.ctime.value = time;
                    }

                    return UnitResult.INSTANCE;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public ZipTimeFieldReader(ValueRef mtime, DataSource input, ValueRef atime, ValueRef ctime) {
        this.kind = 1;
        this.mtime = mtime;
        this.input = input;
        this.atime = atime;
        this.ctime = ctime;
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // At the call site T is inferred as RuntimeException, so invoke needs no throws clause.
        // The cast is erased, and the original Throwable is thrown as it is.
        throw (T) thrown;
    }

    public final int kind;
    public final DataSource input;
    public final ValueRef mtime;
    public final ValueRef atime;
    public final ValueRef ctime;
}
