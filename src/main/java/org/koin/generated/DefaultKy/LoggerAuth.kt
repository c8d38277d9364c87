package org.koin.generated.DefaultKy

import android.util.Log

/**
 * Логгер SDK: пишет сообщения фасада в Logcat под тегом вида "SID_<tag>".
 */
object LoggerAuth {

    fun log(tag: String, message: String) {
        Log.i("SID_$tag", message)
    }

    fun debug(tag: String, message: String) {
        Log.d("SID_$tag", message)
    }

    fun error(tag: String, message: String) {
        Log.e("SID_$tag", message)
    }
}

fun logDebug(tag: String, message: String) = LoggerAuth.debug(tag, message)
