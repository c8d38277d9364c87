/*
 * Both constructors hand zero to the SequenceUtilsKt superclass constructor.
 */
package unnamed;

public class BaseSizeHolder extends SequenceUtilsKt {

    public BaseSizeHolder(int value) {
        super(0);
    }

    public BaseSizeHolder() {
        super(0);
    }
}
