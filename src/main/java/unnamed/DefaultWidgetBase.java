/*
 * Concrete subclass of BaseWidget that adds nothing, so the base can be instantiated directly.
 */
package unnamed;

public class DefaultWidgetBase extends BaseWidget {
}
