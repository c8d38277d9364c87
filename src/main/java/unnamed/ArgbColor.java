/*
 * Immutable color holding one packed ARGB int, with shared transparent and opaque black instances.
 */
package unnamed;

public final class ArgbColor extends ColorValue {
    public static final ArgbColor TRANSPARENT = new ArgbColor(0);
    public static final ArgbColor BLACK = new ArgbColor(0xFF000000);

    public final int value;

    public ArgbColor(int value) {
        this.value = value;
    }

    @Override
    public String toString() {
        // Pads to eight hex digits, so BLACK prints as #ff000000.
        return String.format("#%08x", this.value);
    }
}
