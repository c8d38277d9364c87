/*
 * The reaction kinds, each paired with its lowercase wire string.
 */
package unnamed;

public enum ReactionType {
    Heart("heart"),

    Revert("revert");

    public final String value;
    ReactionType(String value) {
        this.value = value;
    }
}
