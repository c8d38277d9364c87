package unnamed;

public final class LocalScope extends ConfigCategory {
    /**
     * Shared instance named "local" that is not read-only.
     */
    public static final LocalScope LOCAL = new LocalScope("local", false);

    public LocalScope(String name, boolean isReadOnly) {
        super(name, isReadOnly);
    }
}
