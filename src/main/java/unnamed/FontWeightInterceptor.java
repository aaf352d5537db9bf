/*
 * Value object carrying one font-weight adjustment; equality, hashing and the string form all
 * depend only on that int, so two instances with the same adjustment are interchangeable as keys.
 */
package unnamed;

public final class FontWeightInterceptor implements ResolveInterceptor {
   public final int fontWeightAdjustment;

   public FontWeightInterceptor(int fontWeightAdjustment) {
      this.fontWeightAdjustment = fontWeightAdjustment;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      }

      // A subclass cannot exist because the class is final, so this check alone makes equals
      // symmetric.
      if (!(other instanceof FontWeightInterceptor)) {
         return false;
      }

      FontWeightInterceptor interceptor = (FontWeightInterceptor)other;
      return this.fontWeightAdjustment == interceptor.fontWeightAdjustment;
   }

   @Override
   public final int hashCode() {
      return Integer.hashCode(this.fontWeightAdjustment);
   }

   @Override
   public final String toString() {
      return "AndroidFontResolveInterceptor(fontWeightAdjustment=" + this.fontWeightAdjustment + ")";
   }
}
