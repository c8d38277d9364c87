/*
 * Declares continuation-passing operations for a session: launching a block, awaiting readiness,
 * mapping updates and consuming them, plus a scope accessor.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public interface CoroutineSession
{
    Object launchAsync(Function2 block, Continuation2 $completion);

    Flow2 getScope();

    Object awaitReady(Continuation2 $completion);

    Object mapUpdates(Function1 mapper, Continuation2 $completion);

    Object consume(RegionSelectCoroutine consumer);
}
