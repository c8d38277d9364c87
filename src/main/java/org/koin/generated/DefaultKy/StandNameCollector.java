/*
 * A flow collector that, for each emitted stand name, registers the name, sets the OIDC stand from
 * a mapping of it, and then chooses the click-stream stand group.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;

import sid.sdk.global.models.StandName;

import unnamed.ErrorReporter;
import unnamed.SuspendContinuation;
import unnamed.ValueCollector;

public final class StandNameCollector implements ValueCollector {
    public static final StandNameCollector INSTANCE = new StandNameCollector();

    @Override
    public final Object emit(Object obj, SuspendContinuation continuation) {
        StandName standName = (StandName) obj;
        StandRegistry.register(standName);
        ((StandsStorage) StandRegistry.stateHolder.getValue()).setOidcStand(StandNameMapper.map(standName));
        StandsStorage standsStorage = (StandsStorage) StandRegistry.stateHolder.getValue();
        // LOCAL and both IFT stands share the IFT group, PROM has its own, and both PSI stands use
        // the PSI group. Any other name is reported and returns null with no group set, although
        // its OIDC stand was already set.
        switch (standName) {
            case LOCAL:
            case ESA_IFT:
            case CLOUD_IFT:
                obj = IftStands.group;
                break;
            case PROM:
                obj = PromStands.group;
                break;
            case CLOUD_PSI:
            case ESA_PSI:
                obj = PsiStands.group;
                break;
            default:
                ErrorReporter.report();
                return null;
        }
        standsStorage.setClickStreamStands((StandGroup) obj);
        return Unit.INSTANCE;
    }
}
