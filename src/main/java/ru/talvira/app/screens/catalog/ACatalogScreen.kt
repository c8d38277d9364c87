/*
 * Base for catalog screens: it ties them to the Catalog screen and bottom menu item and shows a
 * back button. It also keeps a category path set through withPath.
 */
package ru.talvira.app.screens.catalog

import androidx.viewbinding.ViewBinding
import navigation.BotMenuHost
import navigation.ScreenKind
import ru.talvira.app.model.local.BotMenuItem
import ru.talvira.app.screens.AppScreen
import ru.talvira.app.screens.Screen

abstract class ACatalogScreen<VB : ViewBinding>(
    binderClass: Class<VB>
) : AppScreen<VB>(binderClass, Screen.Catalog, screenKind = ScreenKind.Catalog), BotMenuHost {
    override val botMenuItem: BotMenuItem = BotMenuItem.Catalog
    override val hasBackButton = true
    protected var categoryPath = emptyList<String>()

    fun withPath(path: String?): ACatalogScreen<VB> {
        // Empty segments are dropped, so "a//b/" gives ["a", "b"], and null gives an empty list.
        categoryPath = path?.split("/")?.filter { it.isNotEmpty() }?.toList() ?: emptyList()
        return this
    }
}
