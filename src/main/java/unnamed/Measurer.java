/*
 * Contract for a fixed size and for a measure computed from two targets and a class descriptor.
 */
package unnamed;

public interface Measurer {
   int getSize();

   int measure(MeasureTarget first, MeasureTarget second, ClassDescriptor descriptor);
}
