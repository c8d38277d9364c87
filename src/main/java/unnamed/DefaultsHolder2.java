/*
 * Publishes the registry's default instance as a constant for any implementer.
 */
package unnamed;

public interface DefaultsHolder2 {
    public static final DataSourceRegistry defaultStyle = DataSourceRegistry.DEFAULT;
}
