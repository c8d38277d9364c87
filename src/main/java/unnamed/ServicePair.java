package unnamed;

/**
 * Immutable holder that keeps a ServiceHandle and a ServiceSource together as one value.
 */
public final class ServicePair {

    public final ServiceHandle handle;

    public final ServiceSource source;

    public ServicePair(ServiceHandle serviceHandle, ServiceSource serviceSource) {
        this.handle = serviceHandle;
        this.source = serviceSource;
    }
}
