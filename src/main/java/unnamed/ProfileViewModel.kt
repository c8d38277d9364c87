package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import ru.talvira.api.model.ApiProfile
import ru.talvira.api.model.ApiProfileUpdate
import ru.talvira.app.App
import ru.talvira.app.BaseViewModel
import ru.talvira.app.screens.Screen
import ru.talvira.app.utils.collectIn

/**
 * The profile form's data: the stored profile (refreshed with profile.Get) and the save of a new
 * name and e-mail (profile.Update).
 */
class ProfileViewModel : BaseViewModel(Screen.Profile) {

    private val profileState = MutableLiveData<ProfileData?>(null)
    val profileFlow: LiveData<ProfileData?> get() = profileState

    /** True once a save succeeded, false when it failed. */
    val enterErrorFlow = MutableLiveData<Boolean?>()

    init {
        App.localData.userProfileFlow.collectIn(viewModelScope) { setProfile(it) }
        launch { App.rpc.loadProfile()?.let { App.localData.userProfile = it } }
    }

    fun setProfile(profile: ApiProfile?) {
        // A null profile leaves the state unchanged. Posted: the profile flow is collected off the main thread.
        if (profile != null) {
            profileState.postValue(ProfileData(profile.name, profile.phone, profile.email, !profile.isPasswordSet))
        }
    }

    fun onSubmitSelected(name: String, email: String) {
        trackAction("change data")
        launch {
            val profile = App.rpc.updateProfile(ApiProfileUpdate(name = name.trim(), email = email.trim()))?.result
            if (profile != null) App.localData.userProfile = profile
            enterErrorFlow.value = profile != null
        }
    }

    companion object {
        fun Factory(): ViewModelProvider.Factory = viewModelFactory { initializer { ProfileViewModel() } }
    }
}
