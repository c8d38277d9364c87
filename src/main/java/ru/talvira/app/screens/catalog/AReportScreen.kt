package ru.talvira.app.screens.catalog

import android.os.Bundle
import android.view.LayoutInflater
import ru.talvira.app.MainUI
import ru.talvira.app.screens.AppScreen
import unnamed.ActionClickListener
import unnamed.ClickDispatcher
import unnamed.ConsumerAdapter2
import unnamed.DispatchFunction1
import unnamed.IntProperty
import unnamed.ReportController
import unnamed.ReportViews
import unnamed.ScreenId
import unnamed.ViewTextWatcher
import unnamed.ViewUtils

abstract class AReportScreen(
    val titleRes: Int,
    val title: String,
) : AppScreen<ReportViews>(ReportViews::class.java, ScreenId.ReportReview) {

    // Stored in the screen arguments
    var objectId: Long by IntProperty(navigator, 5)

    override fun initializeLayout(binding: ReportViews, inflater: LayoutInflater) {
        ViewUtils.addBackButton(binding.toolbar, activity as MainUI?)

        ViewUtils.asScrollView(binding.scrollContainer)

        binding.header.root.setOnClickListener(ClickDispatcher(this, 12))

        binding.commentInput.addTextChangedListener(ViewTextWatcher(binding, 5))

        binding.sendButton.setOnClickListener(ActionClickListener(11, binding, this))

        binding.titleText.setText(titleRes)
    }

    /**
     * The observer is tied to viewLifecycleOwner, so it stops when the view is destroyed and is
     * registered again when the view is rebuilt.
     */
    override fun onBindingReady(binding: ReportViews, savedInstanceState: Bundle?) {
        getReportModel().destinationUrl.observe(
            viewLifecycleOwner,
            ConsumerAdapter2(4, DispatchFunction1(15, binding, this))
        )
    }

    /**
     * Each subclass supplies the controller. onBindingReady reads destinationUrl from it, so it
     * must be available as soon as the binding exists.
     */
    abstract fun getReportModel(): ReportController

}
