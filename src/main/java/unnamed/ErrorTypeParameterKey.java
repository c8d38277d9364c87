/*
 * Type key identified only by an integer index. Its toString builds its text from a fixed prefix,
 * the index and a closing bracket.
 */
package unnamed;

public final class ErrorTypeParameterKey implements TypeKey {

    public final int index;

    public ErrorTypeParameterKey(int index) {
        this.index = index;
    }

    @Override
    public final String toString() {
        return CommonUtils3.appendIntCharToString(new StringBuilder("[Error type parameter "), this.index, ']');
    }
}
