/*
 * Returns SIDPreferencesSerializer.INSTANCE on each call and creates nothing new.
 */
package org.koin.generated.DefaultKy;

import unnamed.ju5;

public final class TokenSerializerAccessor {
    public final ju5 serializer() {
        return SIDPreferencesSerializer.INSTANCE;
    }
}
