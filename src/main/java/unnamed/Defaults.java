/*
 * Holds one shared default FlagHolder, built with the value 13.
 */
package unnamed;

public abstract class Defaults {
    public static final FlagHolder DEFAULT = new FlagHolder(13);
}
