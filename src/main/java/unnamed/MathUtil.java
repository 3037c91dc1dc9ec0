package unnamed;

public class MathUtil {
   // Takes the remainder with the sign of the modulus; a zero modulus yields 0.
   public static int floorMod(int value, int modulus) {
      int result;
      if (modulus != 0) {
         // For example floorMod(-1, 5) is 4 and floorMod(-7, 5) is 3.
         result = Math.floorMod(value, modulus);
      } else {
         result = 0;
      }

      return result;
   }
}
