/*
 * Four priority levels declared in the order IMMEDIATE, HIGH, NORMAL, LOW.
 */
package unnamed;

public enum TaskPriority {
    IMMEDIATE,
    HIGH,
    NORMAL,
    LOW;

    TaskPriority() {
    }
}
