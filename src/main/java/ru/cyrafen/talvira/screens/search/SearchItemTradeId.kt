/*
 * Property reference to SearchItem.tradeId, usable as a function.
 */
package ru.cyrafen.talvira.screens.search

import ru.cyrafen.talvira.model.SearchItem

internal val SearchItemTradeId = SearchItem::tradeId
