/*
 * Formats a throwable and its causes as indented text, and adds small flow helpers for buffering,
 * safe wrapping, error-reporting collection, first-element lookups and collecting in a scope.
 * appendStackTrace recurses through suppressed exceptions and causes, passing one identity set
 * down every branch so cycles stop, and countCommonFrames trims frames shared with the enclosing
 * trace. The first and firstOrNull helpers end collection early by throwing a
 * CollectionAbortedException tagged with their own collector, and only that exception counts as a
 * normal stop.
 */
package unnamed

import java.util.IdentityHashMap
import java.util.concurrent.CancellationException
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope

/**
 * Appends n tab characters; zero or a negative n appends nothing.
 */
fun appendIndent(n: Int, result: StringBuilder) {
    n.let { repeated ->
        for (i in 0..<repeated) {
            result.append("\t")
        }
    }
}

fun appendStackTrace(
    cause: Throwable,
    result: StringBuilder,
    indent: Int,
    prefix: String,
    stackTrace: Array<out StackTraceElement>,
    parentDuplicates: Int,
    seen: IdentityHashMap<Throwable, Unit>
) {
    // Identity membership, not equals, catches a throwable met again through its own cause or
    // suppressed chain, printing a marker instead of recursing without end.
    if (cause in seen) {
        appendIndent(indent, result)
        result.append(prefix).append("[CIRCULAR REFERENCE: ").append(cause.toString()).append("]").append('\n')
        return
    }
    // Marked before recursing so nested suppressed and cause branches already see this throwable.
    seen[cause] = Unit
    appendIndent(indent, result)
    result.append(prefix).append(cause.toString()).append('\n')
    // For a stack overflow, print the frames only up to the first repetition of the top frame
    var duplicates = 0
    if (cause is StackOverflowError) {
        // For a trace [a, b, c, a, b, c, ...] the top frame a repeats at index 3, so duplicates
        // becomes 3 and only a, b and c are printed.
        val prefixElement = stackTrace[0]
        for (i in 1..<stackTrace.size) {
            if (prefixElement == stackTrace[i]) {
                duplicates = i
                break
            }
        }
    }
    // Otherwise frames shared with the parent trace are dropped from the end: a 10-frame trace
    // with 4 common frames prints its first 6.
    val duplicateCount = if (duplicates > 0) duplicates else stackTrace.size - parentDuplicates
    for (i in 0..<duplicateCount) {
        val stackTraceElement = stackTrace[i]
        appendIndent(indent + 1, result)
        result.append("at ")
        var fileName = if (stackTraceElement.isNativeMethod) "Native Method" else stackTraceElement.fileName
        // Native frames read "Native Method", and frames without a file name read "Unknown
        // Source".
        if (fileName == null) fileName = "Unknown Source"
        result.append(stackTraceElement.className).append(".")
            .append(stackTraceElement.methodName).append("(").append(fileName)
        // A negative line number is left out, giving "(File.java)" instead of "(File.java:n)".
        if (stackTraceElement.lineNumber >= 0) {
            result.append(":").append(stackTraceElement.lineNumber.toString())
        }
        result.append(")").append('\n')
    }
    // The repeat note takes precedence, so a stack overflow with a found repetition never reports
    // parentDuplicates.
    if (duplicates > 0) {
        appendIndent(indent + 1, result)
        result.append("... ").append(duplicates.toString()).append(" calls repeat").append('\n')
    } else if (parentDuplicates != 0) {
        appendIndent(indent + 1, result)
        result.append("... ").append(parentDuplicates.toString()).append(" more").append('\n')
    }
    val suppressed = cause.suppressed
    for (ce in suppressed) {
        val stackTrace1 = ce.stackTrace
        // Suppressed exceptions are indented one level deeper, and their shared frames are counted
        // against this throwable's trace.
        appendStackTrace(ce, result, indent + 1, "Suppressed: ", stackTrace1, countCommonFrames(stackTrace, stackTrace1), seen)
    }
    val cause1 = cause.cause
    cause1?.let {
        val stackTrace2 = it.stackTrace
        // A cause stays at the current indent, so a chain of causes lines up vertically.
        appendStackTrace(it, result, indent, "Caused by: ", stackTrace2,
            countCommonFrames(stackTrace, stackTrace2), seen)
    }
}

fun <T> StateFlowRef<T>.asFlowBuilder(): FlowBuilder<T> = FlowBuilder(this, null)

/**
 * Buffers flow emissions with the given [capacity]; -2 means the default buffer size,
 * -1 means a conflated buffer that keeps only the latest value.
 */
fun <T> Flow2<T>.buffer(capacity: Int): Flow2<T> {
    var bufferCapacity = capacity
    var onBufferOverflow = BufferOverflow.SUSPEND
    // -2 passes through unchanged as the capacity; only -1 is rewritten below.
    require(capacity >= 0 || capacity == -2 || capacity == -1) {
        "Buffer size should be non-negative, BUFFERED, or CONFLATED, but was $capacity"
    }
    // Conflation becomes capacity 0 with DROP_OLDEST: buffer(-1) yields (0, DROP_OLDEST), while
    // buffer(64) yields (64, SUSPEND).
    if (capacity == -1) {
        onBufferOverflow = BufferOverflow.DROP_OLDEST
        bufferCapacity = 0
    }
    // A fusible flow takes the settings into itself instead of gaining another BufferedFlow layer.
    return when (this) {
        is FusibleFlow<T> -> fuse(capacity = bufferCapacity, onBufferOverflow = onBufferOverflow)
        else -> BufferedFlow(this, capacity = bufferCapacity, onBufferOverflow = onBufferOverflow)
    }
}

// -2 selects the default buffer size
fun <T> flow(block: suspend FlowCollector3<T>.() -> Unit): BlockChannelFlow<T> =
    BlockChannelFlow(block, EmptyCoroutineContext, -2, BufferOverflow.SUSPEND)

/**
 * Collects this flow into [collector] and returns the exception thrown by the upstream flow, or null.
 * Exceptions thrown by [collector] itself and cancellation of the current job are rethrown.
 */
suspend fun <T> Flow2<T>.collectCatching(collector: FlowCollector3<T>): Throwable? {
    // Holds what the downstream collector threw, so the catch can tell it apart from upstream
    // failures by reference.
    var fromDownstream: Throwable? = null
    try {
        collect(object : FlowCollector3<T> {
            override suspend fun emit(value: T) {
                try {
                    collector.emit(value)
                } catch (e: Throwable) {
                    fromDownstream = e
                    throw e
                }
            }
        })
    } catch (e: Throwable) {
        val downstreamException = fromDownstream
        // The same reference as the downstream failure skips all cases and is rethrown unchanged.
        if (downstreamException != e) {
            val job = coroutineContext[Job]
            // The current job's own cancellation exception is rethrown as is, never returned as an
            // upstream error.
            if (job == null || !job.isCancelled || job.getCancellationException() != e) {
                // No downstream failure, so the exception came from upstream and becomes the
                // result.
                if (downstreamException == null) {
                    return e
                }
                // A different exception after a downstream failure: a cancellation is suppressed
                // into the downstream error, and anything else carries the downstream error as
                // suppressed.
                if (e is CancellationException) {
                    downstreamException.addSuppressed(e)
                    throw downstreamException
                }
                e.addSuppressed(downstreamException)
                throw e
            }
        }
        throw e
    }
    // Normal completion returns null.
    return null
}

/**
 * Wraps this flow in [SafeFlow] unless it is already safe.
 */
fun <T> Flow2<T>.makeSafe(): Flow2<T> = when (this) {
    is SafeSourceFlow<*> -> this
    is SafeFlow<*> -> this
    else -> SafeFlow(this)
}

suspend fun <T> Flow2<T>.first(): T {
    // The sentinel separates "no element" from a first element that is itself null.
    var result: Any? = NULL_SENTINEL
    val collector = object : FlowCollector3<T> {
        override suspend fun emit(value: T) {
            result = value
            throw CollectionAbortedException(this)
        }
    }
    try {
        collect(collector)
    } catch (e: CollectionAbortedException) {
        // An abort owned by another collector, such as a nested first, propagates to its owner.
        if (e.owner !== collector) throw e
        // Rethrows if the coroutine was cancelled meanwhile, rather than returning the captured
        // value.
        coroutineContext.ensureActive()
    }
    if (result !== NULL_SENTINEL) {
        @Suppress("UNCHECKED_CAST")
        return result as T
    }
    throw NoSuchElementException("Expected at least one element")
}

/**
 * Keeps collecting until the predicate holds; an empty flow or no match ends in
 * NoSuchElementException.
 */
suspend fun <T> Flow2<T>.first(predicate: suspend (T) -> Boolean): T {
    var result: Any? = NULL_SENTINEL
    val collector = object : FlowCollector3<T> {
        override suspend fun emit(value: T) {
            if (predicate(value)) {
                result = value
                throw CollectionAbortedException(this)
            }
        }
    }
    try {
        collect(collector)
    } catch (e: CollectionAbortedException) {
        if (e.owner !== collector) throw e
        coroutineContext.ensureActive()
    }
    if (result !== NULL_SENTINEL) {
        @Suppress("UNCHECKED_CAST")
        return result as T
    }
    throw NoSuchElementException("Expected at least one element matching the predicate")
}

suspend fun <T> Flow2<T>.firstOrNull(): T? {
    // A null result means either an empty flow or a null first element.
    var result: T? = null
    val collector = object : FlowCollector3<T> {
        override suspend fun emit(value: T) {
            result = value
            throw CollectionAbortedException(this)
        }
    }
    try {
        collect(collector)
    } catch (e: CollectionAbortedException) {
        if (e.owner !== collector) throw e
        coroutineContext.ensureActive()
    }
    return result
}

/**
 * Counts the frames at the end of [current] that are equal to the frames at the end of [parent].
 */
fun countCommonFrames(current: Array<out StackTraceElement>, parent: Array<out StackTraceElement>): Int {
    // Walks back from both last indices: current [x, y, m, r] and parent [z, m, r] match r and m,
    // stop at y with currentIndex 1, returning 4 - 1 - 1 = 2; empty arrays give 0.
    var currentIndex = current.size - 1
    var parentIndex = parent.size - 1
    while (currentIndex >= 0 && parentIndex >= 0 && current[currentIndex] == parent[parentIndex]) {
        currentIndex--
        parentIndex--
    }
    return current.size - 1 - currentIndex
}

/**
 * Values are discarded, so the flow runs only for its side effects inside the launched job.
 */
fun <T> Flow2<T>.launchIn(scope: CoroutineScope): LaunchedJob = scope.launch {
    this@launchIn.collect(object : FlowCollector3<T> {
        override suspend fun emit(value: T) {}
    })
}
