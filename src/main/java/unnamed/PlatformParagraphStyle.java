/*
 * Value holding two paragraph settings, whether font padding is included and an emoji-support mode
 * code; it is compared and hashed on both, and the no-argument form gives false and 0.
 */
package unnamed;

public final class PlatformParagraphStyle {
   public final boolean includeFontPadding;
   public final int emojiSupportMatch;

   /**
    * The argument order is the emoji mode first and the padding flag second, the reverse of the
    * field order.
    */
   public PlatformParagraphStyle(int emojiSupportMatch, boolean includeFontPadding) {
      this.includeFontPadding = includeFontPadding;
      this.emojiSupportMatch = emojiSupportMatch;
   }

   public PlatformParagraphStyle() {
      this.includeFontPadding = false;
      this.emojiSupportMatch = 0;
   }

   @Override
   public final boolean equals(Object other) {
      boolean result = true;
      if (this == other) {
         return true;
      } else if (!(other instanceof PlatformParagraphStyle)) {
         return false;
      } else {
         PlatformParagraphStyle style = (PlatformParagraphStyle) other;
         if (this.includeFontPadding != style.includeFontPadding) {
            return false;
         } else {
            if (this.emojiSupportMatch != style.emojiSupportMatch) {
               result = false;
            }

            return result;
         }
      }
   }

   @Override
   public final int hashCode() {
      // The hash is the emoji code plus 31 times the boolean's hash; for example, (0, true) gives
      // 0 + 1231 × 31 = 38161.
      return Integer.hashCode(this.emojiSupportMatch) + Boolean.hashCode(this.includeFontPadding) * 31;
   }

   @Override
   public final String toString() {
      // The emoji mode is printed through uo3.a, not as the raw integer.
      return "PlatformParagraphStyle(includeFontPadding="
         + this.includeFontPadding
         + ", emojiSupportMatch="
         + uo3.a(this.emojiSupportMatch)
         + ")";
   }
}
