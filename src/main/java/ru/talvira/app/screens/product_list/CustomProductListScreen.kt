/*
 * Generic product list loaded from a baseUrl argument, fixed to the Catalog group and tab. The
 * view model emits CustomListState values, and onStateChanged reloads, hides progress, exits on
 * failure or navigates on Proceed. It then stops the refresh spinner and shows only the view that
 * matches Loading, Empty or Error. Two screens match when their baseUrl values are equal, and the
 * chat target uses the view model's current URL.
 */
package ru.talvira.app.screens.product_list

import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import ru.talvira.app.logic.navigation.MutableTarget
import ru.talvira.app.logic.navigation.TargetScreen
import unnamed.AScreen
import unnamed.ArgumentDelegate
import ru.talvira.app.screens.ScreenGroup
import unnamed.CancelReason
import unnamed.CustomListState
import unnamed.CustomProductListViewModel
import unnamed.MainTab
import unnamed.ProductListBinding
import unnamed.ProductListHeaderBinding
import unnamed.Screen

open class CustomProductListScreen : AProductListWithSearchScreen<CustomListState, CustomProductListViewModel>(Screen.PromotedProductList, ScreenGroup.Catalog) {
    /**
     * Set in onBindHeader; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var headerBinding: ProductListHeaderBinding

    final override val presentationMode: MainTab = MainTab.Catalog
    private var baseUrl: String by ArgumentDelegate(args, 6)

    final override val viewModel: CustomProductListViewModel by viewModels(factoryProducer = CustomProductListViewModel.Companion::Factory)
    final override val chatTarget: MutableTarget.Chat
        get() {
            // Falls back to an empty URL while urlScreen has no value yet.
            val url = viewModel.urlScreen.value ?: ""
            return MutableTarget.Chat(TargetScreen.Chat.Params.ProductList(url))
        }

    /**
     * Any CustomProductListScreen, subclasses included, matches on equal baseUrl; other screen
     * types never match.
     */
    override fun isTheSame(other: AScreen): Boolean {
        if (other is CustomProductListScreen) {
            return other.baseUrl == this.baseUrl
        }
        return false
    }

    final override fun ProductListBinding.onStateChanged(state: CustomListState) {
        when (state) {
            CustomListState.Reload -> {
                viewModel.startLoading(true)
            }

            CustomListState.Failure -> {
                // Progress is hidden before exit so it does not stay on screen during the Error
                // cancel.
                hideProgress()
                exit(CancelReason.Error)
            }

            CustomListState.Completed -> {
                hideProgress()
            }

            is CustomListState.Proceed -> {
                // Screen targets are matched against open screens through isTheSame, while other
                // targets navigate and then close this screen with Flow.
                when (val target = state.target) {
                    is TargetScreen -> navigator.proceedToScreen(target, this@CustomProductListScreen::isTheSame)
                    else -> {
                        navigator.navigate(target)
                        exit(CancelReason.Flow)
                    }
                }
            }

            else -> Unit
        }
        // Runs after every state, including the ignored ones, so the pull-to-refresh spinner
        // always stops.
        refresh.isRefreshing = false
        // Only Loading, Empty and Error show a view; e.g. Completed hides all three.
        loadingView.root.isVisible = state == CustomListState.Loading
        emptyView.visibility = if (state == CustomListState.Empty) View.VISIBLE else View.GONE
        errorView.visibility = if (state != CustomListState.Error) View.GONE else View.VISIBLE
    }

    final override fun ProductListBinding.onBindHeader(inflater: LayoutInflater) {
        headerBinding = ProductListHeaderBinding.inflate(inflater, headerContainer, true)
    }

    final override fun onEmptyAction() {
        goTo(TargetScreen.Search(currentTab), null)
    }

    override fun ProductListBinding.onBindContent() {
        // Each new urlScreen value goes to showOnlyDrugs while the view lifecycle is active.
        viewModel.urlScreen.observe(viewLifecycleOwner, ::showOnlyDrugs)
    }
}
