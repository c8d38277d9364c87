/*
 * Declares a single no-argument, no-result operation named dispose.
 */
package unnamed;

public interface Disposable {
  void dispose();
}
