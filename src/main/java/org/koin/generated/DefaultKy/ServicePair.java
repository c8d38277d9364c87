/*
 * Pairs a device-info provider as primary with a locale provider as secondary; both references are
 * fixed at construction.
 */
package org.koin.generated.DefaultKy;

public final class ServicePair implements ServiceProvider {
    public final SecondaryProvider secondary;
    public final PrimaryProvider primary;

    public ServicePair(final DeviceInfoProvider primary, final LocaleProvider secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }
}
