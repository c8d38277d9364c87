/*
 * ViewPager2 callback that reports an "Active orders scroll" event to the screen on every page
 * selection, whatever the position.
 */
package ru.talvira.app.screens

import androidx.viewpager2.widget.ViewPager2

private class OrdersPagerPageChangeCallback(private val screen: HomeV2Screen) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        screen.reportEvent("Active orders scroll")
    }
}
