/*
 * Successful validation result that carries a type string, with value equality on that string.
 */
package unnamed;

public final class ValidatedTypeSuccess implements ValidationResult {
    public final String validatedType;

    /**
     * A null string is accepted here, but equals and hashCode then throw NullPointerException.
     */
    public ValidatedTypeSuccess(String str) {
        this.validatedType = str;
    }

    @Override
    public final boolean equals(Object obj) {
        // A fast path for identity; otherwise it equals only another ValidatedTypeSuccess whose
        // string is equal, never any other ValidationResult.
        if (this != obj) {
            if (obj instanceof ValidatedTypeSuccess) {
                ValidatedTypeSuccess validatedTypeSuccess = (ValidatedTypeSuccess) obj;
                if (this.validatedType.equals(validatedTypeSuccess.validatedType)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Consistent with equals, since both depend only on validatedType.
        return this.validatedType.hashCode();
    }

    @Override
    public final String toString() {
        return CommonUtils3.concatThreeStrings("Success(validatedType=", this.validatedType, ")");
    }
}
