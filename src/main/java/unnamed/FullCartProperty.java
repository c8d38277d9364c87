/*
 * Singleton property reference that reads the fullCart field of an AuthEvent; get casts its
 * argument, so any other type throws ClassCastException.
 */
package unnamed;

public final class FullCartProperty extends PriceFunction {
    public static final FullCartProperty fullCartProperty = new FullCartProperty(AuthEvent.class, "fullCart", "getFullCart()Ljava/lang/Boolean;", 0);

    public FullCartProperty(Class clz, String str, String str2, int i) {
        super(clz, str, str2, i);
    }

    @Override
    public final Object get(Object obj) {
        return ((AuthEvent) obj).fullCart;
    }
}
