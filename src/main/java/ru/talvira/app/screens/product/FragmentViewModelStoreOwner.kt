/*
 * Returns the host activity's ViewModelStore, so ViewModels stored through it are shared with the
 * activity and its other fragments.
 */
package ru.talvira.app.screens.product

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.internal.Lambda

private class FragmentViewModelStoreOwner(private val fragment: Fragment) : Lambda<ViewModelStore>(0), () -> ViewModelStore {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
