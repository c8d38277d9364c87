/*
 * Null check only: checkNotNull throws NullPointerException for a null string and does nothing
 * else.
 */
package org.koin.generated.DefaultKy;

public final class StringValidator {

    public final void checkNotNull(String value) {
        value.getClass();
    }

    public StringValidator() {}
}
