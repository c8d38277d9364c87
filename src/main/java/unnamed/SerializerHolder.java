/*
 * Exposes one static serializer, a StaticProvidableValue built at class load from
 * DefaultValueFactory code 19.
 */
package unnamed;

public abstract class SerializerHolder {
    public static final StaticProvidableValue serializer;
    static {
        DefaultValueFactory factory = new DefaultValueFactory(19);
        serializer = new StaticProvidableValue(factory);
    }
}
