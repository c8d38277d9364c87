package unnamed

import android.os.Bundle
import ru.talvira.app.R
import ru.talvira.app.utils.ScreenParams

class PartnerRatingFragment : BaseBottomSheetFragment<PartnerRatingBinding>(
    type = PartnerRatingBinding::class.java,
    name = "Partner rating"
) {
    private val screenParams by ArgumentDelegate(argumentStore(), object : GenericType<ScreenParams>() {})
    private val partnerRating by ArgumentDelegate(argumentStore(), object : GenericType<PartnerRating>() {})

    override fun setupView(binding: PartnerRatingBinding, savedInstanceState: Bundle?) {
        // Only the ok button gets a listener in this sheet.
        binding.buttons.ok.setOnClickListener(FragmentClickListener(this, 22))

        partnerRating.apply {
            val title = title
            val rating = rating
            val image = imageUrl
            binding.data.apply {
                partnerTitle.text = title
                bindRatingValue(rate, rating.totalRating)
                // Each row gets its rating value and two string resources.
                bindRatingRow(reliability, rating.reliability, R.string.intermediate, R.string.delivery_compliance)
                bindRatingRow(speed, rating.speed, R.string.satisfied, R.string.order_delivery)
                bindRatingRow(products, rating.products, R.string.experienced, R.string.product_quality)
                bindRatingRow(userRating, rating.userRating, R.string.grateful, R.string.reviews_rating)
                // The partnership icon is passed for both drawable slots.
                imageLoader().load(
                    icon,
                    image,
                    R.drawable.ic_partnership_icon,
                    R.drawable.ic_partnership_icon,
                    ve9().o(oh3.g, oh3.c).t(tk9(10.dp()), true),
                )
            }
        }
    }
}
