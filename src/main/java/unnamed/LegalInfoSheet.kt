package unnamed

import ru.talvira.api.model.ApiProductLegalInfo
import ru.talvira.app.R
import ru.talvira.app.ui.bottomsheet.ABottomSheet
import ru.talvira.app.utils.ScreenParams
import ru.talvira.app.ui.bottomsheet.ABottomSheetHost as BottomSheet

/**
 * Who stands behind an advert (banner or product marked as one): entity, site, INN when known and
 * the advert token.
 */
class LegalInfoSheet : ABottomSheet<LegalInfoSheetBinding>(LegalInfoSheetBinding::class.java, "Advert info bottom sheet") {

    private lateinit var legalInfo: ApiProductLegalInfo
    private lateinit var params: ScreenParams
    private var social = false

    fun setInfo(legalInfo: ApiProductLegalInfo, params: ScreenParams, social: Boolean) {
        this.legalInfo = legalInfo
        this.params = params
        this.social = social
    }

    override fun bind(binding: LegalInfoSheetBinding, bottomSheet: BottomSheet) {
        binding.header.root.setOnClickListener { bottomSheetPane.close() }
        binding.titleText.setText(if (social) R.string.advert_info_social_title else R.string.advert_info_title)
        // With an inn, the other string is used, with four arguments and inn third.
        val context = binding.root.context
        binding.detailsText.text = if (legalInfo.inn == null)
            context.getString(R.string.advert_info_details, legalInfo.entity, legalInfo.website, legalInfo.token)
        else
            context.getString(R.string.advert_info_details_with_inn, legalInfo.entity, legalInfo.website, legalInfo.inn, legalInfo.token)
    }

    override fun onClose() {
        events.logScreenParamsAction(params, "close ad popup")
    }
}
