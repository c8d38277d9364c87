/*
 * Plain product grid on the SimpleBinding layout, with a title from a string resource, a back
 * button and pull-to-refresh. Unlike the search lists, it observes the view model's list and
 * loading state inside setupBinding, and it counts as the Home tab.
 */
package ru.talvira.app.screens.product_list

import android.content.res.Configuration
import android.view.LayoutInflater
import androidx.annotation.StringRes
import ru.talvira.app.MainUI
import ru.talvira.app.screens.ScreenGroup
import unnamed.ItemSpec
import unnamed.ListPresenter
import unnamed.MainTab
import unnamed.ScreenId
import unnamed.SimpleBinding
import unnamed.ViewHolderSpec
import unnamed.bindActivity
import unnamed.checkRecycler

abstract class ASimpleProductListScreen(
    screen: ScreenId,
    kind: ScreenGroup,
    @StringRes private val titleResId: Int,
) : AProductListScreen<SimpleBinding>(SimpleBinding::class.java, screen, kind) {

    abstract val viewModel: ListPresenter
    final override val screenType = MainTab.Home

    final override fun setupBinding(input: SimpleBinding, inflater: LayoutInflater) {
        with(input) {
            topBar.bindActivity(activity as MainUI?)
            recycler.checkRecycler()
            title.setText(titleResId)
            backButton.root.setOnClickListener {
                popScreen()
            }
            swipeRefresh.setOnRefreshListener { onRefresh() }
            setupRecycler(recycler)
        }
        with(viewModel) {
            list.observe(viewLifecycleOwner, adapter::replaceData)
            loadingState.observe(viewLifecycleOwner) { state ->
                input.swipeRefresh.isRefreshing = false
                when (state) {
                    ItemSpec.Loading -> onBeginLoading()
                    ViewHolderSpec.Loaded -> onStopLoading()
                    else -> {}
                }
            }
        }
    }

    final override fun onConfigurationChanged(configuration: Configuration) {
        super.onConfigurationChanged(configuration)
        // Rebuilds the grid so the column count follows the new width.
        refreshGrid(binding.recycler)
    }

}
