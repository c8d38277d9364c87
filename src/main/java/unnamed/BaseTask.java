/*
 * Abstract base type that implements TaskListener and adds no members of its own.
 */
package unnamed;

public abstract class BaseTask implements TaskListener {
}
