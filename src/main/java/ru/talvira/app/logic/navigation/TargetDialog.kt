/*
 * Represents each dialog the app can navigate to as a value that holds the data the dialog needs
 * and builds the dialog when asked. Each variant implements getDialog by creating a new fragment,
 * copying its own fields onto that fragment's properties or content, and returning it, so every
 * call gives a separate instance. Variants without data are data objects that only construct the
 * fragment. The others are data classes whose private fields take part in equals and hashCode.
 * Since TargetDialog extends Target, a variant can also be stored where a Target is expected, as
 * SetFavoritePharmacyMode and SubscribeProduct do.
 */
package ru.talvira.app.logic.navigation

import androidx.fragment.app.DialogFragment
import ru.talvira.app.R
import ru.talvira.app.dialog.announce.AnnounceId
import ru.talvira.app.model.commons.CartContextState
import ru.talvira.app.model.local.ProductInfo
import ru.talvira.app.model.local.Text
import ru.talvira.app.ui.bottomsheet.SubscribeProductNotificationDialog
import ru.talvira.app.utils.ScreenParams
import unnamed.AddCartParams
import unnamed.AnnounceDialog
import unnamed.AprilRulesFragment
import unnamed.CartContextScreen
import unnamed.CartUnavailableScreen
import ru.talvira.app.screens.chat.ChatDisabledBottomSheet
import unnamed.ConfirmDialogFragment
import unnamed.FavoritePharmacyModeDialog
import unnamed.NoProductInContextDialog
import unnamed.PartnerRatingFragment
import unnamed.ProductEventData
import unnamed.RatingPartnerData
import unnamed.ReportSentFragment
import unnamed.ScreenConfiguration
import unnamed.ScreenId
import unnamed.SetEmailFragment

/**
 * Sealed, so a when over TargetDialog must cover every variant below, and no variant can be added
 * outside this module and package.
 */
sealed interface TargetDialog : Target {

    /** Creates the dialog fragment that shows this target. */
    fun getDialog(configuration: ScreenConfiguration): DialogFragment

    data class Announce(private val announceId: AnnounceId) : TargetDialog {
        override fun getDialog(configuration: ScreenConfiguration): AnnounceDialog {
            // The announce id reaches the dialog twice: as the announceId property, and by its id
            // as an argument under the key announce_id.
            return AnnounceDialog().also { dialog ->
                dialog.announceId = announceId
                dialog.putArgs("announce_id" to announceId.id)
            }
        }
    }

    /**
     * createOrderParams defaults to null and is handed to the dialog unchanged, so callers may
     * leave it out.
     */
    data class AprilPartnerInfo(
        private val screen: ScreenId,
        private val partnerId: Long,
        private val createOrderParams: ActionParams? = null
    ) : TargetDialog {
        override fun getDialog(configuration: ScreenConfiguration): AprilRulesFragment {
            return AprilRulesFragment().also { dialog ->
                dialog.screen = screen
                dialog.partnerId = partnerId
                dialog.createOrderParams = createOrderParams
                // Of the three values, only screen is also passed as an argument, under its key;
                // partnerId and createOrderParams go only through properties.
                dialog.putArgs("screen" to screen.key)
            }
        }
    }

    /**
     * Carries the product event, the add-to-cart parameters and the cart context state, and passes
     * all three to CartContextScreen without changing them.
     */
    data class AskToExtendContext(
        private val eventData: ProductEventData,
        private val params: AddCartParams,
        private val currentContext: CartContextState
    ) : TargetDialog {
        override fun getDialog(configuration: ScreenConfiguration): CartContextScreen {
            return CartContextScreen().also { dialog ->
                dialog.eventData = eventData
                dialog.params = params
                dialog.currentContext = currentContext
            }
        }
    }

    /**
     * inCartAmount is copied to the dialog as given, with no range check here.
     */
    data class AskToResetContext(
        private val screenParams: ScreenParams,
        private val product: ProductInfo,
        private val inCartAmount: Int,
        private val currentContext: CartContextState
    ) : TargetDialog {
        override fun getDialog(configuration: ScreenConfiguration): CartUnavailableScreen {
            return CartUnavailableScreen().also { dialog ->
                dialog.screenParams = screenParams
                dialog.product = product
                dialog.inCartAmount = inCartAmount
                dialog.currentContext = currentContext
            }
        }
    }

    data object ChatDisabled : TargetDialog {
        /**
         * The expression body leaves the return type inferred as ChatDisabledBottomSheet, which
         * must be a DialogFragment for this override to compile.
         */
        override fun getDialog(configuration: ScreenConfiguration)
            = ChatDisabledBottomSheet()
    }

    /**
     * Takes the same three values as AskToExtendContext but opens NoProductInContextDialog instead
     * of CartContextScreen.
     */
    data class NoProductInContext(
        private val eventData: ProductEventData,
        private val params: AddCartParams,
        private val currentContext: CartContextState
    ) : TargetDialog {
        override fun getDialog(configuration: ScreenConfiguration): NoProductInContextDialog {
            return NoProductInContextDialog().also { dialog ->
                dialog.params = params
                dialog.currentContext = currentContext
                dialog.eventData = eventData
            }
        }
    }

    /**
     * Hands the screen parameters and the partner rating data straight to PartnerRatingFragment.
     */
    data class RatingPartner(
        private val screenParams: ScreenParams,
        private val partnerRating: RatingPartnerData
    ) : TargetDialog {
        override fun getDialog(configuration: ScreenConfiguration): PartnerRatingFragment {
            return PartnerRatingFragment().also { dialog ->
                dialog.screenParams = screenParams
                dialog.partnerRating = partnerRating
            }
        }
    }

    data object ReportSent : TargetDialog {
        override fun getDialog(configuration: ScreenConfiguration)
            = ReportSentFragment()
    }

    data object SetEmail : TargetDialog {
        override fun getDialog(configuration: ScreenConfiguration)
            = SetEmailFragment()
    }

    /**
     * suggestTodayOnly and onAddedTarget are nullable, and a null is passed through to the dialog
     * as it is, with no default filled in.
     */
    data class SetFavoritePharmacyMode(
        private val screenParams: ScreenParams,
        private val pharmacyId: Long,
        private val animateChanges: Boolean,
        private val suggestTodayOnly: Boolean?,
        private val onAddedTarget: Target?
    ) : TargetDialog {
        override fun getDialog(configuration: ScreenConfiguration): FavoritePharmacyModeDialog {
            return FavoritePharmacyModeDialog().also { dialog ->
                dialog.screenParams = screenParams
                dialog.suggestTodayOnly = suggestTodayOnly
                dialog.pharmacyId = pharmacyId
                dialog.animateChanges = animateChanges
                dialog.onAddedTarget = onAddedTarget
            }
        }
    }

    /**
     * targetAfterSubscribe defaults to null yet still counts in equals and hashCode, so two
     * targets that differ only in it are unequal.
     */
    data class SubscribeProduct(
        private val product: ProductInfo,
        private val screenParams: ScreenParams,
        private val targetAfterSubscribe: Target? = null
    ) : TargetDialog {
        /**
         * The dialog asks for the e-mail and subscribes; it takes no target after the subscription,
         * so targetAfterSubscribe is not handed on.
         */
        override fun getDialog(configuration: ScreenConfiguration): SubscribeProductNotificationDialog {
            return SubscribeProductNotificationDialog().also { dialog ->
                dialog.product = product
                dialog.screenParams = screenParams
            }
        }
    }

    /**
     * tillDate is used as is, with no parsing here; it fills the format argument of both the
     * description and the button text.
     */
    data class UserBlocked(
        private val tillDate: String
    ) : TargetDialog {
        override fun getDialog(configuration: ScreenConfiguration): ConfirmDialogFragment {
            // apply runs setContent on the new fragment and then returns that same fragment.
            return ConfirmDialogFragment().apply {
                setContent(
                    title = Text.fromResource(R.string.user_block_title),
                    targetOnSubmit = TargetScreen.UserBlockReason,
                    description = Text.fromResource(R.string.user_block_description, tillDate),
                    buttonText = Text.fromResource(R.string.user_block_button, tillDate)
                )
            }
        }
    }

    /**
     * Uses the same title as UserBlocked, but submitting leads to
     * TargetScreen.UserBlockForeverReason, and neither the description nor the button text gets a
     * date argument.
     */
    data object UserBlockedPermanently : TargetDialog {
        override fun getDialog(configuration: ScreenConfiguration): ConfirmDialogFragment {
            return ConfirmDialogFragment().apply {
                setContent(
                    title = Text.fromResource(R.string.user_block_title),
                    targetOnSubmit = TargetScreen.UserBlockForeverReason,
                    description = Text.fromResource(R.string.user_block_forever_description),
                    buttonText = Text.fromResource(R.string.user_block_button)
                )
            }
        }
    }
}
