/*
 * Disposable element that also reports an integer index.
 */
package unnamed;

public interface Indexed extends Disposable, Element {
  int index();
}
