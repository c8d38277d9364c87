/*
 * Encoder whose a method always throws the ClassCastException made by
 * CommonUtils3.newClassCastException for the given object.
 */
package unnamed;

public final class UnsupportedEncoder implements gj7 {
    public static final UnsupportedEncoder INSTANCE;

    static {
        INSTANCE = new UnsupportedEncoder();
        ColorSpaceUtils.frozenCopy(ColorSpaceUtils.propertyMap(zec.class, new udc(1)));
    }

    @Override
    public final void a(final Object o, final Object o2) {
        throw CommonUtils3.newClassCastException(o);
    }
}
