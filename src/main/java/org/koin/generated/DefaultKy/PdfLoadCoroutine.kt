/*
 * Starts loading a PDF from one source path. On its first run it reads the repository's document
 * source and casts it to DocumentSourceImpl. It then passes c7d.f the scope from that source's
 * ScopeHolder and a PdfLoadCoroutineBlock built from the source and the path. invoke uses create
 * to build a fresh copy, so each call starts from label 0.
 */
package org.koin.generated.DefaultKy

import kotlin.Unit
import unnamed.c7d
import kotlinx.coroutines.CoroutineScope
import kotlin.ResultKt
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.coroutines.jvm.internal.SuspendLambda
import unnamed.o10
import kotlin.coroutines.Continuation
import org.koin.generated.DefaultKy.PairHolder3

/**
 * repository provides the document source, and source is the path given to the launched block.
 */
class PdfLoadCoroutine(
    val repository: PairHolder3,
    val source: String,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Any?>, Any?> {
    /**
     * label picks the resume point: 0 starts the launch, 1 only rethrows a failed result, and any
     * other value ends with null.
     */
    var label: Int = 0

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        PdfLoadCoroutine(repository, source, completion as Continuation<Any?>)

    override fun invoke(scope: CoroutineScope, completion: Continuation<Any?>): Any? =
        (create(scope, completion) as PdfLoadCoroutine).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        val coroutineSuspended: Any = CoroutineSingletons.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                ResultKt.throwOnFailure(result)
                val documentSource = repository.documentSource
                val path = source
                // label is set to 1 before the launch, so resuming this instance takes the branch
                // that only checks the result.
                label = 1
                // If documentSource is not a DocumentSourceImpl, this cast throws
                // ClassCastException.
                val sourceImpl = documentSource as DocumentSourceImpl
                c7d.f(
                    (sourceImpl.scopeHolder as ScopeHolder).scope(),
                    null,
                    null,
                    PdfLoadCoroutineBlock(sourceImpl, path, null),
                    3,
                )
                if (Unit == coroutineSuspended) {
                    return coroutineSuspended
                }
            }
            1 -> {
                ResultKt.throwOnFailure(result)
            }
            else -> {
                o10.k("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        return Unit
    }
}
