/*
 * Callback contract: given a Key and a Factory0, return some Object.
 */
package unnamed;

public interface ChainHandler {
    Object handle(Key key, Factory0 factory);
}
