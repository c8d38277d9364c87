/*
 * Shows an ad's legal details in a bottom sheet and reports what the user does through the hosting
 * screen. onBindContent wires the register button and the details link to screen events, fills the
 * details text from the legal info and picks the title from the social flag. onDismiss logs the
 * close together with the params given at construction.
 */
package ru.talvira.app.ui.bottomsheet

import android.os.Build
import databinding.SheetAdvertInfoBinding
import formatting.TextFormatter
import kotlin.Pair
import ru.talvira.api.model.ApiProductLegalInfo
import ru.talvira.app.R
import ru.talvira.app.logic.navigation.NavigationHelper.BottomSheet
import screens.BaseScreen

class AdvertInfoBottomSheet(
    private val screen: BaseScreen,
    private val social: Boolean,
    private val legalInfo: ApiProductLegalInfo,
    vararg val params: Pair<*, *>
) : ABottomSheet<SheetAdvertInfoBinding>(SheetAdvertInfoBinding::class.java, "Advert info bottom sheet") {

    override fun onBindContent(binding: SheetAdvertInfoBinding, sheet: BottomSheet) {
        binding.header.actionButton.setOnClickListener {
            screen.logEvent("ad info popup register")
            screen.openRegistration()
        }
        binding.detailsLink.setOnClickListener {
            if (android.os.Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
                binding.detailsText.requestFocusFromTouch()
            }
            screen.logEvent("ad info popup open link")
            // The action passed on is the tag string of the clicked link view.
            screen.action(it.getTagString())
        }
        // The template depends on inn. Without it, three arguments are passed: entity, website,
        // token. With it, there are four, and inn comes third, before token.
        binding.detailsText.text = TextFormatter.format(
            if (legalInfo.inn == null)
                screen.Q(arrayOf(legalInfo.entity, legalInfo.website, legalInfo.token), R.string.advert_info_details)
            else
                screen.Q(arrayOf(legalInfo.entity, legalInfo.website, legalInfo.inn, legalInfo.token), R.string.advert_info_details_with_inn),
            null
        )
        binding.titleText.setText(if (social) R.string.advert_info_social_title else R.string.advert_info_title)
    }

    override fun onDismiss() {
        // The vararg params are spread back out, so each pair reaches logEvent as its own
        // argument.
        screen.logEvent("close ad popup", *params)
    }
}
