/*
 * Base for analogs lists, subclassed per group and tab. Product id, title and a typed base filter
 * are read from args through delegates. The header shows the product title in a colored string,
 * the chat target is rebuilt from productId on every access, and the empty action opens search on
 * the current tab.
 */
package ru.talvira.app.screens.product_list

import android.view.LayoutInflater
import androidx.fragment.app.viewModels
import ru.talvira.api.model.ApiProductSearch
import ru.talvira.app.R
import ru.talvira.app.logic.navigation.MutableTarget
import ru.talvira.app.logic.navigation.TargetScreen
import unnamed.AnalogsHeaderBinding
import unnamed.AnalogsListViewModel
import unnamed.ArgumentDelegate
import ru.talvira.app.screens.ScreenGroup
import unnamed.ProductListBinding
import unnamed.Screen
import com.google.gson.reflect.TypeToken
import unnamed.TypedArgumentDelegate
import unnamed.setTextColored

abstract class AnAnalogsProductListScreen(kind: ScreenGroup) : ACommonProductListWithSearchScreen<AnalogsListViewModel>(Screen.AnalogsList, kind) {
    /**
     * The TypeToken keeps the generic type of ApiProductSearch for Gson deserialization.
     */
    private var baseFilter: ApiProductSearch by TypedArgumentDelegate(args, object : TypeToken<ApiProductSearch>() {})
    var productId: Long by ArgumentDelegate(args, 5)
    private var productTitle: String by ArgumentDelegate(args, 7)

    final override val viewModel: AnalogsListViewModel by viewModels(factoryProducer = AnalogsListViewModel.Companion::Factory)

    final override val chatTarget: MutableTarget.Chat
        get() = MutableTarget.Chat(TargetScreen.Chat.Params.GeneralSearch(productId.toString()))

    final override fun ProductListBinding.onBindHeader(inflater: LayoutInflater) {
        // Inflated with attachToParent true, so the header is added into headerContainer directly.
        val header = AnalogsHeaderBinding.inflate(inflater, headerContainer, true)
        val title = header.title
        // productTitle is substituted into the formatted description string.
        title.setTextColored(title.context.getString(R.string.product_list_state_empty_analogs_description, productTitle), true)
    }

    final override fun onEmptyAction() {
        goTo(TargetScreen.Search(currentTab), null)
    }
}
