/*
 * After delayMillis, calls p() on the view model's partnerIdJob and standJob when set, then reads
 * the current stand and fetches the config from the repository. A LoadSuccess is mapped with the
 * partner id and stand, then passed to both the saver and the storage; a ResultCode is only logged
 * as an error.
 */
package org.koin.generated.DefaultKy

import android.util.Log

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class LoadConfigContinuation(
    val delayMillis: Long,
    val params: ConfigFeatureParams,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // getOrThrow rethrows whatever the block threw, so runCatching here changes no outcome for
        // the caller.
        runCatching {
            delay(delayMillis)

            // Wait for the pending jobs before reading the stand
            val splashScreenCheckPartnerIdJob = params.viewModel.partnerIdJob

            splashScreenCheckPartnerIdJob?.p()
            params.viewModel.standJob?.p()

            val currentStand = params.viewModel.currentStand

            // Fetch config from repository
            val result = params.repository.fetchConfig()

            when (result) {
                is LoadSuccess -> {
                    // Map API model to domain config using mapper

                    val config = ConfigMapper.map(
                        configApi = result.config,
                        partnerId = params.viewModel.getPartnerId(),
                        stand = currentStand
                    )

                    // Save config
                    params.saver.setConfig(config)
                    params.storage.saveConfig(result.config, currentStand)
                    Sid.log("LoadConfigUseCase", "Config was loaded")
                }

                is ResultCode -> {
                    Log.e("LoadConfigUseCase", result.message)
                }
            }
        }.getOrThrow()
    }
}
