/*
 * Pairs an AuthMethod with the Function0 that performs it, as an AuthEntry value whose equality
 * and hash use both fields.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class AuthVariant implements AuthEntry {
    public final AuthMethod authVariant;
    public final Function0 doAuth;

    public AuthVariant(AuthMethod authVariant, Function0 doAuth) {
        this.authVariant = authVariant;
        this.doAuth = doAuth;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AuthVariant)) {
            return false;
        }
        AuthVariant other = (AuthVariant) obj;
        // The method is compared with == and the action through its own equals, matching
        // hashCode's use of both fields.
        return this.authVariant == other.authVariant && this.doAuth.equals(other.doAuth);
    }

    @Override
    public final int hashCode() {
        return (this.authVariant.hashCode() * 31) + this.doAuth.hashCode();
    }

    @Override
    public final String toString() {
        return "Variant(authVariant=" + this.authVariant + ", doAuth=" + this.doAuth + ")";
    }
}
