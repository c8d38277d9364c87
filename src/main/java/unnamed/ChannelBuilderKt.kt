package unnamed

import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * Returns a channel instance for the given requirements.
 *
 * @param capacity type of channel (rendezvous, buffered, conflated, or unlimited) or
 *   a positive value to create a channel with that capacity.
 */
fun <E> Channel(
  capacity: Int,
  onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND,
  onUndeliveredElement: ((E) -> Unit)? = null
): BufferedChannel<E> =
  when (capacity) {
    // With a non-suspending overflow policy there is nothing to drop or keep without a buffer, so
    // a one-element buffer is used instead.
    0 -> { // rendezvous
      if (onBufferOverflow == BufferOverflow.SUSPEND)
        BufferedChannel(0, onUndeliveredElement)
      else
        ConflatedBufferedChannel(1, onBufferOverflow, onUndeliveredElement) // support buffer overflow with a one-element buffer
    }
    Int.MAX_VALUE -> BufferedChannel(Int.MAX_VALUE, onUndeliveredElement) // unlimited, ignores onBufferOverflow
    -1 -> { // conflated
      // Conflated always means DROP_OLDEST, so any other requested policy would be silently
      // ignored; reject it instead.
      require(onBufferOverflow == BufferOverflow.SUSPEND) {
        "CONFLATED capacity cannot be used with non-default onBufferOverflow"
      }
      ConflatedBufferedChannel(1, BufferOverflow.DROP_OLDEST, onUndeliveredElement) // keeps only the latest element
    }
    -2 -> { // buffered with the default capacity
      // A non-suspending policy here gets a one-element buffer, not the default capacity.
      if (onBufferOverflow == BufferOverflow.SUSPEND)
        BufferedChannel(Channel.CHANNEL_DEFAULT_CAPACITY, onUndeliveredElement)
      else
        ConflatedBufferedChannel(1, onBufferOverflow, onUndeliveredElement)
    }
    else -> {
      if (onBufferOverflow == BufferOverflow.SUSPEND)
        BufferedChannel(capacity, onUndeliveredElement)
      else
        ConflatedBufferedChannel(capacity, onBufferOverflow, onUndeliveredElement) // support buffer overflow
    }
  }

suspend fun <T> ProducerScope<T>.awaitClose(block: () -> Unit): Unit {
  // Throw IllegalStateException if awaitClose is invoked from a wrong context
  if (kotlin.coroutines.coroutineContext[Job] !== this) throw IllegalStateException("awaitClose() can only be invoked from the producer context")
  try {
    // Resumes only when the channel closes; the finally runs block on close and on cancellation
    // alike.
    suspendCancellableCoroutine<Unit> { cont ->
      channel.invokeOnClose {
        cont.resume(Unit)
      }
    }
  } finally {
    block()
  }
}
