/*
 * Turns a TransformSource into an Object; its single method allows lambda implementations.
 */
package unnamed;

public interface ValueTransformer {
    Object transform(TransformSource object);
}
