/*
 * Drives a five-button bottom bar through its generated binding. setActiveItem marks the current
 * button as activated, and setOnClickListeners routes each button to one callback. setCartCount
 * writes a formatted count into the cart badge, and animateFavoritesIcon plays a heart animation
 * in extraIcon. The animation field is the only state shared between calls. It holds the drawable
 * that is playing so that a new call can stop it, and it goes back to null when playback ends.
 */
package ru.talvira.app.widgets

import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.view.isVisible
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import ru.talvira.app.R
import ru.talvira.app.databinding.ComponentBottomBarV2Binding
import ru.talvira.app.model.local.BotMenuItem
import ru.talvira.app.utils.formatCount
import ru.talvira.app.utils.setTextOrHide

interface BottomBarComponent {

    fun setActiveItem(menuItem: BotMenuItem)

    fun setOnClickListeners(
        onHomeClickListener: () -> Unit,
        onCatalogClickListener: () -> Unit,
        onCartClickListener: () -> Unit,
        onFavoritesClickListener: () -> Unit,
        onProfileClickListener: () -> Unit,
    )

    fun animateFavoritesIcon(added: Boolean, onAnimationEnds: () -> Unit = {})

    fun setCartCount(count: Int)

    class BottomBarComponentV2(private val binding: ComponentBottomBarV2Binding) : BottomBarComponent {
        private var animation: Animatable2Compat? = null

        // Each button is compared with its own enum value, so at most one button is activated and
        // all others are reset. For example, Cart activates tabIconSecond and clears the other
        // four. tabIconFirst is activated for Menu, while its clicks call onProfileClickListener.
        override fun setActiveItem(menuItem: BotMenuItem) {
            binding.tabIconFifth.isActivated = BotMenuItem.Home == menuItem
            binding.tabIconThird.isActivated = BotMenuItem.Catalog == menuItem
            binding.tabIconSecond.isActivated = BotMenuItem.Cart == menuItem
            binding.bottomBarButtonFavorites.isActivated = BotMenuItem.Favorites == menuItem
            binding.tabIconFirst.isActivated = BotMenuItem.Menu == menuItem
        }

        override fun setOnClickListeners(
            onHomeClickListener: () -> Unit,
            onCatalogClickListener: () -> Unit,
            onCartClickListener: () -> Unit,
            onFavoritesClickListener: () -> Unit,
            onProfileClickListener: () -> Unit,
        ) {
            binding.tabIconFifth.setOnClickListener { onHomeClickListener.invoke() }
            binding.tabIconThird.setOnClickListener { onCatalogClickListener.invoke() }
            binding.tabIconSecond.setOnClickListener { onCartClickListener.invoke() }
            binding.bottomBarButtonFavorites.setOnClickListener { onFavoritesClickListener.invoke() }
            binding.tabIconFirst.setOnClickListener { onProfileClickListener.invoke() }
        }

        override fun animateFavoritesIcon(added: Boolean, onAnimationEnds: () -> Unit) {
            // Nothing plays while the bar's root view is not VISIBLE. This return and the ones
            // below leave onAnimationEnds uncalled.
            if (rootView.isVisible.not()) return
            // Only added=true has an animation resource. With false the value is 0, and the method
            // returns before touching the running animation.
            val iconResource = if (added) R.drawable.heart_v2_pink_to_gray else 0
            if (iconResource == 0) return

            // Callbacks are cleared before stop so that the previous animation's end callback
            // cannot run later. If it did, it would null the field and hide extraIcon, which the
            // new animation is about to use.
            animation?.apply {
                clearAnimationCallbacks()
                stop()
            }

            val cachedView = binding.extraIcon

            // If create returns null, the previous animation stays stopped and no new one starts.
            val anim = AnimatedVectorDrawableCompat.create(cachedView.context, iconResource) ?: return

            animation = anim
            cachedView.setImageDrawable(anim)
            cachedView.isVisible = true

            // While the heart plays, the favorites button is INVISIBLE, so it keeps its layout
            // space. On end it is shown again, extraIcon becomes GONE, the field is cleared and
            // the caller is notified.
            anim.registerAnimationCallback(object : Animatable2Compat.AnimationCallback() {
                override fun onAnimationStart(drawable: Drawable?) {
                    binding.bottomBarButtonFavorites.visibility = View.INVISIBLE
                }

                override fun onAnimationEnd(drawable: Drawable?) {
                    anim.clearAnimationCallbacks()
                    binding.bottomBarButtonFavorites.visibility = View.VISIBLE
                    cachedView.visibility = View.GONE
                    animation = null
                    onAnimationEnds()
                }
            })

            anim.start()
        }

        override fun setCartCount(count: Int) {
            // A null result from formatCount is passed on as null text.
            binding.cartCount.setTextOrHide(count.formatCount()?.toString(), true)
        }

        val rootView: View get() = binding.root
    }
}
