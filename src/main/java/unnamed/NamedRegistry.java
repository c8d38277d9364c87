/*
 * Finds a ReminderDatabase by name and reports whether the registry is ready.
 */
package unnamed;

public interface NamedRegistry {
    ReminderDatabase findByName(String name);
    boolean isReady();
}
