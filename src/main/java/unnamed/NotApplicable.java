/*
 * Marker value that prints as NA, with one shared instance; equality depends only on type, so any
 * two NotApplicable objects are equal.
 */
package unnamed;

public final class NotApplicable extends MarkerBase {
   public static final NotApplicable INSTANCE = new NotApplicable(null);
   @Override
   public final boolean equals(Object other) {
      boolean same;
      if (this == other) {
         same = true;
      } else if (!(other instanceof NotApplicable)) {
         same = false;
      } else {
         same = true;
      }

      return same;
   }

   @Override
   public final int hashCode() {
      // A fixed hash keeps hashCode consistent with the type-only equals.
      return 750303216;
   }

   @Override
   public final String toString() {
      return "NA";
   }

   public NotApplicable(DefaultArgs defaultArgs) {
      super(defaultArgs);
   }
}
