package unnamed

import android.os.Bundle
import com.google.gson.reflect.TypeToken
import ru.talvira.app.databinding.BottomSheetPartnerRatingBinding as PartnerRatingBinding
import ru.talvira.app.utils.ScreenParams
import ru.talvira.app.widgets.bindPharmacyRatingWithIcon

class PartnerRatingFragment : BaseBottomSheetFragment<PartnerRatingBinding>(
    PartnerRatingBinding::class.java,
    "Partner rating"
) {
    // A plain field: the sealed ScreenParams has no JSON form to come back from (gson can't build an interface).
    var screenParams: ScreenParams? = null
    var partnerRating: RatingPartnerData by ArgumentDelegate(argumentsStore, object : TypeToken<RatingPartnerData>() {})

    override fun setupView(binding: PartnerRatingBinding, savedInstanceState: Bundle?) {
        // Only the cancel button gets a listener in this sheet.
        binding.toolbar.root.setOnClickListener {
            screenParams?.let { setScreenParams(it) }
            logEvent("close network rating details", "partner_id" to partnerRating.partnerId)
            dismiss()
        }

        partnerRating.apply {
            // Title, total, the four rows and the logo (rounded, partnership icon while loading).
            binding.ratingIcon.bindPharmacyRatingWithIcon(title, imageUrl, rating)
        }
    }
}
