/*
 * Value wrapper around an integer autofill type. Two instances are equal exactly when their
 * integers match, and the hash and text form are derived from that integer alone.
 */
package unnamed;

public final class AndroidContentDataType {
    public final int androidAutofillType;

    public AndroidContentDataType(int androidAutofillType) {
        this.androidAutofillType = androidAutofillType;
    }

    @Override
    public final boolean equals(Object other) {
        // Null or any other type compares unequal, because instanceof is false for them.
        if (other instanceof AndroidContentDataType) {
            if (androidAutofillType == ((AndroidContentDataType) other).androidAutofillType) {
                return true;
            } else return false;
        } else return false;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(androidAutofillType);
    }

    @Override
    public final String toString() {
        return CommonUtils3.appendIntAndChar("AndroidContentDataType(androidAutofillType=", androidAutofillType, ')');
    }
}
