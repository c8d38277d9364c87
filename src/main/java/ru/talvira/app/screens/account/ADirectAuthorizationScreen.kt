package ru.talvira.app.screens.account

import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isVisible
import ru.talvira.app.databinding.ScreenAuthorizationVariantBinding
import ru.talvira.app.MainUI
import ru.talvira.app.utils.applyUiPaddingToView
import ru.talvira.app.utils.recyclerview.SpaceDividerItemDecoration
import ru.talvira.app.utils.dp
import ru.talvira.app.widgets.AuthController

abstract class ADirectAuthorizationScreen :
    AnAuthorizationScreen<ScreenAuthorizationVariantBinding>(
        ScreenAuthorizationVariantBinding::class.java
    ) {

    override fun buildAuthItems(auth: List<AuthController.AuthItem>): List<AuthController.AuthItem> {
        // Order is fixed: Talvira sign-in first, then a separator built from the given items, then
        // those items, and the register item always last.
        return listOf(
            createTalviraAuthItem(AuthController.AuthVariant.Talvira),
            createSeparatorItem(auth)
        ) + auth + createRegisterAuthItem(AuthController.AuthVariant.Register)
    }

    override fun setupBinding(binding: ScreenAuthorizationVariantBinding, inflater: LayoutInflater) = with(binding) {
        appBarLayout.applyUiPaddingToView(activity as MainUI?)
        toolbar.root.setOnClickListener { onBackClick(it) }
        // The loading overlay takes clicks so taps cannot reach the controls beneath it while it
        // is shown.
        loading.root.setOnClickListener { ignoreClick(it) }
        loading.root.alpha = 0.7f
        recyclerView.adapter = getListAdapter()
        // Spacing between list items is 12 dp converted to pixels for the device.
        recyclerView.addItemDecoration(SpaceDividerItemDecoration(1, 12.dp))
        // The observer is bound to this screen's view lifecycle, so the overlay only follows loader
        // state while the view is alive.
        getAuthController().loaderState().observe(viewLifecycleOwner) {
            updateLoaderVisibility(this, it)
        }
    }

    private fun onBackClick(view: View) {
        goBack()
    }

    private fun ignoreClick(view: View) {
        /* Do nothing */
    }

    private fun updateLoaderVisibility(
        binding: ScreenAuthorizationVariantBinding,
        state: AuthController.LoaderState
    ) {
        // Only the Shown state makes the overlay visible; every other state hides it.
        binding.loading.root.isVisible = state == AuthController.LoaderState.Shown
    }
}
