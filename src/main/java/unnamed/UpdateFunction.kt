package unnamed

/**
 * Several coroutine bodies sharing one class: [variant] selects the body,
 * [label] is the point to resume at and the remaining fields hold captured and saved values.
 */
class UpdateFunction : SuspendTask, (Any?, Any?) -> Any? {
    /**
     * Resume point; 0 is a fresh start. A label a variant does not handle ends in an illegal-state
     * failure.
     */
    @JvmField
    var label: Int = 0

    /**
     * Fixed per instance; create passes it on to every copy.
     */
    @JvmField
    val variant: Int

    @JvmField
    var fourth: Any? = null

    /**
     * Set only by a constructor and carried into every copy made by create.
     */
    @JvmField
    val fifth: Any?

    @JvmField
    var first: Any? = null

    @JvmField
    var second: Any? = null

    @JvmField
    var third: Any? = null

    /**
     * Holds the scope or value from create in most variants, and is reused as a save slot across
     * suspensions.
     */
    @JvmField
    var receiver: Any? = null

    /**
     * Used for variants 6 and 8, which need a single captured value.
     */
    constructor(captured: Any?, completion: TaskContinuation, variant: Int) : super(2, completion) {
        this.variant = variant
        fifth = captured
    }

    /**
     * Used for variants 4, 9 and 10.
     */
    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        fourth: Any?,
        fifth: Any?,
        completion: TaskContinuation,
        variant: Int
    ) : super(2, completion) {
        this.variant = variant
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
        this.fifth = fifth
    }

    /**
     * Returns a new instance at label 0 carrying the same captured values, so every run starts
     * from the beginning. The incoming value goes to receiver, or to third for variants 2 and 5;
     * variants 3, 7 and 8 drop it.
     */
    override fun create(value: Any?, completion: TaskContinuation): TaskContinuation {
        when (variant) {
            // Variants 0-9 and the rest are cut (see invokeSuspend).
            else -> ErrorReporter.report()
        }
    }

    /**
     * Variant 2 passes p1 uncast because it is the data to migrate, not a scope. Each call builds
     * a fresh copy at label 0, so this instance can be invoked again.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val value = if (variant == 2) p1 else p1 as TaskScope?
        return (create(value, p2 as TaskContinuation) as UpdateFunction).invokeSuspend(Unit)
    }

    /**
     * Returns COROUTINE_SUSPENDED while waiting. Before each suspension, everything needed later
     * is saved into fields and label is set to the resume point. Each resume starts with
     * throwOnFailure, so a failed step rethrows there.
     */
    override fun invokeSuspend(result: Any?): Any? {
        when (variant) {
            // 0: AddAReviewScreen's image upload; its body is in that screen (uploadImage: status-reviews).
            // 1: kotlinx.coroutines code (forwarding channel values to a handler), merged in by R8; the library provides it.
            // 2: DataStore code (SharedPreferences migration and cleanup), merged in by R8; the library provides it.
            // 3: another version's registration validation (RegistrationModel, RegisterValidation exist nowhere; nothing creates this kind).
            // 4: an image preload (PreloadImageTask, PreloadOptions exist nowhere; nothing creates this kind).
            // 5: PartnerDetailsScreen's partner load under a mutex; its body is in that screen (load: status-partners).
            // 6: the partner details load (partner, then reviews and promotions in parallel) lives in PartnerDetailsScreen.load().
            // 7: CameraX camera-pipe code (still capture request resubmit), merged in by R8; the library provides it.
            // 8: CameraX camera-pipe code (capture request queue drain), merged in by R8; the library provides it.
            // 9: a gesture handler run on a shared flow (GestureTracker, GestureHandlerTask exist nowhere; nothing creates this kind).
            // else: CameraX camera-pipe code (stream surfaces setup), merged in by R8; the library provides it.
            else -> ErrorReporter.report()
        }
    }
}
