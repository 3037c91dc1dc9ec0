/*
 * Holds one static method whose body does nothing.
 */
package unnamed;

public abstract class NoOpHelper {

    public static void noOp() {
    }
}
