/*
 * Returns the shared ToggleSettingsSerializer instance on every call.
 */
package org.koin.generated.DefaultKy;

import unnamed.Serializer;

public final class ToggleSettingsSerializerProvider {
    public final Serializer serializer() {
        return ToggleSettingsSerializer.INSTANCE;
    }
}
