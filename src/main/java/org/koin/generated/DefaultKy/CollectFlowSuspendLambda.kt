package org.koin.generated.DefaultKy

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

suspend fun ListenerHost.listenEvents(producerScope: ProducerScope<Any?>) {
    val channelListener = ChannelListener(producerScope)
    // The listener is set before awaiting, so events reach the producer while this call stays
    // suspended.
    listener = channelListener
    // Suspends until the channel is closed, then runs the cleanup
    producerScope.awaitClose(ListenerCleanup(this))
}
