package unnamed

import android.os.Bundle

/**
 * Tells the user the report was sent; OK closes it.
 */
class ReportSentFragment : BaseBottomSheetFragment<ReportSentBinding>(ReportSentBinding::class.java, "Report sent") {

    override fun setupView(binding: ReportSentBinding, savedInstanceState: Bundle?) {
        binding.okButton.setOnClickListener { dismiss() }
    }
}
