/*
 * Handles a tap on the order confirmation button by sending a tracking event, then either
 * submitting the order or showing validation feedback. The order goes out through asyncUI only
 * when the screen's name, phone, email and agreement flags are all true. Otherwise a bad field
 * scrolls the form up and flashes this handler's view background, and an unchecked agreement puts
 * an error icon on its radio button; one tap can trigger both.
 */
package ru.cyrafen.talvira.screens.profile

import android.animation.Animator
import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.view.View
import android.widget.ScrollView
import androidx.core.content.ContextCompat
import com.appsflyer.AppsFlyerLib
import ru.cyrafen.talvira.R
import ru.cyrafen.talvira.utils.asyncUI
import ru.cyrafen.talvira.utils.widgets.ExtRadioButton

internal class ConfirmClickHandler(private val screen: PaymentConfirmScreen, private val view: View?) : (View) -> Unit {
    override fun invoke(it: View) {
        // AppsFlyer
        screen.activity?.run {
            AppsFlyerLib.getInstance().trackEvent(this, "Нажатие кнопки \"Подтвердить заказ\"", mapOf())
        }

        if (screen.isNameValid && screen.isPhoneValid && screen.isChecked && screen.isEmailValid)
            asyncUI(screen.submitOrder())
        else {
            // An unchecked agreement on its own skips this block and only changes the radio button
            // below.
            if (!screen.isPhoneValid || !screen.isEmailValid || !screen.isNameValid) {
                screen.scrollContainer.fullScroll(ScrollView.FOCUS_UP)
                screen.scrollContainer.smoothScrollTo(0, 0)
                screen.requireActivity().run {
                    // The background fades from white to the translucent error colour over one
                    // second.
                    val colorAnimation = ValueAnimator.ofObject(
                            ArgbEvaluator(),
                            ContextCompat.getColor(this, R.color.white),
                            ContextCompat.getColor(this, R.color.error_color_transparent)
                    )
                    colorAnimation.duration = 1000 // milliseconds
                    colorAnimation.addUpdateListener { animator ->
                        view?.setBackgroundColor(animator.animatedValue as Int)
                    }
                    colorAnimation.addListener(object : Animator.AnimatorListener {
                        override fun onAnimationCancel(animation: Animator?) {}
                        override fun onAnimationRepeat(animation: Animator?) {}
                        override fun onAnimationStart(animation: Animator?) {}
                        override fun onAnimationEnd(animation1: Animator?) {
                            if (animation1 == colorAnimation) {
                                // Removing the listener first keeps the reversed run's own end
                                // event from reversing it again, so the flash ends back on white.
                                colorAnimation.removeListener(this)
                                colorAnimation.reverse()
                            }
                        }
                    })
                    colorAnimation.start()
                }
            }
            if (!screen.isChecked) {
                view?.findViewById<ExtRadioButton>(R.id.agreement)?.alpha = 1f
                view?.findViewById<ExtRadioButton>(R.id.agreement)?.setImageResource(R.drawable.ic_radiobtn_error)
            }
        }
    }
}
