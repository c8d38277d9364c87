/*
 * Provides a shared property reference named "id" for OfferCartProduct. Its get returns the id of
 * the nested product, not a field of OfferCartProduct itself.
 */
package unnamed;

public final class IdProperty2 extends PropertyReference3
{
    public static final IdProperty2 ID_PROPERTY;
    
    static {
        ID_PROPERTY = new IdProperty2(OfferCartProduct.class, "id", "getId()J", 0);
    }
    
    @Override
    public final Object get(final Object o) {
        return ((OfferCartProduct)o).product.id;
    }

    public IdProperty2(final Class ownerClass, final String name, final String signature, final int flags) {
        super(ownerClass, name, signature, flags);
    }
}
