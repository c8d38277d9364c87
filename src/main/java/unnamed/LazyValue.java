/*
 * A ServiceHolder subtype that declares no members of its own.
 */
package unnamed;

public interface LazyValue extends ServiceHolder {
}
