/*
 * Bottom sheet that shows one announcement: a button, an optional title and description, an
 * optional image with an ad label, and a product list. Clicks on the button, the image or a
 * product only record what happened and collapse the pane. Logging and link opening wait until
 * onScreenClosed, which reads the recorded action and link. The announce id is added to storage
 * each time the host screen resumes. It is removed again when the host screen triggers the
 * lifecycle callback, unless a product was added from this sheet.
 */
package ru.talvira.app.screens

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.util.Locale
import ru.talvira.api.model.ApiAnnounce
import ru.talvira.api.model.ApiProductLegalInfo
import ru.talvira.api.model.ApiProductSummary
import ru.talvira.api.model.ProductSummary
import ru.talvira.app.App
import ru.talvira.app.databinding.BottomSheetAnnouncementV2Binding
import ru.talvira.app.logic.navigation.TargetScreen
import ru.talvira.app.model.view.CartAction
import ru.talvira.app.model.view.ProductItem
import ru.talvira.app.screens.product.PortraitProductController
import ru.talvira.app.storage.LocalData
import ru.talvira.app.ui.bottomsheet.ABottomSheet
import ru.talvira.app.ui.bottomsheet.ScreenLifecycleAware
import unnamed.dpToPx
import ru.talvira.app.utils.setTextOrHide
import ru.talvira.app.utils.fromHtml
import ru.talvira.app.utils.recyclerview.addSpaceDivider

class AnnounceV2BottomSheet (
    private val screen: AppScreen,
    private val announce: Announcement
) : ABottomSheet<BottomSheetAnnouncementV2Binding>(
    BottomSheetAnnouncementV2Binding::class.java, "Announce", initialState = 3
), ScreenLifecycleAware {

    data class Announcement (
        val announcement: ApiAnnounce,
        val imageRatio: Double?
    )

    /**
     * The last interaction before closing; it selects the analytics event name in onScreenClosed.
     */
    private enum class Action {
        None, ButtonClicked, ImageClicked
    }

    private val storage: LocalData get() = App.localData

    private val announceId = announce.announcement.announceId

    private var action = Action.None

    /**
     * The link opened after the sheet closes; it stays null when neither a usable image link nor a
     * button link was clicked.
     */
    private var link: String? = null

    private var productAdded = false


    private fun onImageClicked(v: ApiAnnounce, view: View) {
        action = Action.ImageClicked
        link = v.imageLink
        pane.onCollapse()
    }

    private fun onButtonClicked(v: ApiAnnounce, view: View) {
        action = Action.ButtonClicked
        val link = v.actionLink
        // A blank actionLink keeps any link already set, so the button then only closes the sheet.
        if (link.isNotBlank()) {
            this.link = link
        }
        pane.onCollapse()
    }

    private fun onLegalInfoClicked(apiLegalInfo: ApiProductLegalInfo, v: ApiAnnounce, view: View) {
        screen.showLegalInfo(apiLegalInfo, "announce_id" to v.announceId)
    }

    private val productController by lazy {
        object : PortraitProductController(screen, ::onCartAction, ::productDetailsTarget, ::onProductAdded) {
            /**
             * Joins the non-blank fields with the default ", " separator. For example, title
             * "Aspirin", empty dose and packDosage "100 mg" gives "Aspirin, 100 mg".
             */
            override fun titleOf(product: ApiProductSummary): String {
                return listOf(product.title, product.dose, product.packDosage,
                    product.amountText, product.dosageFormSize, product.dosage
                ).filter { it.isNotBlank() }.joinToString()
            }
        }
    }

    private fun onCartAction(action: CartAction) {
        // Refreshes the whole list so every item reflects the new cart state, not just the one
        // that changed.
        screen.mainUI?.notifyCartStateChanged()
        adapter.refreshAll()
    }

    private fun productDetailsTarget(productId: Long): TargetScreen.ProductDetails {
        return TargetScreen.ProductDetails(ScreenGroup.Home, productId)
    }

    private fun onProductAdded(product: ProductSummary) {
        productAdded = true
        pane.onCollapse()
    }

    private val adapter by lazy {
        // Starts empty; bindContent fills it. The lambda adds the announce id to the arguments of
        // product events.
        productController.buildProductListAdapter(emptyArray()) { announceArgs }
    }

    private val announceArgs get() = arrayOf("announce_id" to announceId)

    override val lifecycleListener: FragmentManager.FragmentLifecycleCallbacks
        get() = object : BottomSheetController() {
            override fun e(fm: FragmentManager, f: Fragment) {
                // Reacts only to the host screen, not to other fragments in the same
                // FragmentManager.
                if (f == screen) {
                    // The id added in onScreenResumed is removed again unless a product was added
                    // here, so the announcement can show once more.
                    if (!productAdded) {
                        storage.favoritePharmacyIds.remove(announceId)
                    }
                    attachedPane?.onCollapse()
                }
            }
        }

    override fun onScreenClosed() {
        // Exactly one event is logged per close; Action.None covers a dismissal with no button or
        // image tap.
        val sub = when (action) {
            Action.None -> "close announce popup"
            Action.ButtonClicked -> "announce button tap"
            Action.ImageClicked -> "announce banner tap"
        }
        screen.logEvent(sub, "announce_id" to announceId)

        // The link is opened only after logging, once the sheet is closed.
        if (link != null) {
            screen.openLink(link!!)
        }
    }

    override fun onScreenResumed() {
        storage.favoritePharmacyIds.add(announceId)
    }

    override fun BottomSheetAnnouncementV2Binding.bindContent(
        bottomSheetDialog: BottomSheetDialogFragment
    ) {
        val announcement = announce.announcement

        buttonOk.setOnClickListener { view ->
            onButtonClicked(announcement, view)
        }
        buttonOk.setTextOrHide(
            announcement.actionText, isVisible = true
        )

        val title = announcement.title
        val description = announcement.description
        // The description block shows when either the title or the description has text; each of
        // the two views then handles its own empty value.
        val hasDescription = !title.isNullOrBlank() || !description.isNullOrBlank()

        when {
            hasDescription -> {
                announceDescription.visibility = View.VISIBLE
                announceTitle.setTextOrHide(title, isVisible = true)
                announceMessage.setTextOrHide(
                    description.fromHtml(), isVisible = true
                )
            }
            else -> {
                announceDescription.visibility = View.GONE
            }
        }

        val hasImageUrl = !announcement.image.isNullOrEmpty()
        announceImage.isVisible = hasImageUrl
        when {
            hasImageUrl -> {
                val ratio = announce.imageRatio
                if (ratio != null) {
                    // Ratios at or below 1.0 are clamped to square. Above that, 1.5 becomes
                    // "1.500000:1". Locale.ROOT keeps a dot as the decimal separator whatever the
                    // device locale.
                    val ratioString = when {
                        ratio <= 1.0 -> "1:1"
                        else -> "%f:1".format(Locale.ROOT, ratio)
                    }
                    val params = announceImage.layoutParams as ConstraintLayout.LayoutParams
                    params.dimensionRatio = ratioString
                    announceImage.layoutParams = params
                }

                // CenterCrop runs before RoundedCorners, so the corners are cut on the final
                // cropped image.
                imageHelper.loadImage(
                    announceImage, announcement.image, options = RequestOptions().transform(
                        CenterCrop(),
                        RoundedCorners(dpToPx(16))
                    )
                )

                // The ad label is only handled when an image exists; without an image it keeps its
                // layout default.
                val legalInfo = announcement.legalInfo
                if (legalInfo == null) {
                    advertLabel.visibility = View.GONE
                } else {
                    advertLabel.apply {
                        isVisible = true
                        setOnClickListener { view ->
                            onLegalInfoClicked(legalInfo, announcement, view)
                        }
                    }
                }

                val link = announcement.imageLink
                // Without an image link the image gets no click listener, so a tap on it records
                // no action.
                if (!link.isNullOrBlank()) {
                    announceImage.setOnClickListener { view ->
                        onImageClicked(announcement, view)
                    }
                }
            }
        }

        announceProducts.setAdapter(adapter)
        announceProducts.addSpaceDivider(
            spaceSize = dpToPx(8),
            outerDivider = true
        )
        val products = announcement.products
        // The list is hidden both for a null list and for an empty one. The adapter is attached in
        // both cases but only receives data when the list is non-null.
        announceProducts.isVisible = products != null && products.isNotEmpty()
        if (products != null) {
            adapter.setData(products.map { ProductItem(it) })
        }
    }

}
