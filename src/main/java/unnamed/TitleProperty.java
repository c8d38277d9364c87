/*
 * Singleton property reference that reads the title of an ApiMapPartner. get casts its argument,
 * so any other type throws ClassCastException.
 */
package unnamed;

import ru.talvira.api.model.ApiMapPartner;

public final class TitleProperty extends PriceFunction {
    public static final TitleProperty INSTANCE = new TitleProperty(ApiMapPartner.class, "title", "getTitle()Ljava/lang/String;", 0);

    public TitleProperty(Class cls, String str, String str2, int i) {
        super(cls, str, str2, i);
    }

    @Override // unnamed.PriceFunction
    public final Object get(Object obj) {
        return ((ApiMapPartner) obj).getTitle();
    }
}
