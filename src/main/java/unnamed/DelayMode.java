/*
 * Three delay modes, in ordinal order Nope, Instantly, Delayed.
 */
package unnamed;

public enum DelayMode {
    Nope,
    Instantly,
    Delayed
}
