/*
 * Backs a bottom sheet that changes the user's email. setEmailAction sends a profile update over
 * RPC in the view model's scope and publishes the outcome as a FieldState, while profileEmail
 * mirrors the stored profile's email as LiveData.
 */
package ru.talvira.app.ui.bottomsheet

import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.map

import ru.talvira.api.model.ApiProfileUpdate
import ru.talvira.app.App
import ru.talvira.app.R
import ru.talvira.app.api.RPC
import ru.talvira.app.storage.LocalData
import ru.talvira.app.ui.CoroutinesLauncher

class SubscribeProductViewModel : ViewModel(), CoroutinesLauncher {

    /**
     * Outcome of an email submission as the UI sees it; Error carries the string resource to show.
     */
    sealed interface FieldState {
        data object Active : FieldState
        data object Success : FieldState
        data class Error(
            @StringRes
            val errorResId: Int,
        ) : FieldState
    }

    /**
     * Read from App on each access rather than captured, so the view model uses whatever instance
     * App holds at that moment.
     */
    private val localData: LocalData
        get() = App.localData

    private val rpc: RPC
        get() = App.rpc

    override val scope: CoroutineScope
        get() = viewModelScope

    /**
     * Runs the action in viewModelScope, so it is cancelled when the view model is cleared.
     */
    override fun launch(action: suspend CoroutineScope.() -> Unit): Job = viewModelScope.launch(block = action)

    private val fieldState = MutableLiveData<FieldState>()
    private val emailState = MutableLiveData<String>()

    /**
     * A missing profile maps to an empty string; asLiveData collects the flow only while the
     * LiveData has active observers.
     */
    val profileEmail: LiveData<String> =
        localData.userProfileFlow
            .map { it?.email ?: "" }
            .asLiveData()

    init {
        emailState.value = localData.userProfile?.email ?: ""
    }

    /**
     * Exposes the mutable state as read-only LiveData; nothing is emitted until the first
     * submission finishes.
     */
    fun getFieldState(): LiveData<FieldState> = fieldState

    fun setEmailAction(email: String) {
        // viewModelScope dispatches on the main thread, so fieldState.value can be set directly
        // once the suspend call returns.
        launch {
            val result = rpc.updateProfile(ApiProfileUpdate(email = email))

            // A null result means no response at all, so it is reported as an Error before any
            // error code is looked at.
            if(result == null) {
                fieldState.value = FieldState.Error(0)
                return@launch
            }

            // No error object means success; code 503 gets its own message and every other code
            // the default one.
            fieldState.value = when (result.error?.code) {
                null -> FieldState.Success
                503 -> FieldState.Error(R.string.error_service_unavailable)
                else -> FieldState.Error(R.string.error_default)
            }
        }
    }
}
