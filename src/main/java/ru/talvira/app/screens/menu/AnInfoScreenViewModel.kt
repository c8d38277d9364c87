/*
 * Base view model for screens that show one text fetched over RPC. Construction starts a load.
 * loadContent publishes Loading, then runs loadResult in a coroutine, which asks the subclass's
 * requestInfo for a Call and maps it to Data or Error. Subclasses override the error hooks to pick
 * message strings.
 */
package ru.talvira.app.screens.menu

import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import ru.talvira.api.model.Call
import ru.talvira.app.App
import ru.talvira.app.BaseViewModel
import ru.talvira.app.R
import ru.talvira.app.api.RPC
import ru.talvira.app.screens.Screen
import ru.talvira.app.screens.menu.AnInfoScreen.InfoScreenState
import ru.talvira.app.screens.menu.AnInfoScreen.Result
import ru.talvira.app.utils.launchIo

abstract class AnInfoScreenViewModel(screen: Screen) : BaseViewModel(screen) {

    // touches the App companion before the state is created
    init { App }

    /**
     * Holds Loading, Data or Error and is exposed read-only through getState.
     */
    private val state = MutableLiveData<InfoScreenState>()
    fun getState() : LiveData<InfoScreenState> = state

    private fun loadContent() {
        // Set directly so observers see Loading before the request starts. The result uses
        // postValue because it is produced inside the launched coroutine.
        state.value = InfoScreenState.Loading
        viewModelScope.launchIo {
            val result = loadResult()
            state.postValue(when (result) {
                is Result.Success -> InfoScreenState.Data(result.value)
                is Result.Error -> InfoScreenState.Error(result.messageRes)
            })
        }
    }

    abstract suspend fun requestInfo(): Call<String>?

    private suspend fun loadResult(): Result {
        val call: Call<String>? = requestInfo()

        return if (call == null) {
            // No call at all gives Error with its default message.
            Result.Error()
        } else {
            // The result comes first, then the API error code, then the HTTP code. For example, no
            // result and error code 401 goes to getApiErrorRes(401).
            call.result?.let { Result.Success(it) } ?:
            call.error?.code?.let { code ->
                Result.Error(getApiErrorRes(code))
            } ?: Result.Error(getHttpErrorRes(call.httpErrorCode))
        }
    }

    @StringRes
    protected open fun getHttpErrorRes(errorCode: Int): Int {
        return R.string.info_load_error
    }

    @StringRes
    protected open fun getApiErrorRes(errorCode: Int): Int {
        return R.string.info_load_error
    }

    /**
     * Runs the whole load again and shows Loading first.
     */
    fun reload() {
        loadContent()
    }

    protected fun getRpc(): RPC = App.rpc

    /**
     * Must stay below the state declaration, because properties and init blocks run in source
     * order and loadContent writes to state.
     */
    init {
        loadContent()
    }
}
