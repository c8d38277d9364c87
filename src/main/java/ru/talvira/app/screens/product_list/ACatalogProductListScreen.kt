/*
 * Catalog product list built on the common search list. Filter, title and banners come from the
 * screen arguments, and the view model comes from CatalogViewModel's factory. Its header holds the
 * title and a banners block, inflated into the list's root. The banners adapter is attached to the
 * app bar in onResume, and its offset listener is removed in onPause, so the block follows app-bar
 * scrolling only while the screen is resumed.
 */
package ru.talvira.app.screens.product_list

import android.view.LayoutInflater
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import ru.talvira.app.logic.navigation.MutableTarget
import ru.talvira.app.logic.navigation.TargetScreen
import unnamed.ArgumentDelegate
import unnamed.BannersBlockAdapter
import ru.talvira.app.screens.ScreenGroup
import unnamed.CatalogBannersToken
import unnamed.CatalogFilterToken
import unnamed.CatalogHeaderBinding
import unnamed.CatalogTitleToken
import unnamed.CatalogViewModel
import unnamed.MainTab
import unnamed.ProductListBinding
import unnamed.ScreenId
import unnamed.setTextOrHide

abstract class ACatalogProductListScreen(
    screen: ScreenId
) : ACommonProductListWithSearchScreen<CatalogViewModel>(
    screen, ScreenGroup.Catalog
) {
    final override val viewModel: CatalogViewModel by viewModels(
        factoryProducer = CatalogViewModel.Companion::Factory
    )
    final override val screenType = MainTab.Catalog
    /**
     * Built anew from the current listTitle on each read, so a changed title reaches the chat
     * screen.
     */
    final override val chatTarget: MutableTarget.Chat
        get() = MutableTarget.Chat(TargetScreen.Chat.Params.ProductList(listTitle))

    var baseFilter by ArgumentDelegate(screenArguments, CatalogFilterToken())
    var listTitle by ArgumentDelegate(screenArguments, CatalogTitleToken())
    var banners by ArgumentDelegate(screenArguments, CatalogBannersToken())

    lateinit var headerBinding: CatalogHeaderBinding
    private val bannersAdapter by lazy {
        BannersBlockAdapter()
    }

    final override fun onBindHeader(input: ProductListBinding, inflater: LayoutInflater) {
        headerBinding = CatalogHeaderBinding.inflate(inflater, input.root, true)
        headerBinding.titleView.setTextOrHide(listTitle, allowBackspace = true)
        headerBinding.bannersBinding.root.isVisible = banners.isNotEmpty()
        bannersAdapter.banners = banners
    }

    final override fun onEmptyAction() {}

    final override fun onResume() {
        super.onResume()
        // headerBinding is lateinit and set only in onBindHeader, so this throws if onResume runs
        // before the header is bound.
        bannersAdapter.attach(binding.appBarLayout, headerBinding.bannersBinding)
    }

    final override fun onPause() {
        super.onPause()
        with(bannersAdapter) {
            appBarLayout.removeOnOffsetChangedListener(offsetListener)
        }
    }

}
