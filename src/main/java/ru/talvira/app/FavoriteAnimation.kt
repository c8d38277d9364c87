/*
 * Lists the favorite animation states: none, added, removed.
 */
package ru.talvira.app

enum class FavoriteAnimation { None, Added, Removed }
