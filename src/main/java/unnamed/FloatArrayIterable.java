/*
 * Iterable view of a float array; each iterator() call makes a new FloatArrayIterator over the
 * same array, and a null array fails when iteration starts.
 */
package unnamed;

import java.util.Iterator;

public final class FloatArrayIterable implements Iterable, MappedMarker {
    public final float[] values;

    public FloatArrayIterable(float[] fArr) {
        this.values = fArr;
    }

    @Override
    public final Iterator iterator() {
        float[] fArr = this.values;
        RuntimeChecks.checkNotNullParameter(fArr, "array");
        return new FloatArrayIterator(fArr);
    }
}
