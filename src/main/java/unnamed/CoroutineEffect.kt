package unnamed

import android.content.Context
import android.util.Log

import androidx.work.impl.background.systemalarm.RescheduleReceiver

import ru.talvira.app.screens.catalog.AnImageViewerScreen

/**
 * Выставляет режим активного возобновления камеры, если она ещё не закрыта.
 *
 * @param enabled новый режим
 */
internal suspend fun CameraUseCaseSession.applyActiveResumeMode(enabled: Boolean) {
    if (closedState.isClosed()) {
        // Level 3 is Log.DEBUG. The message is built only when debug logging is enabled for the
        // tag.
        if (CameraLog.isLoggable(3, "CXCP")) {
            Log.d("CXCP", "UseCaseCamera is closed before setActiveResumeMode, skipping setup.")
        }
    } else {
        val state = controlProvider.get().captureState
        // Written under the state lock so that readers holding the same lock see the new mode.
        synchronized(state.lock) {
            state.activeResumeMode = enabled
        }
    }
}

/**
 * Выключает или включает звук видеоплеера.
 *
 * @param mute выключить звук
 */
internal suspend fun AnImageViewerScreen.setNeedMute(mute: Boolean) {
    // 0f silences the player, and 1f restores full volume.
    val volume = if (mute) 0f else 1f
    videoPlayer.setVolume(volume)
}

/**
 * Включает или выключает компонент [RescheduleReceiver].
 *
 * @param enable новый статус компонента
 */
internal suspend fun Context.setReceiverEnabled(enable: Boolean) {
    ComponentStates.setEnabled(
        this,
        RescheduleReceiver::class.java,
        enable,
    )
}
