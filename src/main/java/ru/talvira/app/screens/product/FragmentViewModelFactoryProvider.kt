/*
 * Supplies the host activity's default ViewModelProvider.Factory; calling it before the fragment
 * is attached throws IllegalStateException.
 */
package ru.talvira.app.screens.product

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.internal.Lambda

private class FragmentViewModelFactoryProvider(private val fragment: Fragment) : Lambda<ViewModelProvider.Factory>(0),
    () -> ViewModelProvider.Factory {
    override fun invoke() = fragment.requireActivity().defaultViewModelProviderFactory
}
