/*
 * Three priority levels, declared as DEFAULT, VERY_LOW, HIGHEST.
 */
package unnamed;

public enum Priority {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
