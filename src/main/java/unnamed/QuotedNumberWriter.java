/*
 * Writes byte, short, int and long values as unsigned decimal text for a JSON output composer. The
 * quoted flag fixed at construction decides, for every value, whether the text goes through
 * printQuoted or print.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class QuotedNumberWriter extends JsonOutputComposer {
    public final boolean quoted;

    public QuotedNumberWriter(@NotNull JsonTextWriter writer, boolean quoted) {
        super(writer);
        Intrinsics.checkNotNullParameter(writer, "writer");
        this.quoted = quoted;
    }

    @Override
    public final void printByte(byte b) {
        if (this.quoted) {
            // Masking with 255 reads the byte as unsigned, so -1 prints as 255.
            printQuoted(String.valueOf(b & 255));
            return;
        }
        print(String.valueOf(b & 255));
    }

    @Override
    public final void printInt(int i) {
        if (this.quoted) {
            // Widening to long and masking with 4294967295 gives the unsigned value, so -1 prints
            // as 4294967295.
            printQuoted(Long.toString(((long) i) & 4294967295L, 10));
            return;
        }
        print(Long.toString(((long) i) & 4294967295L, 10));
    }

    @Override
    public final void printLong(long value) {
        String text;
        if (this.quoted) {
            if (value == 0) {
                text = "0";
            } else if (value > 0) {
                text = Long.toString(value, 10);
            } else {
                // Unsigned decimal rendering of a negative long, filled from the right
                char[] digits = new char[64];
                // A negative long is at least 2^63 when read as unsigned. The unsigned shift
                // halves it before dividing by 5, which gives the unsigned quotient by 10 without
                // overflow.
                long quotient = (value >>> 1) / 5;
                // The value minus ten times the quotient gives the last digit. For example, -1
                // (18446744073709551615 unsigned) gives quotient 1844674407370955161 and last
                // digit 5.
                digits[63] = Character.forDigit((int) (value - (10 * quotient)), 10);
                int i = 63;
                long remaining = quotient;
                while (true) {
                    // The quotient is now below 2^63, so ordinary signed division produces the
                    // remaining digits.
                    if (remaining <= 0) {
                        break;
                    }
                    i--;
                    digits[i] = Character.forDigit((int) (remaining % 10), 10);
                    remaining /= 10;
                }
                // Copies from the last slot written to the end of the buffer; at most 20 digits
                // are ever used.
                text = new String(digits, i, 64 - i);
            }
            printQuoted(text);
            return;
        }
        if (value == 0) {
            text = "0";
        } else if (value > 0) {
            text = Long.toString(value, 10);
        } else {
            // Same unsigned rendering as the quoted branch, printed without quotes.
            char[] digits2 = new char[64];
            long quotient2 = (value >>> 1) / 5;
            digits2[63] = Character.forDigit((int) (value - (10 * quotient2)), 10);
            int i3 = 63;
            long remaining2 = quotient2;
            while (true) {
                if (remaining2 <= 0) {
                    break;
                }
                i3--;
                digits2[i3] = Character.forDigit((int) (remaining2 % 10), 10);
                remaining2 /= 10;
            }
            text = new String(digits2, i3, 64 - i3);
        }
        print(text);
    }

    @Override
    public final void printShort(short s) {
        if (this.quoted) {
            // Masking with 65535 reads the short as unsigned, so -1 prints as 65535.
            printQuoted(String.valueOf(s & 65535));
            return;
        }
        print(String.valueOf(s & 65535));
    }
}
