/*
 * Final subclass of ScopeBase that adds no members of its own.
 */
package unnamed;

public final class ScopeHolder extends ScopeBase {
}
