/*
 * Abstract base that keeps one ScreenBinding, fixed at construction, for subclasses.
 */
package unnamed;

public abstract class BindingHolder {
   public final ScreenBinding binding;

   public BindingHolder(ScreenBinding binding) {
      this.binding = binding;
   }
}
