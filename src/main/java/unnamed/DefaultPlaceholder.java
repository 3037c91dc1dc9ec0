/*
 * A DefaultBase subclass that adds nothing; all behaviour is inherited.
 */
package unnamed;

public class DefaultPlaceholder extends DefaultBase {
}
