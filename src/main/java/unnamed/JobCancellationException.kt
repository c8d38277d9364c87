/*
 * A cancellation exception that carries the job it came from and an optional cause, with value
 * equality over message, job and cause. A null job is replaced by DefaultJob in equals, hashCode
 * and toString. fillInStackTrace leaves an empty stack trace.
 */
package unnamed

import java.util.concurrent.CancellationException

public class JobCancellationException public constructor(
    message: String,
    cause: Throwable?,
    job: CompletionHandleImpl?
) : CancellationException(message) {

    /**
     * Transient, so the job is left out when the exception is serialized.
     */
    @Transient
    @JvmField
    public val job: CompletionHandle? = job

    init {
        if (cause != null) initCause(cause)
    }

    public override fun equals(other: Any?): Boolean =
        other === this ||
                other is JobCancellationException &&
                other.message == message &&
                (other.job ?: DefaultJob) == (job ?: DefaultJob) &&
                other.cause == cause

    public override fun fillInStackTrace(): Throwable {
        stackTrace = emptyArray()
        return this
    }

    public override fun hashCode(): Int =
        ((message!!.hashCode() * 31 + (job ?: DefaultJob).hashCode()) * 31 + (cause?.hashCode() ?: 0))

    public override fun toString(): String =
        super.toString() + "; job=" + (job ?: DefaultJob)
}
