/*
 * An immutable pair of an AppScopeHolder key and an AuthService value, both fixed at construction.
 */
package org.koin.generated.DefaultKy;

public final class ServicePair2 {
    public final AppScopeHolder key;
    public final AuthService value;

    public ServicePair2(AppScopeHolder alphaKey, AuthService alphaService) {
        this.key = alphaKey;
        this.value = alphaService;
    }
}
