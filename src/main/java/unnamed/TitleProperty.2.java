package unnamed;

import ru.talvira.api.model.ApiMapPartner;

public final class TitleProperty extends PropertyReference3 {
    public static final TitleProperty INSTANCE = new TitleProperty(ApiMapPartner.class, "title", "getTitle()Ljava/lang/String;", 0);

    /**
     * Throws ClassCastException unless obj is an ApiMapPartner.
     */
    @Override
    public final Object get(Object obj) {
        return ((ApiMapPartner) obj).getTitle();
    }

    public TitleProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
