/*
 * Interface exposing the shared ConfigDefaults instance as a constant default provider.
 */
package unnamed;

public interface ConfigHolder {
    public static final ConfigDefaults DEFAULT_PROVIDER = ConfigDefaults.INSTANCE;
}
