/*
 * Abstract single base whose constructor ignores its argument and passes null to the superclass.
 */
package unnamed;

public abstract class ForwardingSingle extends SingleBase {
   public ForwardingSingle(DefaultArgs defaultArgs) {
      super(null);
   }
}
