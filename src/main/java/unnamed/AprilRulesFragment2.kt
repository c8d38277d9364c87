/*
 * Shows a bottom sheet that lists rules, filling a ListPresenter from viewModel.items. The header
 * and close button both dismiss it. Its screen, partnerId and partnerOfferRequest values live in
 * the fragment's arguments through index-keyed delegates. The container row is shown and clickable
 * only when a partner offer request argument exists. Clicking it switches the stored screen to Map
 * and delivers a ("screen", "Map") result.
 */
package unnamed

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.google.gson.reflect.TypeToken
import kotlin.Pair

class AprilRulesFragment2 :
    BaseBottomSheetFragment<ApiRulesBinding>(ApiRulesBinding::class.java, "AprilRules") {

    private val viewModel: AprilRulesViewModel by viewModels(factoryProducer = AprilRulesViewModel.Companion::Factory)
    private val mapViewModel: MapViewModel by activityViewModels()
    /**
     * Reads ScreenId.Home until showMapScreen overwrites it.
     */
    private var screen: ScreenId by ArgumentDelegate(argumentStore(), ScreenId.Home, 0)
    private var partnerId: Long by PrimitiveArgumentDelegate(argumentStore(), 5)
    private var partnerOfferRequest: PartnerOfferRequest? by ArgumentDelegate(argumentStore(), PartnerOfferRequestToken(), 1)
    /**
     * Created on first access in setupView, so the same presenter is reused if the view is
     * rebuilt.
     */
    private val adapterProperty = lazy { ListPresenter() }

    override fun setupView(binding: ApiRulesBinding, state: Bundle?) = with(binding) {
        list.adapter = adapterProperty.value
        header.root.setOnClickListener { dismiss() }
        closeButton.setOnClickListener { dismiss() }
        container.visibility = if (partnerOfferRequest != null) View.VISIBLE else View.GONE
        partnerOfferRequest?.let { request ->
            container.setOnClickListener {
                showMapScreen(partnerId, request)
            }
        }
        // Bound to viewLifecycleOwner, so updates stop when the sheet's view is destroyed.
        viewModel.items.observe(viewLifecycleOwner) {
            adapterProperty.value.setItems(it)
        }
    }

    /**
     * Arguments are written before the result is delivered, so anything reading them after the
     * result sees the Map screen and the offer.
     */
    fun showMapScreen(partnerId: Long, partnerOffer: PartnerOfferRequest) {
        screen = ScreenId.Map
        this.partnerId = partnerId
        partnerOfferRequest = partnerOffer
        deliverResult(Pair("screen", "Map"))
    }

    /**
     * Carries the nullable generic type to ArgumentDelegate, which a plain class literal cannot
     * express.
     */
    class PartnerOfferRequestToken : TypeToken<PartnerOfferRequest?>()
}
