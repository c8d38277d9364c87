package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

/**
 * One suspend function whose behaviour is chosen by caseId. Each branch casts arg1 to arg5 and the
 * receiver to its own types, so a constructor call must pass arguments in the order its case reads
 * them.
 */
class MultiStepSuspendLambda private constructor(
    private val caseId: Int,
    private val arg1: Any?,
    private val arg2: Any?,
    private val arg3: Any?,
    private val arg4: Any?,
    private val arg5: Any?,
) : suspend (Any?) -> Any? {

    constructor(arg1: Any?, arg2: Any?, arg3: Any?, caseId: Int) :
        this(caseId, arg1, arg2, arg3, null, null)

    constructor(arg1: Any?, arg2: Any?, arg3: Any?, arg4: Any?, caseId: Int) :
        this(caseId, arg1, arg2, arg3, arg4, null)

    /**
     * A lone block always selects case 5, the flow that re-emits the block's result.
     */
    constructor(block: () -> Any?) : this(5, block, null, null, null, null)

    override suspend fun invoke(receiver: Any?): Any? {
        return when (caseId) {
            // 0: another version's analog replacement on the pharmacy selector (loadJobs, loadedPharmacies, AnalogReplaceListener exist nowhere; the program's APharmacySelectorScreen keeps analogJobs as a map; nothing creates this kind).
            // 1: another version's cart context change in MainUI (showError, sendEvent, UiEvent exist nowhere; nothing creates this kind).
            // 2: another version's PickupConfirmScreen e-mail confirmation check (checkEmailConfirmation, openEmailConfirmation, ConfirmEmailPendingBottomSheet exist nowhere; nothing creates this kind).
            // 3: another version's screen builder (RouteEntry, RouterHandle, LoginState, ScreenBuilder exist nowhere; nothing calls its typed constructor, dropped with it).
            // 4: Compose runtime code (Recomposer.runRecomposeAndApplyChanges registering its runner), merged in by R8; the library provides it.
            // 5: Compose runtime code (snapshotFlow re-emitting on changed reads), merged in by R8; the library provides it.
            // else: Compose foundation code (draggable scrolling by drag events), merged in by R8; the library provides it.
            else -> ErrorReporter.report()
        }
    }

    private fun isActive(s: CoroutineScope): Boolean {
        return s.isActive
    }
}
