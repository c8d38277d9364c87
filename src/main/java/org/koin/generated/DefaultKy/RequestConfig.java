/*
 * Holds a request's name and path, set once at construction. It also holds a mutable timeoutMillis
 * and retryCount, starting at 10000 and 10, and a StringValidator created per instance.
 */
package org.koin.generated.DefaultKy;

public final class RequestConfig {
    public final String name;
    public final StringValidator store;
    public long timeoutMillis;
    public int retryCount;
    public final String path;

    public RequestConfig(String name, String path) {
        this.name = name;
        this.path = path;
        this.retryCount = 10;
        this.store = new StringValidator();
        this.timeoutMillis = 10000L;
    }

    public final String getName() {
        return this.name;
    }

    public final StringValidator getStore() {
        return this.store;
    }
}
