/*
 * Lookup table for switches over ErrorCodeType: ordinals 0, 1 and 2 map to 1, 2 and 3, and any
 * other ordinal to 0.
 */
package unnamed;

public abstract class ErrorCodeSwitchMap {
    public static final int[] $SwitchMap$unnamed$ErrorCodeType;

    static {
        int[] mapping = new int[ErrorCodeType.values().length];
        mapping[0] = 1;
        mapping[1] = 2;
        mapping[2] = 3;
        $SwitchMap$unnamed$ErrorCodeType = mapping;
    }
}
