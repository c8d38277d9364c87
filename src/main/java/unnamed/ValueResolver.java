/*
 * Single-method contract that produces a value when given a continuation callback.
 */
package unnamed;

public interface ValueResolver {
    Object resolve(ResumeCallback continuation);
}
