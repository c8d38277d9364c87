/*
 * Base type for a unit of work that subclasses define in run.
 */
package unnamed;

public abstract class Task2 {
    public abstract void run();
}
