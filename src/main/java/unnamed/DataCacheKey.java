/*
 * Cache key built from two DigestKeys, a source key and a signature, so two keys match only when
 * both parts match. equals, hashCode and updateDigest all use the two parts in the same roles,
 * which keeps the hash and the digest consistent with equality.
 */
package unnamed;

import java.security.MessageDigest;

public final class DataCacheKey implements DigestKey {

    public final DigestKey sourceKey;

    public final DigestKey signature;

    public DataCacheKey(DigestKey sourceKey, DigestKey signature) {
        this.sourceKey = sourceKey;
        this.signature = signature;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof DataCacheKey) {
            DataCacheKey dataCacheKey = (DataCacheKey) obj;
            if (sourceKey.equals(dataCacheKey.sourceKey) && signature.equals(dataCacheKey.signature)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Example: a source hash of 2 and a signature hash of 5 give 2*31+5 = 67. Weighting the
        // source by 31 means swapping the two parts usually changes the hash.
        return signature.hashCode() + (sourceKey.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "DataCacheKey{sourceKey=" + sourceKey + ", signature=" + signature + "}";
    }

    @Override
    public final void updateDigest(MessageDigest messageDigest) {
        // The source is written before the signature. Changing this order changes every digest
        // produced.
        sourceKey.updateDigest(messageDigest);
        signature.updateDigest(messageDigest);
    }
}
