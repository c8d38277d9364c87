/*
 * Shows the "log in to continue" screen and lists its sign-in choices. If a user is already logged
 * in, setupBinding goes straight to the menu. Otherwise it fills in the title, the close button,
 * the loading overlay and the list. The list takes its items from the adapter held by
 * AnAuthorizationScreen. The overlay follows the loader state published by the shared
 * AuthController. buildAuthItems fixes the order of the list: register first, then Talvira
 * sign-in, then the controller's own variants under a separator.
 */
package ru.talvira.app.screens.account

import android.view.LayoutInflater
import android.view.View
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView
import ru.talvira.app.App
import ru.talvira.app.MainUI
import ru.talvira.app.R
import ru.talvira.app.databinding.ScreenAuthorizeToActionBinding
import ru.talvira.app.logic.navigation.TargetScreen
import ru.talvira.app.utils.applyUiPaddingToView
import ru.talvira.app.utils.dp
import ru.talvira.app.utils.recyclerview.SpaceDividerItemDecoration
import ru.talvira.app.widgets.AuthController

abstract class AnActionAuthorizationScreen(@param:StringRes protected open val titleResId: Int) : AnAuthorizationScreen<ScreenAuthorizeToActionBinding>(
    ScreenAuthorizeToActionBinding::class.java
) {
    override fun setupBinding(binding: ScreenAuthorizeToActionBinding, inflater: LayoutInflater) {
        binding.root.applyUiPaddingToView(activity as MainUI?)

        // Returning here leaves the title, close button, list and loader observer unset, so
        // nothing below runs for a logged-in user.
        if (App.appContext.isLoggedIn) {
            navigateTo(TargetScreen.Menu, true)
            return
        }

        binding.textView.setText(titleResId)

        binding.imageView.setOnClickListener {
            closeScreen()
        }

        // The empty listener makes the overlay consume taps, so the list under it cannot be used
        // while loading is shown.
        binding.loading.root.setOnClickListener {}
        binding.loading.root.alpha = 0.7f
        binding.recyclerView.adapter = getListAdapter()
        binding.recyclerView.addItemDecoration(
            SpaceDividerItemDecoration(
                RecyclerView.VERTICAL,
                12.dp
            )
        )

        // The observer is bound to viewLifecycleOwner, so it stops when the view is destroyed and
        // is added again with each new view.
        getAuthController().loaderState().observe(viewLifecycleOwner) {
            binding.loading.root.visibility =
                if (it == AuthController.LoaderState.Shown) View.VISIBLE else View.GONE
        }
    }

    override fun buildAuthItems(auth: List<AuthController.AuthItem>): List<AuthController.AuthItem> {
        return arrayListOf<AuthController.AuthItem>().apply {
            add(createRegisterAuthItem(AuthController.AuthVariant.RegisterAction))
            add(createTalviraAuthItem(AuthController.AuthVariant.TalviraAction))

            // The separator appears only when there are extra variants: an empty list gives 2
            // items, and 3 variants give 2 + 1 + 3 = 6.
            if (auth.isNotEmpty()) {
                add(AuthController.SeparatorItem(R.string.df))
                addAll(auth)
            }
        }
    }
}
