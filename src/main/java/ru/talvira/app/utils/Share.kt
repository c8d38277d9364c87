package ru.talvira.app.utils

import android.app.Activity
import android.content.Intent

/**
 * Offers the url to the apps that can send text.
 */
fun shareUrl(activity: Activity, url: String) {
    val intent = Intent(Intent.ACTION_SEND).apply {
        type = "text/plain"
        putExtra(Intent.EXTRA_TEXT, url)
    }
    activity.startActivity(Intent.createChooser(intent, null))
}
