/*
 * Wraps a function as a lifecycle Observer that calls it with each delivered value.
 */
package ru.talvira.app.screens.cart

import androidx.lifecycle.Observer

private fun <T> observerOf(function: (T) -> Unit): Observer<T> = Observer(function)
