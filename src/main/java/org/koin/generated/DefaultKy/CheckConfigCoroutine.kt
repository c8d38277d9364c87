/*
 * Checks the partner's config as a suspend lambda that is launched in a coroutine scope. After an
 * initial delay it waits for the partner ID and stand jobs, then restores a cached config into the
 * RAM store. It then applies the partner and launches ConfigAppliedCoroutine. useCase.fallbackSet
 * works as a shared one-shot flag: the first failure relaunches this coroutine with zero delay,
 * and a second failure starts the fallback job and waits for it.
 */
package org.koin.generated.DefaultKy

import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Проверяет партнёра через конфиг:
 *
 * 1) Ждёт готовности стенда/partnerId.
 * 2) Если конфиг ранее сохранён - восстанавливает из хранилища.
 * 3) Устанавливает партнёра.
 * 4) При первой ошибке перезапускает проверку, при повторной - переходит к fallback.
 */
class CheckConfigCoroutine(
    private val delayMillis: Long,
    private val useCase: CheckConfigUseCase,
    private val onFallbackStart: () -> Job
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        runCatching {
            delay(delayMillis)

            // Ожидание партнёра и стенда
            val stands = useCase.stands
            // When neither job exists yet, it sleeps a full day (24*60*60*1000 = 86,400,000 ms)
            // before reading the jobs again and joining any that are set.
            if (stands.partnerIdJob == null && stands.standJob == null) {
                SdkLogger.debug("CheckConfigUseCase", "Waiting for applying partnerID and stand")
                delay(24 * 60 * 60 * 1000L)
            }
            useCase.stands.partnerIdJob?.join()
            useCase.stands.standJob?.join()

            runCatching {
                val partner = useCase.stands.partnerId.ifBlank { null }
                    ?: throw IllegalStateException("partner ID не задан")

                // -- восстановление из хранилища
                val cached = useCase.configStorage.loadConfig(partner)
                // A cached config whose configTime is -1 is not restored.
                if (cached != null && cached.configTime != -1L) {
                    SdkLogger.info("CONFIG", "восстановлен из хранилища")
                    useCase.configRamStore.setConfig(cached)
                }

                useCase.configRamStore.container?.join()
                val applied = useCase.applyPartnerId(partner, onFallbackStart)
                val ramStore = useCase.configRamStore
                ramStore.scopes.storeScope().launch(block = ConfigAppliedCoroutine(ramStore, applied))
                // A success clears the flag, so a later failure again gets its single retry.
                useCase.fallbackSet = false
            }.onFailure { e ->
                if (!useCase.fallbackSet) {
                    Log.e("CheckConfigUseCase", "Failed to check partner by config", e)

                    // Одна повторная попытка без задержки
                    useCase.fallbackSet = true
                    val previousJob = useCase.fallbackJob
                    val retryScope = useCase.scopes.useCaseScope()
                    // The earlier retry job is cancelled before the new one replaces it, so at
                    // most one tracked retry job is left.
                    previousJob?.cancel()
                    useCase.fallbackJob = retryScope.launch(
                        block = CheckConfigCoroutine(0L, useCase, onFallbackStart)
                    )
                    return@onFailure
                }
                Log.e("CheckConfigUseCase", "We couldn't restore and load new config")
                onFallbackStart().join()
            }
        }.onFailure { throw it }
    }
}
