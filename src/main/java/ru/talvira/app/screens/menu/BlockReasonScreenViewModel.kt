/*
 * Loads the text from getBlockReason and maps API error codes 501 and 401 to their own messages,
 * as BlockForeverReasonScreenViewModel does.
 */
package ru.talvira.app.screens.menu

import ru.talvira.api.model.Call
import ru.talvira.app.R
import ru.talvira.app.screens.Screen

class BlockReasonScreenViewModel : AnInfoScreenViewModel(Screen.BlockReason) {
    override suspend fun requestInfo(): Call<String>? {
        return getRpc().getBlockReason()
    }

    override fun getApiErrorRes(errorCode: Int): Int {
        return when (errorCode) {
            501 ->
                R.string.block_info_error_501
            401 ->
                R.string.block_info_error_401
            else -> super.getApiErrorRes(errorCode)
        }
    }
}
