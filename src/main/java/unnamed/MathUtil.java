package unnamed;

public class MathUtil {
   // Shifts value by one modulus before taking the remainder; a zero modulus yields 0.
   public static int floorMod(int value, int modulus) {
      int result;
      if (modulus != 0) {
         // Correct only for value >= -modulus; for example floorMod(-1, 5) is 4, but floorMod(-7,
         // 5) is -2.
         result = (value + modulus) % modulus;
      } else {
         result = 0;
      }

      return result;
   }
}
