/*
 * Supplies CreationExtras for a ViewModel: the caller's producer result when the producer exists
 * and returns non-null, otherwise the host activity's default extras.
 */
package ru.talvira.app.screens.product

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

private class FragmentDefaultCreationExtras(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val fragment: Fragment
) : Lambda<CreationExtras>(0), () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // requireActivity throws IllegalStateException while the fragment is detached, so call
        // this only after attachment.
        return extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
