/*
 * Runs the second delivery checkout step, where the user types a street address into eight fields;
 * street, house and flat must be filled before the flow moves on. createView binds each field and
 * gives it a focus listener that records the focused field in the keyboard header, whose up/down
 * callbacks move focus through the fields in a fixed order. onPause stores the typed address in
 * App.data and onResume writes it back into the fields. proceedToNextStep reads cart, provider and
 * selectedTypeId, which with sets, and picks the third step by login state.
 */
package ru.cyrafen.talvira.screens.cart

import android.animation.Animator
import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout

import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.widget.NestedScrollView

import com.google.android.material.textfield.TextInputLayout

import kotlinx.android.synthetic.main.screen_delivery_confirm_2.view.*

import ru.cyrafen.talvira.App
import ru.cyrafen.talvira.R
import ru.cyrafen.talvira.model.Cart
import ru.cyrafen.talvira.model.DeliveryAddress
import ru.cyrafen.talvira.model.DeliveryInfo
import ru.cyrafen.talvira.ui.KeyboardConfirmView
import ru.cyrafen.talvira.utils.asyncUI
import ru.cyrafen.talvira.utils.makeGone
import ru.cyrafen.talvira.utils.makeVisible
import ru.cyrafen.talvira.utils.trimToEmpty
import ru.cyrafen.talvira.utils.trimToNull

class DeliveryConfirmStep2Screen : ADeliveryConfirmStep(R.layout.screen_delivery_confirm_2) {

    private lateinit var street: EditText
    private lateinit var house: EditText
    private lateinit var flat: EditText
    private lateinit var housing: EditText
    private lateinit var entrance: EditText
    private lateinit var floor: EditText
    private lateinit var intercom: EditText
    private lateinit var note: EditText

    private lateinit var streetLayout: TextInputLayout
    private lateinit var houseLayout: TextInputLayout
    private lateinit var flatLayout: TextInputLayout
    /**
     * Holds the currently focused field as a Focuses value; it is visible only while the keyboard
     * is shown, taking the place of confirmDeliveryBlock.
     */
    private lateinit var keyboardHeader: KeyboardConfirmView<Focuses>
    private lateinit var scrollContainer: NestedScrollView
    private lateinit var confirmDeliveryBlock: LinearLayout

    /**
     * focusUp moves to the previous field in the order Street, House, Housing, Flat, Entrance,
     * Floor, Intercom, Note; from Street or with no current field nothing happens.
     */
    private val onNeedFocusChanged = object : KeyboardConfirmView.OnNeedFocusChanged<Focuses> {
        override fun focusUp(currentFocus: Focuses?) {
            when (currentFocus) {
                Focuses.House -> street.requestFocus()
                Focuses.Housing -> house.requestFocus()
                Focuses.Flat -> housing.requestFocus()
                Focuses.Entrance -> flat.requestFocus()
                Focuses.Floor -> entrance.requestFocus()
                Focuses.Intercom -> floor.requestFocus()
                Focuses.Note -> intercom.requestFocus()
                else ->{}
            }
        }

        override fun focusDown(currentFocus: Focuses?) {
            when (currentFocus) {
                Focuses.Street -> house.requestFocus()
                Focuses.House -> housing.requestFocus()
                Focuses.Housing -> flat.requestFocus()
                Focuses.Flat -> entrance.requestFocus()
                Focuses.Entrance -> floor.requestFocus()
                Focuses.Floor -> intercom.requestFocus()
                Focuses.Intercom -> note.requestFocus()
                // Checks the same three required fields as canProceedToNextStep, in the order
                // street, house, flat; for example with street and house filled but flat blank,
                // focus goes to flat, and only when all three are filled does proceedToNextStep
                // run.
                Focuses.Note -> {
                    // From the last field jump to the first empty required field, or go on
                    when {
                        street.text.isNullOrBlank() -> street.requestFocus()
                        house.text.isNullOrBlank() -> house.requestFocus()
                        flat.text.isNullOrBlank() -> flat.requestFocus()
                        else -> proceedToNextStep()
                    }
                }
                else -> { }
            }
        }

        override fun confirmClick() {}
    }

    /**
     * FocusChecker turns a field's view tag into an entry with valueOf, so each field's tag must
     * be a String equal to an entry name, such as "Street"; any other tag makes valueOf throw
     * IllegalArgumentException.
     */
    enum class Focuses {
        Street,
        House,
        Housing,
        Flat,
        Entrance,
        Floor,
        Intercom,
        Note
    }

    /**
     * Returns this screen through apply so creation and setup chain in one expression.
     */
    fun with(cart: List<Cart>, selectedProvider: DeliveryInfo, selectedTypeId: Long): DeliveryConfirmStep2Screen =
            apply {
                this.cart = cart
                this.provider = selectedProvider
                this.selectedTypeId = selectedTypeId
            }

    override fun createView(): View {
        val view = super.createView()

        keyboardHeader = view.keyboard_confirm.apply {
            setFocusListener(onNeedFocusChanged)
            setFocuses(Focuses::class)
            setConfirmString(context.getString(R.string.next))
        }

        scrollContainer = view.details_scroll.apply {
            ViewCompat.setNestedScrollingEnabled(this, false)
        }

        streetLayout = view.delivery_street_layout
        street = view.delivery_street.apply {
            // Only the three required fields (street, house, flat) get a FieldChecker with their
            // layout for error display; the optional fields get a plain FocusChecker.
            onFocusChangeListener = FieldChecker(streetLayout)
        }

        houseLayout = view.delivery_house_layout
        house = view.delivery_house.apply {
            onFocusChangeListener = FieldChecker(houseLayout)
        }

        housing = view.delivery_housing.apply {
            onFocusChangeListener = FocusChecker()
        }

        flatLayout = view.delivery_flat_layout
        flat = view.delivery_flat.apply {
            onFocusChangeListener = FieldChecker(flatLayout)
        }

        entrance = view.delivery_entrance.apply {
            onFocusChangeListener = FocusChecker()
        }

        floor = view.delivery_floor.apply {
            onFocusChangeListener = FocusChecker()
        }

        intercom = view.delivery_intercom.apply {
            onFocusChangeListener = FocusChecker()
        }

        note = view.delivery_note.apply {
            onFocusChangeListener = FocusChecker()
        }

        confirmDeliveryBlock = view.confirm_delivery_block

        fillCurrentDeliveryInfo(view)

        return view
    }

    override fun onResume() {
        super.onResume()
        // Overwrites whatever the fields hold with the address saved by onPause, so text typed
        // before leaving the screen reappears on return.
        App.data.deliveryAddress?.let { d ->
            view?.delivery_street?.setText(d.street)
            view?.delivery_house?.setText(d.number)
            view?.delivery_housing?.setText(d.building)
            view?.delivery_flat?.setText(d.flat)
            view?.delivery_entrance?.setText(d.entrance)
            view?.delivery_floor?.setText(d.floor)
            view?.delivery_intercom?.setText(d.intercom)
            view?.delivery_note?.setText(d.comment)
        }
        // Street is focused only when no field has been recorded yet, so a screen resumed with a
        // field already focused keeps that field.
        if (keyboardHeader.currentFocus == null) {
            asyncUI {
                street.requestFocus()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Keep the entered address so it can be restored on the next visit
        val address = DeliveryAddress("", 0L, null,
                street = trimToEmpty(R.id.delivery_street),
                number = trimToEmpty(R.id.delivery_house),
                building = trimToNull(R.id.delivery_housing),
                flat = trimToEmpty(R.id.delivery_flat),
                entrance = trimToNull(R.id.delivery_entrance),
                floor = trimToNull(R.id.delivery_floor),
                intercom = trimToNull(R.id.delivery_intercom),
                comment = trimToNull(R.id.delivery_note)
        )
        App.data.deliveryAddress = address
    }

    /**
     * While the keyboard is up, the keyboard header takes the place of the confirm block;
     * onKeyboardHidden reverses the swap.
     */
    override fun onKeyboardShown() {
        confirmDeliveryBlock.makeGone()
        keyboardHeader.makeVisible()
    }

    override fun onKeyboardHidden() {
        confirmDeliveryBlock.makeVisible()
        keyboardHeader.makeGone()
    }

    /**
     * Records the field only on gaining focus, so after focus leaves, currentFocus still names the
     * last focused field and up/down navigation continues from there.
     */
    open inner class FocusChecker : View.OnFocusChangeListener {
        override fun onFocusChange(v: View, hasFocus: Boolean) {
            if (hasFocus) {
                keyboardHeader.currentFocus = Focuses.valueOf(v.tag as String)
            }
        }
    }

    inner class FieldChecker(val layout: TextInputLayout) : FocusChecker() {
        override fun onFocusChange(v: View, hasFocus: Boolean) {
            // Show the error only when a required field is left empty
            if ((!hasFocus) &&
                    ((v as EditText).text
                            ?.isBlank()
                            ?: true)) {
                layout.error = getString(R.string.delivery_field_empty_error)
            } else {
                layout.isErrorEnabled = false
            }
            super.onFocusChange(v, hasFocus)
        }
    }

    /**
     * Called on every animation frame with the current color; it paints and marks with the error
     * only the required fields that are blank at that moment, so a field filled in during the
     * animation stops changing.
     */
    private fun setBackgroundLayout(@ColorInt color: Int) {
        if (street.text.isNullOrBlank()) {
            streetLayout.setBackgroundColor(color)
            streetLayout.error = getString(R.string.delivery_field_empty_error)
        }
        if (house.text.isNullOrBlank()) {
            houseLayout.setBackgroundColor(color)
            houseLayout.error = getString(R.string.delivery_field_empty_error)
        }
        if (flat.text.isNullOrBlank()) {
            flatLayout.setBackgroundColor(color)
            flatLayout.error = getString(R.string.delivery_field_empty_error)
        }
    }

    /**
     * All three required fields must be non-blank. Example: street "Lenina", house blank, flat "5"
     * gives false, the view scrolls to the top and only the house layout flashes.
     */
    override fun canProceedToNextStep(): Boolean {
        val canProceed = !street.text.isNullOrBlank() and
                !house.text.isNullOrBlank() and
                !flat.text.isNullOrBlank()
        if (!canProceed) {
            scrollContainer.fullScroll(View.FOCUS_UP)
            scrollContainer.smoothScrollTo(0, 0)
            val a = requireActivity()
            // ArgbEvaluator blends from white to error_color_transparent over 1000 ms, and each
            // frame's Int color is passed to setBackgroundLayout.
            val animation = ValueAnimator.ofObject(ArgbEvaluator(),
                    ContextCompat.getColor(a, R.color.white),
                    ContextCompat.getColor(a, R.color.error_color_transparent))
                    .apply {
                        duration = 1000
                        addUpdateListener {
                            it.animatedValue
                                    .let { color -> setBackgroundLayout(color as Int) }
                        }
                        addListener(object : Animator.AnimatorListener {
                            override fun onAnimationStart(animation: Animator?) {
                            }

                            // Restores a white background on the blank fields and drops both
                            // listeners so this animator calls back no further; the error texts
                            // set during the animation stay shown.
                            override fun onAnimationEnd(animation: Animator?) {
                                setBackgroundLayout(ContextCompat.getColor(a, R.color.white))
                                this@apply.removeAllUpdateListeners()
                                this@apply.removeAllListeners()
                            }

                            override fun onAnimationCancel(animation: Animator?) {}

                            override fun onAnimationRepeat(animation: Animator?) {

                            }
                        })
                    }

            animation.start()
        }
        return canProceed
    }

    override fun proceedToNextStep() {
        // Unlike the copy saved in onPause, this address carries the provider's city and the
        // delivery type chosen earlier; the same trimming rules apply to each field.
        val address = DeliveryAddress(provider.deliveryTypes.city, selectedTypeId, null,
                street = trimToEmpty(R.id.delivery_street),
                number = trimToEmpty(R.id.delivery_house),
                building = trimToNull(R.id.delivery_housing),
                flat = trimToEmpty(R.id.delivery_flat),
                entrance = trimToNull(R.id.delivery_entrance),
                floor = trimToNull(R.id.delivery_floor),
                intercom = trimToNull(R.id.delivery_intercom),
                comment = trimToNull(R.id.delivery_note)
        )
        // Logged-in users get the authorized third step; everyone else gets the plain third step.
        // Both receive the same cart, provider and address.
        if (App.data.isUserLoggedIn) {
            goTo(DeliveryConfirmStep3AuthorizedScreen()
                    .with(cart, provider, address))
        } else {
            goTo(DeliveryConfirmStep3Screen()
                    .with(cart, provider, address))
        }
    }
}
