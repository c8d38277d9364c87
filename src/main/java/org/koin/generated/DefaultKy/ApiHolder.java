/*
 * Holds one non-null AuthTokenStore; getClass() rejects null early.
 */
package org.koin.generated.DefaultKy;

public final class ApiHolder {
    public final AuthTokenStore api;

    public ApiHolder(AuthTokenStore api) {
        api.getClass();
        this.api = api;
    }
}
