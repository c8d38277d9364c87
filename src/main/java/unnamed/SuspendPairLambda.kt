/*
 * Runs one load as a resumable suspend lambda taking a Boolean flag, with two modes chosen by
 * falseInt. When falseInt is 0 it calls ProductRepository.fetchResult and returns Pair(result,
 * flag), turning a failure into LoadResult.Error. Otherwise it calls loadValue and wraps the value
 * in LoadResult.Success. In both modes a true flag also awaits countSource().currentCount and uses
 * it as the code instead of kType.
 */
package unnamed

import kotlin.ResultKt

class SuspendPairLambda(
    val falseError: ProductRepository,
    val kType: Int,
    data: CoroutineContinuation?,
    val falseInt: Int
) : CoroutineLambda(2, data), (Any?, Any?) -> Any? {
    /**
     * 0 before the first step, 1 while awaiting the load, 2 while awaiting the count; any other
     * value is rejected.
     */
    var label = 0
    var p: Boolean = false
    /**
     * Holds the error or the loaded value across the suspension at label 2.
     */
    var data: Any? = null

    /**
     * Copies the three captured values into a fresh instance with label 0, so invoke must come
     * before any resume. A non-Boolean value throws ClassCastException.
     */
    override fun create(value: Any?, data: CoroutineContinuation?): CoroutineContinuation {
        val lambda = SuspendPairLambda(this.falseError, this.kType, data, this.falseInt)
        lambda.p = value as Boolean
        return lambda
    }

    override operator fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as Boolean, p2 as CoroutineContinuation?) as SuspendPairLambda).invokeSuspend(Unit)
    }

    // Hand-written state machine: label holds the point to resume from.
    override fun invokeSuspend(result: Any?): Any? {
        // kType is the default code whenever the count is not fetched; for example, kType 3 with
        // flag false and a failed load gives Error(3, t).
        var code = kType
        val suspended = CoroutineSignal.COROUTINE_SUSPENDED
        if (falseInt == 0) {
            val flag = p
            val error: Throwable
            when (label) {
                0 -> {
                    ResultKt.throwOnFailure(result)
                    // A throw from fetchResult is caught as error and handled below instead of
                    // propagating.
                    error = try {
                        p = flag
                        label = 1
                        val loaded = ProductRepository.fetchResult(falseError, flag, this)
                        if (loaded === suspended) return suspended
                        return Pair(loaded as LoadResult, flag)
                    } catch (t: Throwable) {
                        t
                    }
                }
                1 -> {
                    // On resume, throwOnFailure rethrows a failed result, which is caught as the
                    // error.
                    error = try {
                        ResultKt.throwOnFailure(result)
                        return Pair(result as LoadResult, flag)
                    } catch (t: Throwable) {
                        t
                    }
                }
                2 -> {
                    // Pairs the error saved before suspending with the count delivered on resume.
                    val saved = data as Throwable
                    ResultKt.throwOnFailure(result)
                    code = (result as Number).toInt()
                    return Pair(LoadResult.Error(code, saved), flag)
                }
                else -> {
                    ErrorUtils.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
            }
            // The load failed; when flagged, the error code is fetched first.
            if (flag) {
                val source = falseError.countSource()
                data = error
                p = flag
                label = 2
                val count = source.currentCount(this)
                if (count === suspended) return suspended
                code = (count as Number).toInt()
            }
            return Pair(LoadResult.Error(code, error), flag)
        } else {
            val flag = p
            val loaded: Any?
            when (label) {
                0 -> {
                    ResultKt.throwOnFailure(result)
                    p = flag
                    label = 1
                    // Unlike the first mode, failures here are not caught and propagate to the
                    // caller.
                    loaded = falseError.loadValue(this)
                    if (loaded === suspended) return suspended
                }
                1 -> {
                    ResultKt.throwOnFailure(result)
                    loaded = result
                }
                2 -> {
                    val saved = data
                    ResultKt.throwOnFailure(result)
                    code = (result as Number).toInt()
                    // Builds Success from the value saved before suspending, using its hashCode or
                    // 0 for null as the first argument.
                    return LoadResult.Success(saved?.hashCode() ?: 0, code, saved)
                }
                else -> {
                    ErrorUtils.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
            }
            if (flag) {
                val source = falseError.countSource()
                data = loaded
                label = 2
                val count = source.currentCount(this)
                if (count === suspended) return suspended
                code = (count as Number).toInt()
            }
            return LoadResult.Success(loaded?.hashCode() ?: 0, code, loaded)
        }
    }
}
