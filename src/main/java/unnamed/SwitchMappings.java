/*
 * Builds a lookup table sized by the values of ApplicationValidator.enumValues(3), setting slot 0
 * to 1 and leaving the other slots at 0.
 */
package unnamed;

public abstract class SwitchMappings {

    static {
        final int[] mapping = new int[ApplicationValidator.enumValues(3).length];
        try {
            mapping[0] = 1;
        } catch (NoSuchFieldError ignored) {

        }
        mappings = mapping;
    }

    public static final int[] mappings;
}
