package unnamed

import android.os.Bundle
import androidx.core.view.isGone
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import ru.talvira.app.logic.navigation.TargetDialog
import ru.talvira.app.screens.Screen

class AprilRulesFragment : BaseBottomSheetFragment<AprilRulesBinding>(AprilRulesBinding::class.java, "AprilRules") {

    private val rulesViewModel by viewModels<AprilRulesViewModel>(factoryProducer = AprilRulesViewModel.Companion::Factory)
    private val partnerViewModel by activityViewModels<PartnerViewModel>()

    private val adapter = ListPresenterAdapter(
        PresenterDelegate(ItemRuleBinding::inflate, RuleItem::class.java, null) { binding, item -> binding.bind(item) }
    )

    /**
     * Arguments are read by slot: screen from slot 0 with Home as the default, order params from
     * slot 1, partner id from slot 5.
     */
    private val screen: Screen by ArgumentDelegate(args(), ScreenId.Home, 0)
    private val partnerId: Long by PrimitiveArgumentDelegate(args(), 5)
    /**
     * The anonymous TypeHolder subclass keeps the generic type argument available at runtime.
     */
    private val createOrderParams: TargetDialog.AprilPartnerInfo.Params? by ArgumentDelegate(
        args(),
        object : TypeHolder<TargetDialog.AprilPartnerInfo.Params>() {},
        1
    )

    override fun setupView(binding: AprilRulesBinding, savedState: Bundle?) {
        binding.content.adapter = adapter
        binding.topBar.back.setOnClickListener { onBackClicked() }
        binding.moreDetails.setOnClickListener { openMoreDetails() }

        binding.grabOrder.apply {
            // The order button is only shown when order parameters were passed in
            isGone = createOrderParams == null
            createOrderParams?.let { params ->
                setOnClickListener { onActionClicked(params) }
            }
        }

        rulesViewModel.properties.observe(viewLifecycleOwner) { properties ->
            adapter.submit(properties)
            // Each new list is shown from its first rule rather than the previous scroll offset.
            binding.content.scrollToPosition(0)
        }
    }
}
