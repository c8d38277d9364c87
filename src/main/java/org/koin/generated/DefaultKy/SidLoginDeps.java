/*
 * Immutable bundle of a storage accessor, the auth state holder and a result reporter, each
 * assigned once from the constructor.
 */
package org.koin.generated.DefaultKy;

public final class SidLoginDeps {
    public final StorageAccessor storage;
    public final AuthStateHolder loginState;
    public final AuthResultReporter resultReporter;

    public SidLoginDeps(StorageAccessor loginConfig, AuthStateHolder loginState, AuthResultReporter sidLoginLauncher) {
        this.storage = loginConfig;
        this.loginState = loginState;
        this.resultReporter = sidLoginLauncher;
    }

}
