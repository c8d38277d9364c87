package ru.talvira.app.utils.auth

import android.content.Intent
import unnamed.IntentReceiver

/**
 * A screen that takes the SID redirect back; MainUI hands it over as [deliver].
 */
interface IZaltaFenAuthAware : IntentReceiver {
    fun onZaltaFenAuthResult(intent: Intent)

    override fun deliver(intent: Intent) = onZaltaFenAuthResult(intent)
}
