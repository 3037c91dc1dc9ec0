/*
 * Static wrappers that read and write a Compose MutableFloatState, either as a boxed object or as
 * a primitive float.
 */
package unnamed;

import androidx.compose.runtime.MutableFloatState;

public abstract class FloatStateUtils {

    public static Object readValue(MutableFloatState state) {
        return state.getValue();
    }

    public static float readFloat(MutableFloatState state) {
        // Goes through boxedFloat and unboxes, so the value comes from getFloatValue rather than
        // getValue.
        return boxedFloat(state);
    }


    public static void assignValue(MutableFloatState state, Object value) {
        // Accepts any Number; for example, Integer 3 is stored as 3.0f. A null or non-numeric
        // value throws.
        state.setValue(((Number) value).floatValue());
    }

    public static void assignFloat(MutableFloatState state, float value) {
        state.setFloatValue(value);
    }

    public static void storeFloat(MutableFloatState state, float value) {
        assignFloat(state, value);
    }

    public static Float boxedFloat(MutableFloatState state) {

        return  state.getFloatValue();

    }



}
