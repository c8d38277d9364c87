/*
 * Holds one Waiter and prints it as WaiterEB( followed by the waiter and ).
 */
package unnamed;

public final class WaiterEb {
   public final Waiter waiter;

   public WaiterEb(Waiter waiter) {
      this.waiter = waiter;
   }

   @Override
   public String toString() {
      return "WaiterEB(" + this.waiter + ")";
   }
}
