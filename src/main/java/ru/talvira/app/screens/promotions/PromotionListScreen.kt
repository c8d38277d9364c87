package ru.talvira.app.screens.promotions

import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.viewModels
import kotlin.math.roundToInt
import ru.talvira.app.MainUI
import ru.talvira.app.screens.AppScreen
import unnamed.AppScreenContainer
import unnamed.BannerPlacement
import unnamed.ButtonKind
import unnamed.ListScreenBinding
import unnamed.MainTab
import unnamed.ProductBannerRefresher
import unnamed.PromotionListBanners
import unnamed.PromotionsListAdapter
import unnamed.Screen
import unnamed.addVerticalSpacing
import unnamed.applyNavigationBarInsets
import unnamed.dp
import unnamed.setupWith

/**
 * Home-tab list of promotions. The banner container is paused and resumed together with the
 * screen.
 */
class PromotionListScreen : AppScreen<ListScreenBinding>(
    ListScreenBinding::class.java,
    Screen.PromotionList,
    false,
    buttonKind = ButtonKind.Home
) {
    override val presentationMode: MainTab = MainTab.Home

    val viewModel: ProductBannerRefresher by viewModels()

    private val listAdapter by lazy { PromotionsListAdapter(this) }

    /**
     * Created with the screen, so it exists before any lifecycle callback calls onPause or
     * onResume on it.
     */
    private val bannerContainer = AppScreenContainer(PromotionListBanners, BannerPlacement.AppsPromotionsListBanner, this)

    override fun setupBinding(binding: ListScreenBinding, inflater: LayoutInflater) {
        binding.tbToolbar.setupWith(activity as MainUI?)
        val list = binding.rvList
        list.applyNavigationBarInsets()

        binding.flBack.root.setOnClickListener { back() }
        list.adapter = listAdapter
        list.addVerticalSpacing(16.dp.roundToInt())
        list.j(viewModel.loadPresenter)
        // Pull-to-refresh calls load(true, false), and a deferred resume calls load(true, true).
        // The two calls differ only in the second flag.
        binding.srlRefresh.setOnRefreshListener { viewModel.load(true, false) }
    }

    override fun onBindingReady(binding: ListScreenBinding, savedState: Bundle?) {
        viewModel.error.observe(viewLifecycleOwner) { showErrorState(binding, it) }
        viewModel.inProgress.observe(viewLifecycleOwner) { showProgress(it) }
        viewModel.list.observe(viewLifecycleOwner, listAdapter::replaceData)
    }

    override fun onDeferredResume() {
        viewModel.load(true, true)
    }

    override fun onPause() {
        super.onPause()
        bannerContainer.onPause()
    }

    override fun onResume() {
        super.onResume()
        // The banner container gets the same adapter that the list shows. onPause above stops it
        // again.
        bannerContainer.onResume(listAdapter)
    }

}
