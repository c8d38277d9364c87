/*
 * The base for the invalid-description report form. setupBinding wires back navigation, the close
 * button and a title taken from the Title string resource. It also sets up two inputs whose focus
 * and clear handlers are told apart by index 0 and 1, the submit button, and an observer of the
 * view model's result. Subclasses supply viewModel, and the helper listeners receive this screen
 * or the binding together with fixed indices.
 */
package ru.talvira.app.screens.catalog

import android.view.LayoutInflater
import ru.talvira.app.MainUI
import ru.talvira.app.screens.AppScreen
import unnamed.FragmentClickListener
import unnamed.IndexedCallback
import unnamed.IndexedClickListener
import unnamed.InputClearAction
import unnamed.InputFocusListener
import unnamed.ObserverAdapter
import unnamed.ReportInvalidDescriptionBinding
import unnamed.ReportViewModel
import unnamed.ScreenId
import unnamed.setOnBack
import unnamed.setup

abstract class AReportInvalidDescriptionScreen<VM : ReportViewModel>(
    val Title: Int,
    screenId: ScreenId
) : AppScreen<ReportInvalidDescriptionBinding>(ReportInvalidDescriptionBinding::class.java, screenId) {

        abstract val viewModel: VM

        final override fun setupBinding(binding: ReportInvalidDescriptionBinding, inflater: LayoutInflater) {
            // The hosting activity must be a MainUI; the cast throws otherwise.
            binding.toolbar.setOnBack(activity as MainUI)
            binding.content.setup()
            binding.closeButton.root.setOnClickListener(FragmentClickListener(this, 11))
            binding.header.setTitle(getString(Title))
            val primaryInput = binding.primaryInput
            primaryInput.setEditorOnFocusChangeListener(InputFocusListener(binding, primaryInput, 0))
            primaryInput.setClearMode(InputClearAction(this, 0))
            val secondaryInput = binding.secondaryInput
            secondaryInput.setEditorOnFocusChangeListener(InputFocusListener(binding, secondaryInput, 1))
            secondaryInput.setClearMode(InputClearAction(this, 1))
            binding.submitButton.setOnClickListener(IndexedClickListener(10, this, binding))
            // viewModel is read here, so a subclass must be able to provide it by the time
            // setupBinding runs.
            val result = viewModel.result
            result.observe(viewLifecycleOwner, ObserverAdapter(3, IndexedCallback(14, binding, this)))
        }

}
