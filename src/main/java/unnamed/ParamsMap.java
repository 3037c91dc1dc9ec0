/*
 * A HashMap subclass with no added members.
 */
package unnamed;

import java.util.HashMap;

public final class ParamsMap extends HashMap {
}
