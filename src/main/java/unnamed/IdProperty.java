/*
 * Singleton property reference that reads an IdentifiedItem's id and boxes the primitive long into
 * a Long on every get.
 */
package unnamed;

public final class IdProperty extends PriceFunction {
    public static final IdProperty idProperty = new IdProperty(IdentifiedItem.class, "id", "getId()J", 0);

    public IdProperty(Class clz, String str, String str2, int i) {
        super(clz, str, str2, i);
    }

    @Override
    public final Object get(Object obj) {
        return Long.valueOf(((IdentifiedItem) obj).id);
    }
}
