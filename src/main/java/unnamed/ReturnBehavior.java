/*
 * Four return behaviours, each holding a fixed number equal to its declaration position, which
 * getNumber returns.
 */
package unnamed;

public enum ReturnBehavior implements NumberedEnum {
    RETURNS_CONSTANT(0),
    CALLS(1),
    RETURNS_NOT_NULL(2),
    RETURNS_RESULT_OF(3);

    public final int value;

    ReturnBehavior(int i) {
        this.value = i;
    }

    @Override
    public final int getNumber() {
        return this.value;
    }
}
