/*
 * Enum of three resolution modes, each exposing a fixed number from 0 to 2 through getNumber.
 */
package unnamed;

public enum ClassNameResolution implements NumberedEnum {
    NONE(0),
    INTERNAL_TO_CLASS_ID(1),
    DESC_TO_CLASS_ID(2);

    public final int number;

    private ClassNameResolution(int number) {
        this.number = number;
    }

    @Override
    public final int getNumber() {
        return this.number;
    }
}
