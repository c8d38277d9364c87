/*
 * Enumerates three delay choices, Nope, Instantly and Delayed, with ordinals zero to two.
 */
package unnamed;

public enum DelayPolicy {
    Nope,
    Instantly,
    Delayed;

    DelayPolicy() {
    }
}
