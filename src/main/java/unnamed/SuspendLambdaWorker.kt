package unnamed

/**
 * Several suspend lambda bodies merged into one class; [caseIndex] selects the body that runs.
 */
class SuspendLambdaWorker : SuspendLambdaBase, (Any?, Any?) -> Any? {

    /**
     * Resume point. 0 means not started, 1 or 2 means resuming after that suspension, and any
     * other value fails.
     */
    @JvmField
    var label: Int = 0

    /**
     * Fixed per instance. Values not listed in create run as case 29.
     */
    @JvmField
    val caseIndex: Int

    /**
     * Mutable because several bodies reuse it to carry a scope, a handler or an iterator across a
     * suspension, or clear it to drop a reference.
     */
    @JvmField
    var first: Any? = null

    @JvmField
    val second: Any?

    constructor(first: Any?, second: Any?, completion: ContinuationHandle?, caseIndex: Int) : super(2, completion) {
        this.caseIndex = caseIndex
        this.first = first
        this.second = second
    }

    /**
     * Leaves first null; create fills it afterwards for the cases that read the invoke argument.
     */
    constructor(second: Any?, completion: ContinuationHandle?, caseIndex: Int) : super(2, completion) {
        this.caseIndex = caseIndex
        this.second = second
    }

    override fun create(value: Any?, completion: ContinuationHandle): ContinuationHandle {
        return when (caseIndex) {
            // Cases 0-28 are cut (see invokeSuspend); every kind runs as case 29.
            else -> SuspendLambdaWorker(second, completion, 29).also { it.first = value }
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // A fresh instance per call makes every invocation start at label 0 with its own state;
        // the initial result is Unit.
        return (create(p1, p2 as ContinuationHandle) as SuspendLambdaWorker).invokeSuspend(Unit)
    }

    @Suppress("UNCHECKED_CAST")
    override fun invokeSuspend(result: Any?): Any? {
        return when (caseIndex) {
            // 0: a delivery payment limit request (getDeliveryPaymentLimit; nothing creates this kind).
            // 1: a promotion image preload (ImageCachePolicy exists nowhere; nothing creates this kind).
            // 2: a review event dispatch (ReviewEvent, ReviewEventHandler exist nowhere; nothing creates this kind).
            // 3: CameraX camera-pipe code (a pruning processing queue), merged in by R8; the library provides it.
            // 4: Coil code (an image loader executing a request), merged in by R8; the library provides it.
            // 5: ReminderDetailsScreen's schedule progress revert and reload; its body is in that screen (toggleDose, loadReminder).
            // 6: ReminderDetailsScreen's reminder load at a time; its body is in that screen (loadReminder).
            // 7: ReminderDetailsScreen's reminder load and bind; its body is in that screen (loadReminder).
            // 8: ReminderListScreen's reminders load; its body is in that screen (launchScope().launch).
            // 9: ReminderProductSelectScreen's products load; its body is in that screen (launchLoad).
            // 10: Firebase Sessions code (its settings cache update), merged in by R8; the library provides it.
            // 11: RemoveAccountConfirmScreen's account removal; its body is in that screen.
            // 12: the review complaint submit; its body is in unnamed/ReportController.
            // 13: Compose material code (RippleNode collecting interactions), merged in by R8; the library provides it.
            // 14: Room code (a transaction element checked in the coroutine context), merged in by R8; the library provides it.
            // 15: Compose foundation code (a masked float delta dispatched after a timed flag), merged in by R8; the library provides it.
            // 16: a category access restriction request (ApiCategoryHolder, AccessRestriction exist nowhere; nothing creates this kind).
            // 17: Firebase Sessions code (a session update broadcast), merged in by R8; the library provides it.
            // 18: kotlinx.coroutines code (a reference-counted consumer loop over a channel), merged in by R8; the library provides it.
            // 19: a delivery info event forwarder (EventStream, ForwardingCollector exist nowhere; nothing creates this kind).
            // 20: Compose animation code (a float animator animated to 0 with a spec), merged in by R8; the library provides it.
            // 21: a profile update request (ProfileHolder exists nowhere; nothing creates this kind).
            // 22: kotlinx.coroutines code (an action run after a job is joined), merged in by R8; the library provides it.
            // 23: kotlinx.coroutines code (joining queued jobs one at a time), merged in by R8; the library provides it.
            // 24: another version's experiment tracker (ExperimentState, AppStateHolder, TrackDeviceExperiment: not joined).
            // 25: another version's device registration (AppStateHolder, RegisterDeviceRequest exist nowhere; nothing creates this kind).
            // 26: Room code (an invalidation tracker refresh with a completion callback), merged in by R8; the library provides it.
            // 27: kotlinx.coroutines code (emitting one value to a flow collector), merged in by R8; the library provides it.
            // 28: kotlinx.coroutines code (a block completing a deferred result), merged in by R8; the library provides it.
            // 29 (every kind, see create): UserReviewsScreen's first load (review counts, reply counters); its body is in that screen (loadFirst).
            else -> ErrorReporter.report()
        }
    }
}
