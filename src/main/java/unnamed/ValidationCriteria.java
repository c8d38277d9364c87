/*
 * Value class of two booleans, checkBack and checkFront, with value equality, hashing and a
 * readable string.
 */
package unnamed;

public final class ValidationCriteria {

    public final boolean checkBack;
    public final boolean checkFront;

    public ValidationCriteria(boolean checkBack, boolean checkFront) {
        this.checkBack = checkBack;
        this.checkFront = checkFront;
    }

    @Override
    public boolean equals(Object other) {
        // The same instance is equal at once; otherwise the other object must be a
        // ValidationCriteria with both flags matching.
        if (this != other) {
            if (other instanceof ValidationCriteria) {
                ValidationCriteria criteria = (ValidationCriteria)other;
                if (this.checkBack != criteria.checkBack) {
                    return false;
                }

                if (this.checkFront != criteria.checkFront) {
                    return false;
                }

                return true;
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false, so (true, false) hashes to 1231
        // * 31 + 1237 = 39398.
        int result = Boolean.hashCode(this.checkBack) * 31;
        return result + Boolean.hashCode(this.checkFront);
    }

    @Override
    public String toString() {
        // Produces for example "ValidationCriteria(checkBack=true, checkFront=false)".
        return CommonUtils3.appendBooleanAndChar(new StringBuilder("ValidationCriteria(checkBack=").append(this.checkBack).append(", checkFront="), this.checkFront, ')');
    }

}
