/*
 * Shows the About screen under the Menu tab and fills a text view with contact details loaded in
 * the background. AboutViewModel starts the request in its init block, so each view model instance
 * loads once and keeps its state when the view is rebuilt. The screen only observes the state
 * LiveData. That state starts as AboutState.Empty and changes only when the request returns a
 * non-null result.
 */
package ru.talvira.app.screens.account

import android.view.LayoutInflater
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import ru.talvira.app.App
import ru.talvira.app.BaseViewModel
import ru.talvira.app.MainUI
import ru.talvira.app.screens.AppScreen
import unnamed.AboutBinding
import unnamed.AboutState
import unnamed.MainTab
import unnamed.Screen
import ru.talvira.app.utils.applyUiPaddingToView
import ru.talvira.app.utils.asyncIo

internal class AboutScreen : AppScreen<AboutBinding>(
    AboutBinding::class.java,
    Screen.About,
    false
) {
    override val presentationMode: MainTab = MainTab.Menu

    private val viewModel: AboutViewModel by viewModels()

    override fun setupBinding(binding: AboutBinding, inflater: LayoutInflater) {
        binding.toolbar.applyUiPaddingToView(activity as MainUI?)

        viewModel.state.observe(viewLifecycleOwner) { state ->
            binding.documentsText.text = state.legislativeDocuments
        }
    }

    internal class AboutViewModel : BaseViewModel(Screen.About) {
        val state = MutableLiveData<AboutState>(AboutState.Empty)

        init {
            scope.asyncIo {
                // A null reply ends the block and leaves the state empty.
                val contacts = App.rpc.getTalviraAddress() ?: return@asyncIo
                // The company's details: address, phones, e-mail and working hours, one a line.
                val lines = listOf(contacts.address, contacts.phones.joinToString(", "), contacts.email, contacts.workingHours)
                // Blank entries are dropped before joining, so a missing e-mail leaves no empty
                // line; postValue, unlike setValue, may be called from any thread.
                state.postValue(AboutState(lines.filter { it.isNotBlank() }.joinToString("\n")))
            }
        }
    }
}
