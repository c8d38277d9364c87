/*
 * Suspending function object that hands a possibly null Announcement to screen.showAnnouncement,
 * so it must run inside a coroutine.
 */
package ru.talvira.app.screens

private class ShowAnnouncementFunction(private val screen: HomeV2Screen) : suspend (AnnounceV2BottomSheet.Announcement?) -> Unit {
    override suspend operator fun invoke(p1: AnnounceV2BottomSheet.Announcement?) = screen.showAnnouncement(p1)
}
