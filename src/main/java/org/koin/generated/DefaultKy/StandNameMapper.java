/*
 * Maps each StandName to its stand configuration singleton; the ESA stands reuse the cloud
 * configurations, IFT with IFT and PSI with PSI.
 */
package org.koin.generated.DefaultKy;

import sid.sdk.global.models.StandName;

import unnamed.ReportErrorHolder;

public abstract class StandNameMapper {
    public static final StandConfig map(StandName standName) {
        switch (standName) {
            case CLOUD_IFT:
                return CloudIftConfig.INSTANCE;
            case CLOUD_PSI:
                return CloudPsiConfig.INSTANCE;
            case ESA_IFT:
                return CloudIftConfig.INSTANCE;
            case ESA_PSI:
                return CloudPsiConfig.INSTANCE;
            case PROM:
                return PromConfig.INSTANCE;
            case LOCAL:
                return LocalConfig.INSTANCE;
            default:
                // This runs only for a value not listed above: the unreachable report fires, then
                // null is returned. A null argument throws NullPointerException at the switch.
                ReportErrorHolder.reportUnreachable();
                return null;
        }
    }
}
