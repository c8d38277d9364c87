/*
 * Singleton ConsumerBiFunction; its class initializer also calls
 * ExtensionRegistry2.of("clientMetrics"), and handleError always throws what newClassCastException
 * builds.
 */
package unnamed;

public final class ClientMetricsLogger implements ConsumerBiFunction {

    public static final ClientMetricsLogger INSTANCE;

    static {
        INSTANCE = new ClientMetricsLogger();
        ExtensionRegistry2.of("clientMetrics");
    }

    @Override
    public void handleError(Object object, Object throwable) {
        throw CommonUtils3.newClassCastException(object);
    }
}
