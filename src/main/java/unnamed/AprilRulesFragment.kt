/*
 * Shows a bottom sheet that loads one partner's loyalty rules and lists them as numbered lines.
 * setupView first wires the list, the cancel button and the footer, then starts a coroutine that
 * fetches the rules by city and partner id. On success the coroutine fills the shared rules list
 * that the adapter reads. On a failed load it shows an error and closes the sheet. The footer is
 * visible only when createOrderParams was set before the view was built.
 */
package unnamed

import android.os.Bundle
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isGone
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.launch
import ru.talvira.api.model.ApiPartnerLoyaltyProgramRules
import ru.talvira.api.model.ApiResponse
import ru.talvira.app.App
import ru.talvira.app.MainViewModel
import ru.talvira.app.R
import ru.talvira.app.databinding.BottomSheetAprilRulesBinding as AprilRulesBinding
import ru.talvira.app.logic.navigation.ActionParams
import ru.talvira.app.logic.navigation.TargetScreen

/**
 * A partner's loyalty programme rules (partners.LoyaltyProgramRules), one numbered line each; with
 * order params the footer goes on to the pickup order.
 */
class AprilRulesFragment : BaseBottomSheetFragment<AprilRulesBinding>(AprilRulesBinding::class.java, "AprilRules") {

    private val mainViewModel by activityViewModels<MainViewModel>()

    private val rules = mutableListOf<String>()

    /**
     * Each row is a TextView created in code; the adapter has no view types and reads rules
     * directly.
     */
    private val adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            object : RecyclerView.ViewHolder(TextView(parent.context).apply { setPadding(0, 8, 0, 8) }) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val view = holder.itemView as TextView
            // Numbering is 1-based: position 0 shows as item 1 and position 2 as item 3.
            view.text = view.context.getString(R.string.coupon_april_rules_item, position + 1, rules[position])
        }

        override fun getItemCount() = rules.size
    }

    /**
     * The screen the sheet was opened from, Home by default. Plain fields: TargetDialog sets them
     * before showing; the order params (sealed payment params) have no JSON form.
     */
    var screen: ScreenId = ScreenId.Home
    var partnerId: Long by ArgumentDelegate(argumentsStore, 5)
    var createOrderParams: ActionParams? = null

    /**
     * Setup is synchronous, and the rules arrive later, so the list starts empty.
     */
    override fun setupView(binding: AprilRulesBinding, savedState: Bundle?) {
        binding.rulesList.layoutManager = LinearLayoutManager(requireContext())
        binding.rulesList.adapter = adapter
        binding.cancelButton.root.setOnClickListener { dismiss() }
        binding.titleText.setText(R.string.april_rules_title)

        binding.footerText.apply {
            // The order button is only shown when order parameters were passed in
            val params = createOrderParams
            isGone = params == null
            params?.let {
                setOnClickListener {
                    logEvent("create order", "partner_id" to partnerId)
                    // Uses params as read during setup, so changing createOrderParams afterwards
                    // does not change what the click opens.
                    mainViewModel.navigator.navigateTo(TargetScreen.Pickup(params.paymentParams))
                    dismiss()
                }
            }
        }

        val partnerId = partnerId
        // Scoped to the view lifecycle, so the request is cancelled if the view is destroyed
        // first.
        viewLifecycleOwner.lifecycleScope.launch {
            val loaded = App.rpc.post<ApiPartnerLoyaltyProgramRules>(
                "partners.LoyaltyProgramRules",
                object : TypeToken<ApiResponse<ApiPartnerLoyaltyProgramRules>>() {},
                arrayOf("cityId" to App.localData.cityId, "id" to partnerId)
            )?.result
            // A null response or a null result both land here, and the list is left empty.
            if (loaded == null) {
                mainViewModel.showErrorNotification()
                dismiss()
                return@launch
            }
            binding.subtitleText.setTextOrHide(loaded.partner.title)
            // Clearing first replaces the rules instead of appending to any earlier load.
            rules.clear()
            rules.addAll(loaded.list)
            adapter.notifyDataSetChanged()
            binding.rulesList.scrollToPosition(0)
        }
    }
}
