/*
 * A suspend callable that forwards each config payload to the batcher's client, cast to
 * DefaultPayloadClient.
 */
package org.koin.generated.DefaultKy

class SendPayloadAction(
	private val batcher: PayloadBatcher
) : suspend (ConfigPayload) -> Unit {
	override suspend fun invoke(config: ConfigPayload) {
		(batcher.client as DefaultPayloadClient).sendPayload(config)
	}
}
