package ru.talvira.app.utils.auth

import android.content.Intent
import unnamed.IntentHandler

/**
 * A screen that takes the T-ID redirect back; MainUI hands it over as [handle].
 */
interface ITidAuthAware : IntentHandler {
    fun onTidAuthResult(intent: Intent)

    override fun handle(intent: Intent) = onTidAuthResult(intent)
}
