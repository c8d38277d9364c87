/*
 * Declares an EnumType subclass with one shared instance, FUNCTION, built under the BUILT_INS path
 * root.
 */
package unnamed;

public final class FunctionType extends EnumType {
    public FunctionType(PathNode pathNode, String name, int n) {
        super(pathNode, name, n);
    }

    static {
        FUNCTION = new FunctionType(PathRoots.BUILT_INS, "Function", 254);
    }

    public static final FunctionType FUNCTION;
}
