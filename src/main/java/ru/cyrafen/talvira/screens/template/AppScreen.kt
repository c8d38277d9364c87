/*
 * Base screen that adds slide animations, bottom menu selection and snackbar helpers on top of
 * `AScreen`. On Lollipop and newer, `onOpen` and `onClose` set slide enter and exit transitions.
 * On older versions, `getTransactionAnimator` supplies a slide-and-fade animator instead.
 * `needAnimation` turns both paths off. Each resume pushes `botMenuItem` and `needBottomShadow` to
 * the hosting `MainUI`. Navigation goes through `parent` via `goTo`.
 */
package ru.cyrafen.talvira.screens.template

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Build
import android.os.Bundle
import android.transition.Slide
import android.view.Gravity
import android.view.View

import androidx.annotation.StringRes

import com.google.android.material.snackbar.BaseTransientBottomBar

import ru.cyrafen.talvira.MainUI
import ru.cyrafen.talvira.model.BotMenuItem
import ru.cyrafen.talvira.screens.ScreenGroup
import ru.cyrafen.talvira.utils.screens.AScreen

abstract class AppScreen(holdView: Boolean = true, storeInBackStack: Boolean = true, name: String? = null, groupName: ScreenGroup? = null) : AScreen(holdView, storeInBackStack, name, groupName) {

    /**
     * When false, `onOpen` and `onClose` clear the transitions and `getTransactionAnimator`
     * returns null.
     */
    open var needAnimation = true

    open val botMenuItem = BotMenuItem.None

    open val needBottomShadow = true

    open fun getMainUI() = activity as MainUI?

    fun isGApiAvailable() = getMainUI()!=null && getMainUI()!!.gApiHelper?.let{it.isAvailable}?:false

    /**
     * Returns this screen so the call can be chained while building a screen to pass to `goTo`.
     */
    fun enableAnimation(needAnimation: Boolean): AppScreen {
        this.needAnimation = needAnimation
        return this
    }

    /**
     * When moving forward the new screen slides in from the right; when going back it slides in
     * from the left.
     */
    override fun onOpen(navigation: Navigation) {
        super.onOpen(navigation)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (needAnimation)
                enterTransition = Slide(if (navigation == Navigation.FORWARD) Gravity.RIGHT else Gravity.LEFT)
            else
                enterTransition = null
        }
    }

    /**
     * Mirrors `onOpen`: a screen left behind going forward slides out to the left, and going back
     * it slides out to the right.
     */
    override fun onClose(navigation: Navigation) {
        super.onClose(navigation)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (needAnimation)
                exitTransition = Slide(if (navigation == Navigation.FORWARD) Gravity.LEFT else Gravity.RIGHT)
            else
                exitTransition = null
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Asks for window insets to be dispatched again to the new view.
            view.requestApplyInsets()
        }
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so returning to a screen restores its bottom menu item and shadow.
        getMainUI()?.setMenuItem(botMenuItem, needBottomShadow)
    }

    /**
     * Returns null on Lollipop and newer, where transitions are used instead, and also when
     * animation is disabled.
     */
    override fun getTransactionAnimator(isForward: Boolean, isEntering: Boolean): Animator? {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {

            if (needAnimation) {

                val translationX = if (isForward) {
                    if (isEntering) 100f else 0f
                } else {
                    if (isEntering) -100f else 0f
                }
                val translationZ = if (isForward) {
                    if (isEntering) 0f else -30f
                } else {
                    if (isEntering) 0f else 30f
                }
                // X moves from twice the first value to twice the second. Forward entering goes
                // from 200 to 0, forward exiting from 0 to -60, back entering from -200 to 0, and
                // back exiting from 0 to 60.
                val a1 = ObjectAnimator.ofFloat(view, "translationX", 2 * translationX, 2 * translationZ)
                // Entering fades in from 0 to 1 and exiting fades out from 1 to 0, together with
                // the slide, over 250 ms.
                val a2 = ObjectAnimator.ofFloat(view, "alpha", if (isEntering) 0f else 1f, if (isEntering) 1f else 0f)
                return AnimatorSet()
                    .apply {
                        playTogether(a1, a2)
                        duration = 250
                    }
            }
        }
        return null
    }

    /**
     * Shows the snackbar only if `MainUI` returns one. The result is the `MainUI`, or null when
     * the screen has no such activity.
     */
    fun snackBar(@StringRes text: Int, duration: Int = BaseTransientBottomBar.LENGTH_SHORT) = getMainUI()?.let { mainUI ->
        mainUI.snackBar(text, duration)?.let {
            it.show()
        }
        mainUI
    }

    fun snackBar(text: String, duration: Int = BaseTransientBottomBar.LENGTH_SHORT) = getMainUI()?.let { mainUI ->
        mainUI.snackBar(text, duration)?.let {
            it.show()
        }
        mainUI
    }

    /**
     * Does nothing when the screen has no parent.
     */
    open fun goTo(screen: AppScreen, skipMe: Boolean = false) {
        parent?.go(screen, skipMe)
    }

}
