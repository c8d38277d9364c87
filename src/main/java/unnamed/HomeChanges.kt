package unnamed

import android.graphics.drawable.Drawable

/**
 * Badges of the home toolbar; null hides the badge.
 */
data class HomeChanges(
    val unreadNotificationsDrawable: Drawable?,
    val recipesDrawable: Drawable?,
)
