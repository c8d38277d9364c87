/*
 * A mutable section with a title, a sorting value defaulting to 0, and items that stay null until
 * set.
 */
package ru.cyrafen.talvira.model

data class MainPageData(
	var title: String = "",

	var sorting: Long = 0,

	var items: ArrayList<MainPageItem>? = null
)
