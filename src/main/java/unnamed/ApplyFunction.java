/*
 * Single-method contract that maps one untyped input object to one untyped result.
 */
package unnamed;

public interface ApplyFunction {
    Object apply(Object t);
}
