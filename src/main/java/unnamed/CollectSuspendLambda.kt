/*
 * Implements, as a hand-built state machine, the two suspend bodies behind a latest-value flow
 * transform. create copies the shared fields into a fresh instance, and invoke casts its arguments
 * and starts that instance through invokeSuspend. The label field records whether the single
 * suspending call was already issued, so a later resume only rethrows a failed result and returns
 * Unit. If a suspending call returns COROUTINE_SUSPENDED, it is passed straight up to the caller.
 */
package unnamed

/**
 * Holds two coroutine bodies: with [kind] 0 it runs the flow's transform for [value],
 * otherwise it collects the upstream flow of [transformFlow].
 */
class CollectSuspendLambda : CoroutineLambda, Function2<Any?, Any?, Any?> {
    /**
     * 0 means the body has not started. 1 means its one suspending call was made, so resuming only
     * checks the result; any other value is an error.
     */
    var label: Int = 0
    val kind: Int
    val transformFlow: LatestTransformFlow
    val collector: ValueCollector
    /**
     * For kind 0 this is the value handed to the transform. For the collecting kind, it
     * temporarily holds the LaunchScope passed to create.
     */
    var value: Any? = null

    constructor(
        transformFlow: LatestTransformFlow,
        collector: ValueCollector,
        completion: CoroutineContinuation?
    ) : super(2, completion) {
        kind = 1
        this.transformFlow = transformFlow
        this.collector = collector
    }

    constructor(
        transformFlow: LatestTransformFlow,
        collector: ValueCollector,
        value: Any?,
        completion: CoroutineContinuation?
    ) : super(2, completion) {
        kind = 0
        this.transformFlow = transformFlow
        this.collector = collector
        this.value = value
    }

    override fun create(value: Any?, completion: CoroutineContinuation): CoroutineContinuation {
        return when (kind) {
            0 -> CollectSuspendLambda(transformFlow, collector, this.value, completion)
            else -> {
                // The collecting variant takes the coroutine receiver from create's first argument
                // and keeps it in value until invokeSuspend reads it as the scope. The
                // value-carrying variant ignores that argument and reuses its own value.
                val newLambda = CollectSuspendLambda(transformFlow, collector, completion)
                newLambda.value = value
                newLambda
            }
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1 as LaunchScope, p2 as CoroutineContinuation) as CollectSuspendLambda).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineMarker.COROUTINE_SUSPENDED
        when (kind) {
            0 -> when (label) {
                0 -> {
                    ResultChecks.throwOnFailure(result)
                    val transform = transformFlow.transform
                    val current = value
                    label = 1
                    // If the transform suspends, the marker is returned, and the later resume
                    // enters with label 1.
                    if (transform.invoke(collector, current, this) === suspended) {
                        return suspended
                    }
                }
                1 -> ResultChecks.throwOnFailure(result)
                else -> error("call to 'resume' before 'invoke' with coroutine")
            }
            else -> when (label) {
                0 -> {
                    ResultChecks.throwOnFailure(result)
                    val scope = value as LaunchScope
                    // A new MutableRef starting at 0 is created for each collection run and shared
                    // with the LatestValueCollector along with the scope, flow and downstream
                    // collector.
                    val ref = MutableRef(0)
                    val upstream = transformFlow.upstream
                    val latestCollector = LatestValueCollector(ref, scope, transformFlow, collector, 0)
                    value = null
                    label = 1
                    // Collection of the upstream happens through the LatestValueCollector, not the
                    // downstream collector directly.
                    if (upstream.collect(latestCollector, this) === suspended) {
                        return suspended
                    }
                }
                1 -> ResultChecks.throwOnFailure(result)
                else -> error("call to 'resume' before 'invoke' with coroutine")
            }
        }
        return Unit
    }
}
