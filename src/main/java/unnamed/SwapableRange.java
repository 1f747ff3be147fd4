/*
 * Keeps a pair of ints. Each update records its raw arguments in lastFirst and lastSecond and
 * routes them into primary and secondary, swapping them when reversed is set.
 */
package unnamed;

public final class SwapableRange {
   public boolean hasValue;
   public boolean reversed;
   public int spare2;
   public int spare1;
   public int primary;
   public int secondary;
   public int lastFirst;
   public int lastSecond;

   /**
    * With reversed true, update(3, Integer.MIN_VALUE) sets secondary to 3, leaves primary
    * unchanged, and still stores Integer.MIN_VALUE in lastSecond.
    */
   public final void update(int first, int second) {
      this.lastFirst = first;
      this.lastSecond = second;
      this.hasValue = true;
      // Integer.MIN_VALUE leaves the current value unchanged
      if (this.reversed) {
         if (second != Integer.MIN_VALUE) {
            this.primary = second;
         }

         if (first != Integer.MIN_VALUE) {
            this.secondary = first;
         }
      } else {
         if (first != Integer.MIN_VALUE) {
            this.primary = first;
         }

         if (second != Integer.MIN_VALUE) {
            this.secondary = second;
         }
      }

   }
}
