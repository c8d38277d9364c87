/*
 * Wraps a collector of MicroAppConfig lists. Each list is emitted together with an event header
 * and ELK fields, which are read from the batcher's payload source at the time of each emit. The
 * result is forwarded as a ConfigPayload to delegate.
 */
package org.koin.generated.DefaultKy

import unnamed.ia4

/**
 * Collects a config list and emits it to [delegate] as a [ConfigPayload]
 * together with the current environment fields.
 */
class FlowCollectorWrapper(
    val delegate: ia4<ConfigPayload>,
    val batcher: EventBatcher
) : ia4<List<MicroAppConfig>> {
    override suspend fun emit(value: List<MicroAppConfig>) {
        // Every cast in this chain throws ClassCastException if the batcher holds objects of other
        // types.
        val source = batcher.payloadSource as PayloadSource
        val header = (source.headerProvider as EventHeaderProvider).header()
        val info = source.environment as EnvInformation
        val sessionId = (info.sessionStore as SessionStore).sessionId()
        val deviceId = (info.deviceStore as DeviceStore).deviceId()
        val version = info.lazyVersion.value as String
        val appName = info.appName
        // Only session id, version, device id and the final app name are set; all other positions
        // are null.
        val fields = ElkFields(
            sessionId, version, null, deviceId, null, null, null, null, null, null,
            null, null, null, appName
        )
        return delegate.emit(ConfigPayload(header, fields, value))
    }
}
