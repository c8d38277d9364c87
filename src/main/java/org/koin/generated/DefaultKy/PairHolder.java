/*
 * Keeps a non-null CacheStore. The constructor also rejects a null AppTokenService but does not
 * store it.
 */
package org.koin.generated.DefaultKy;

public final class PairHolder {
    public final CacheStore first;

    public PairHolder(CacheStore first, AppTokenService second) {
        first.getClass();
        second.getClass();
        this.first = first;
    }
}
