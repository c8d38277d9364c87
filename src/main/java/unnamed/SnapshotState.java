/*
 * Value object that takes its five fields from a Builder, with equality and hashing computed over
 * the same fields in the same order.
 */
package unnamed;

import java.util.Arrays;

public final class SnapshotState {
   public final Key3 key;
   public final Boolean flag;
   public final Token token;
   public final vnc firstValue;
   public final vnc secondValue;

   /**
    * Each builder field is cast to its declared type; a null passes through, and a value of
    * another type throws ClassCastException.
    */
   public SnapshotState(Builder builder) {
      this.key = (Key3) builder.key;
      this.flag = (Boolean) builder.flag;
      this.token = (Token) builder.token;
      this.firstValue = (vnc) builder.firstValue;
      this.secondValue = (vnc) builder.secondValue;
   }

   @Override
   public final boolean equals(Object object) {
      // Identity short-circuit; null is unequal because instanceof fails on null.
      if (object == this) {
         return true;
      } else if (!(object instanceof SnapshotState)) {
         return false;
      } else {
         SnapshotState snapshotState = (SnapshotState) object;

         // Compares the fields pairwise through ObjectMath.equalsNullable and stops at the first
         // mismatch.
         return ObjectMath.equalsNullable(this.key, snapshotState.key) &&
                 ObjectMath.equalsNullable(
                         null,
                         null
                 ) &&
                 ObjectMath.equalsNullable(this.flag, snapshotState.flag) &&
                 ObjectMath.equalsNullable(
                         null,
                         null
                 ) &&
                 ObjectMath.equalsNullable(
                         this.token,
                         snapshotState.token
                 ) &&
                 ObjectMath.equalsNullable(
                         this.firstValue,
                         snapshotState.firstValue
                 ) &&
                 ObjectMath.equalsNullable(
                         this.secondValue,
                         snapshotState.secondValue
                 );
      }
   }

   @Override
   public final int hashCode() {
      // Arrays.hashCode combines the entries in order and counts a null as 0; keep this array in
      // step with the fields compared in equals, or equal states can hash differently.
      return Arrays.hashCode(
              new Object[]{
                      this.key,
                      null,
                      this.flag,
                      null,
                      this.token,
                      this.firstValue,
                      this.secondValue
              }
      );
   }
}
