/*
 * Singleton supplier that hands out one ConfigDefaults instance kept in a ValueHolder. prefetch
 * only reads the holder, which forces the class and its INSTANCE to be initialized.
 */
package unnamed;

public final class ConfigDefaultsSupplier implements ValueSupplier {
    public static final ConfigDefaultsSupplier INSTANCE = new ConfigDefaultsSupplier();
    public final ValueHolder holder = new ValueHolder(new ConfigDefaults());

    public ConfigDefaultsSupplier() {
    }

    public static void prefetch() {
        ConfigDefaults defaults = (ConfigDefaults) INSTANCE.holder.value;
    }

    @Override
    public final Object get() {
        return (ConfigDefaults) this.holder.value;
    }
}
