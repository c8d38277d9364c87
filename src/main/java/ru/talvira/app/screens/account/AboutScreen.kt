package ru.talvira.app.screens.account

import android.view.LayoutInflater
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import ru.talvira.app.MainUI
import ru.talvira.app.screens.AppScreen
import unnamed.AboutBinding
import unnamed.AboutState
import unnamed.BaseViewModel
import unnamed.CoroutineLauncher
import unnamed.MainTab
import unnamed.Screen
import unnamed.ViewUtils2

internal class AboutScreen : AppScreen<AboutBinding>(
    AboutBinding::class.java,
    Screen.About,
    false
) {
    override val presentationMode: MainTab = MainTab.Menu

    private val viewModel: AboutViewModel by viewModels()

    override fun setupBinding(binding: AboutBinding, inflater: LayoutInflater) {
        // A host that is not MainUI throws here; a null activity is allowed.
        ViewUtils2.setupToolbar(binding.toolbar, activity as MainUI?)

        // Bound to the view lifecycle so the observer is dropped when the view is destroyed.
        viewModel.state.observe(viewLifecycleOwner) { state ->
            binding.documentsText.text = state.legislativeDocuments
        }
    }

    internal class AboutViewModel : BaseViewModel(Screen.About) {
        /**
         * Starts as Empty until loading completes.
         */
        val state = MutableLiveData<AboutState>(AboutState.Empty)

        init {
            // Runs once per view model, so recreating the view does not reload.
            CoroutineLauncher.asyncIo(scope(), ContactsLoader(this, null))
        }
    }
}
