package ru.talvira.app.jobs

import org.junit.Assert.assertTrue
import org.junit.Test
import ru.talvira.app.MainUITest
import ru.talvira.app.screens.menu.PartnerDetailsScreen
import ru.talvira.app.screens.menu.PartnerListScreen
import ru.talvira.app.screens.menu.PartnerReviewListScreen

/** Job 20: the partners link lists the city's pharmacy partners; a tap opens the partner's details, whose
 * reviews title opens the reviews of the partner's pharmacies. */
class PartnerJobTest : MainUITest() {

    @Test
    fun partnerListOpensPartnerDetails() {
        launch("talvira://our-partners")
        assertTrue(top is PartnerListScreen)
        tapText(top!!.requireView(), "Аптека Кедровая")
        idle()
        assertTrue(top is PartnerDetailsScreen)
        assertTrue(texts(top!!.requireView()).contains("Общество с ограниченной ответственностью «Кедровая»"))

        (top as PartnerDetailsScreen).binding.reviewsTitleText.performClick()
        idle()
        assertTrue(top is PartnerReviewListScreen)
        assertTrue(texts(top!!.requireView()).contains("Борис"))
    }
}
