/*
 * Configures HTTP client builders with fixed timeouts, redirect following, connection retry and,
 * when one can be built, a TLS socket factory based on a custom X509 trust manager. The
 * constructor stores the settings and the trust-store provider and creates three holder objects
 * that each keep a reference to this factory. configureClient is static and takes the factory
 * explicitly. The trust manager is cached on the provider after the first success.
 */
package org.koin.generated.DefaultKy;

import java.security.SecureRandom;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import kotlin.Result.Failure;
import unnamed.HttpClientBuilder;
import unnamed.ResultCompanion;
import unnamed.ResultValue;

public final class HttpClientFactory implements AppTokenHolder {
    public final HttpSettings settings;
    public final ContainerDependency trustStoreProvider;
    public final PluginRegistrar trustManagerHolder;
    public final ScopeInvoker connectionHolder;
    public final ModuleAddAction clientHolder;

    public final ModuleAddAction getClientHolder() {
        return this.clientHolder;
    }

    public HttpClientFactory(HttpSettings settings, ContainerDependency trustStoreProvider) {
        settings.getClass();
        trustStoreProvider.getClass();
        this.settings = settings;
        this.trustStoreProvider = trustStoreProvider;
        this.trustManagerHolder = new PluginRegistrar(this);
        this.connectionHolder = new ScopeInvoker(this);
        this.clientHolder = new ModuleAddAction(this);
    }

    public static final HttpClientBuilder configureClient(HttpClientFactory factory, HttpClientBuilder builder) {
        try {
            factory.getClass();
            TimeUnit timeUnit = TimeUnit.MILLISECONDS;
            // Connect, read and write timeouts are each 15000 ms, that is 15 seconds.
            builder.connectTimeout(15000L, timeUnit);
            builder.readTimeout(15000L, timeUnit);
            builder.writeTimeout(15000L, timeUnit);
            builder.followRedirects = true;
            builder.followSslRedirects = true;
            ContainerDependency containerDependency = factory.trustStoreProvider;
            containerDependency.getClass();
            Object obj;
            try {
                ResultCompanion companion = ResultValue.Companion;
                // The trust manager is built only while the cached value is null; a successful
                // result is stored, so later calls reuse it, while a thrown error leaves the cache
                // null and the next call tries again.
                Object obj2 = containerDependency.cachedTrustManager;
                if (obj2 == null) {
                    X509TrustManager created = containerDependency.createTrustManager(containerDependency.trustSource);
                    obj2 = created;
                    containerDependency.cachedTrustManager = created;
                }
                obj = obj2;
            } catch (Throwable th) {
                ResultCompanion companion = ResultValue.Companion;
                obj = new Failure(th);
            }
            // A failure becomes null, so the builder keeps its default TLS setup instead of
            // stopping configuration.
            if (obj instanceof Failure) {
                obj = null;
            }
            X509TrustManager x509TrustManager = (X509TrustManager) obj;
            if (x509TrustManager != null) {
                SSLContext sSLContext = SSLContext.getInstance("TLS");
                sSLContext.init(null, new TrustManager[]{x509TrustManager}, new SecureRandom());
                SSLSocketFactory socketFactory = sSLContext.getSocketFactory();
                socketFactory.getClass();
                builder.sslSocketFactory(socketFactory, x509TrustManager);
            }
            builder.retryOnConnectionFailure = true;
            return builder;
        } catch (Throwable th) {
            // Checked exceptions from SSLContext.getInstance or init are rethrown unchanged
            // without being declared.
            throw sneakyThrow(th);
        }
    }

    public final PluginRegistrar getTrustManagerHolder() {
        return this.trustManagerHolder;
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
