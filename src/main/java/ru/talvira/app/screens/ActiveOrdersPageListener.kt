package ru.talvira.app.screens

import androidx.viewpager2.widget.ViewPager2

class ActiveOrdersPageListener(
    private val screen: HomeScreen
) : ViewPager2.OnPageChangeCallback() {
    // Called when a page becomes selected; logs a scroll of the active orders pager
    override fun onPageSelected(value: Int) {
        // The page value is ignored, so every call logs an identical event.
        screen.logEvent("Active orders scroll")
    }
}
