/*
 * ItemWithFixedId subtype with a single flag, filterIsSet. Equality and hashCode depend only on
 * that flag.
 */
package unnamed;

public final class ShowHint extends ItemWithFixedId {
   public final boolean filterIsSet;

   public ShowHint(boolean filterIsSet) {
      this.filterIsSet = filterIsSet;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ShowHint)) {
         return false;
      } else {
         ShowHint hint = (ShowHint)other;
         // Two hints are equal exactly when their flags match, which agrees with hashCode's use of
         // Boolean.hashCode.
         return this.filterIsSet == hint.filterIsSet;
      }
   }

   @Override
   public int hashCode() {
      return Boolean.hashCode(this.filterIsSet);
   }

   @Override
   public String toString() {
      // The flag is the only state shown in the text.
      return BuilderUtils.format("ShowHint(filterIsSet=", ")", this.filterIsSet);
   }
}
