/*
 * Immutable GMT date-time that holds separate calendar fields plus a long timestamp. Ordering
 * looks only at the timestamp, while equality and hashing use every field. As a result, two dates
 * with the same timestamp but different fields compare as 0 yet are not equal.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class GMTDate implements Comparable {
    public final int dayOfMonth;
    public final int dayOfYear;
    @NotNull
    public final Weekday dayOfWeek;
    public final int hours;
    public final int minutes;
    @NotNull
    public final CalendarMonth month;
    public final int seconds;
    public final long timestamp;
    public final int year;

    static {
        // Loading the class creates a Companion and calls GMTDateFactory.create(0L), and both
        // results are discarded.
        new Companion(null);
        GMTDateFactory.create(0L);
    }

    public static final class Companion {
        /**
         * The parameter is not used and the constructor body is empty.
         */
        public Companion(DefaultArgs marker) {
        }
    }

    /**
     * Only dayOfWeek and month are null-checked; the numeric fields are stored without range
     * checks, so, for example, hours = 25 is accepted.
     */
    public GMTDate(int seconds, int minutes, int hours, @NotNull Weekday dayOfWeek, int dayOfMonth, int dayOfYear, @NotNull CalendarMonth month, int year, long timestamp) {
        Intrinsics.checkNotNullParameter(dayOfWeek, "dayOfWeek");
        Intrinsics.checkNotNullParameter(month, "month");
        this.seconds = seconds;
        this.minutes = minutes;
        this.hours = hours;
        this.dayOfWeek = dayOfWeek;
        this.dayOfMonth = dayOfMonth;
        this.dayOfYear = dayOfYear;
        this.month = month;
        this.year = year;
        this.timestamp = timestamp;
    }

    /**
     * The argument is cast before the null check, so a non-GMTDate argument throws
     * ClassCastException; timestamps are compared as signed longs.
     */
    @Override
    public final int compareTo(Object obj) {
        GMTDate other = (GMTDate) obj;
        Intrinsics.checkNotNullParameter(other, "other");
        return Intrinsics.compare(this.timestamp, other.timestamp);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GMTDate)) {
            return false;
        }
        GMTDate other = (GMTDate) obj;
        if (this.seconds != other.seconds || this.minutes != other.minutes || this.hours != other.hours || this.dayOfWeek != other.dayOfWeek || this.dayOfMonth != other.dayOfMonth || this.dayOfYear != other.dayOfYear || this.month != other.month || this.year != other.year || this.timestamp != other.timestamp) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields with multiplier 31 in this order: seconds, minutes, hours, dayOfWeek,
        // dayOfMonth, dayOfYear, month, year. The timestamp comes last, reduced to an int by
        // XORing its high and low 32 bits.
        int i = ((((this.seconds * 31) + this.minutes) * 31) + this.hours) * 31;
        int i2 = this.year;
        long j = this.timestamp;
        return ((i2 + ((this.month.hashCode() + (((this.dayOfYear + ((this.dayOfMonth + ((this.dayOfWeek.hashCode() + i) * 31)) * 31)) * 31)) * 31)) * 31) + ((int) (j ^ (j >>> 32))));
    }

    @Override
    @NotNull
    public final String toString() {
        StringBuilder sb = new StringBuilder("GMTDate(seconds=");
        sb.append(this.seconds);
        sb.append(", minutes=");
        sb.append(this.minutes);
        sb.append(", hours=");
        sb.append(this.hours);
        sb.append(", dayOfWeek=");
        sb.append(this.dayOfWeek);
        sb.append(", dayOfMonth=");
        sb.append(this.dayOfMonth);
        sb.append(", dayOfYear=");
        sb.append(this.dayOfYear);
        sb.append(", month=");
        sb.append(this.month);
        sb.append(", year=");
        sb.append(this.year);
        sb.append(", timestamp=");
        return StringFormatter.appendAndToString(sb, this.timestamp, ')');
    }
}
