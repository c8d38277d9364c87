/*
 * Builds once, at class load, a map from five singleton instances to the indexes 0, 1 or 2, shared
 * through typeMap.
 */
package unnamed;

public abstract class TypeIndexMap {

    public static final MapBuilder typeMap;

    static {
        MapBuilder builder = new MapBuilder();
        builder.put(TracingEnum.INSTANCE, 0);
        builder.put(ProductSerializer.INSTANCE, 0);
        builder.put(UrlAdapter.INSTANCE, 1);
        builder.put(BuildFormat.INSTANCE, 1);
        builder.put(ReviewType.INSTANCE, 2);
        typeMap = builder.build();
    }
}
