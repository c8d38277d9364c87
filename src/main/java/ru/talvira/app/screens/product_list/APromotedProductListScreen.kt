/*
 * Promoted product list built on the common search list screen. Its filter and title come from the
 * screen arguments, and its view model comes from ListTitledScreen's factory.
 */
package ru.talvira.app.screens.product_list

import androidx.fragment.app.viewModels
import ru.talvira.app.logic.navigation.MutableTarget
import ru.talvira.app.logic.navigation.TargetScreen
import unnamed.ArgumentDelegate
import ru.talvira.app.screens.ScreenGroup
import unnamed.ListTitledScreen
import unnamed.PromotedFilterToken
import unnamed.ScreenId
import unnamed.StringArgumentDelegate

abstract class APromotedProductListScreen(
    kind: ScreenGroup
) : ACommonProductListWithSearchScreen<ListTitledScreen>(ScreenId.PromotedProductList, kind) {

    final override val viewModel: ListTitledScreen by viewModels(
        factoryProducer = ListTitledScreen.Companion::Factory
    )
    /**
     * Built anew from listTitle on each read.
     */
    final override val chatTarget: MutableTarget.Chat
        get() = MutableTarget.Chat(TargetScreen.Chat.Params.ProductList(listTitle))

    var baseFilter by ArgumentDelegate(screenArguments, PromotedFilterToken())
    var listTitle by StringArgumentDelegate(screenArguments, 7)

    /**
     * The empty-list action opens the search screen and passes this screen's id.
     */
    final override fun onEmptyAction() {
        navigateTo(TargetScreen.Search(screenId), null)
    }

}
