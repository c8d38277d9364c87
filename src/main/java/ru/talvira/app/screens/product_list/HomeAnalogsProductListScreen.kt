/*
 * Analogs list for the Home group, shown under the Home main tab.
 */
package ru.talvira.app.screens.product_list

import ru.talvira.app.screens.ScreenGroup
import unnamed.MainTab

/**
 * Список аналогов (с таб-баром)
 */
class HomeAnalogsProductListScreen : AnAnalogsProductListScreen(ScreenGroup.Home) {
    override val presentationMode: MainTab = MainTab.Home
}
