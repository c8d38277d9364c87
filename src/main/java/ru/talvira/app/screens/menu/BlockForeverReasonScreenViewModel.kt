/*
 * Loads the text from getBlockForeverReason and gives API error codes 501 and 401 their own
 * messages.
 */
package ru.talvira.app.screens.menu

import ru.talvira.api.model.Call
import ru.talvira.app.R
import ru.talvira.app.screens.Screen

class BlockForeverReasonScreenViewModel : AnInfoScreenViewModel(Screen.BlockForeverReason) {
    override suspend fun requestInfo(): Call<String>? {
        return getRpc().getBlockForeverReason()
    }

    override fun getApiErrorRes(errorCode: Int): Int {
        // Only API codes are mapped here. HTTP failures and other codes keep the base message.
        return when (errorCode) {
            501 ->
                R.string.block_info_error_501
            401 ->
                R.string.block_info_error_401
            else -> super.getApiErrorRes(errorCode)
        }
    }
}
