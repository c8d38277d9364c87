/*
 * Holds an immutable snapshot of the pharmacy map filters, together with the texts shown beside
 * them (the apply button, the location and the region picker). Most filters are nullable, so a
 * state can carry any subset of them. Price, partner and referral values are grouped into nested
 * classes. Every class here writes its own equals, hashCode and toString field by field, so two
 * states are equal, hash alike and print alike exactly when all their constructor values match.
 */
package ru.talvira.app.screens.pharmacies

import ru.talvira.api.model.ApiMapPartner
import ru.talvira.app.model.local.Text
import ru.talvira.app.model.storable.Storable
import ru.talvira.app.model.view.ReferralState

class MapFiltersState(
    val favorite: Boolean?,

    val price: Price?,

    val referral: Referral?,

    val fullCart: Boolean?,

    val today: Boolean?,
    val otherDay: Boolean?,

    val partners: Partners?,

    val workingNow: Boolean?,
    val roundTheClock: Boolean?,

    val aboveMinPrice: Boolean?,

    val buttonApplyText: Text,

    val locationTitle: Text?,

    val selectRegionTitle: Text,

    val locationSubtitle: Text?
) : Storable {

    /**
     * Pairs the chosen bounds, from and to, which may be absent, with the allowed range
     * rangeFrom..rangeTo that clamps them.
     */
    class Price(
        val from: Int?,
        val to: Int?,
        val rangeFrom: Int,
        val rangeTo: Int
    ) : Storable {
        //Выбранные границы, ограниченные диапазоном [rangeFrom, rangeTo]
        val minPriceValue = when {
            // With range 100..500, from=50 or from=null gives 100, from=700 gives 500 and from=250
            // stays 250.
            from == null || from < rangeFrom -> rangeFrom
            from > rangeTo -> rangeTo
            else -> from
        }
        /**
         * With range 100..500, to=null gives 500 and to=50 gives 100. Each bound is clamped on its
         * own, so from=400 and to=200 give a minimum of 400 and a maximum of 200.
         */
        val maxPriceValue = when {
            to == null -> rangeTo
            to < rangeFrom -> rangeFrom
            to > rangeTo -> rangeTo
            else -> to
        }

        /**
         * Only the four constructor values are compared; the clamped values are derived from them,
         * so they agree whenever these do.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Price) return false

            if (from != other.from) return false
            if (to != other.to) return false
            if (rangeFrom != other.rangeFrom) return false
            if (rangeTo != other.rangeTo) return false

            return true
        }

        override fun hashCode(): Int {
            // A missing bound hashes as 0, so from=null and from=0 share a hash, yet equals still
            // tells them apart.
            var result = from ?: 0
            result = 31 * result + (to ?: 0)
            result = 31 * result + rangeFrom
            result = 31 * result + rangeTo
            return result
        }

        override fun toString() =
            "Price(from=$from, to=$to, rangeFrom=$rangeFrom, rangeTo=$rangeTo)"
    }

    /**
     * Holds the partners keyed by a Long id and an optional selected id.
     */
    class Partners(
        val partners: Map<Long, ApiMapPartner>,

        val selected: Long?
    ) : Storable {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Partners) return false

            // Map equality compares entries regardless of order and relies on each ApiMapPartner's
            // own equals.
            if (partners != other.partners) return false
            if (selected != other.selected) return false

            return true
        }

        override fun hashCode(): Int {
            var result = partners.hashCode()
            result = 31 * result + (selected?.hashCode() ?: 0)
            return result
        }

        override fun toString() =
            "Partners(partners=$partners, selected=$selected)"
    }

    class Referral(
        val state: ReferralState,
        val selected: Boolean
    ) : Storable {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Referral) return false

            if (state != other.state) return false
            if (selected != other.selected) return false

            return true
        }

        override fun hashCode(): Int {
            var result = state.hashCode()
            result = 31 * result + selected.hashCode()
            return result
        }

        override fun toString() =
            "Referral(state=$state, selected=$selected)"
    }

    /**
     * All fourteen fields are compared, including the display texts, so two states with the same
     * filters but different texts are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MapFiltersState) return false

        if (favorite != other.favorite) return false
        if (price != other.price) return false
        if (referral != other.referral) return false
        if (fullCart != other.fullCart) return false
        if (today != other.today) return false
        if (otherDay != other.otherDay) return false
        if (partners != other.partners) return false
        if (workingNow != other.workingNow) return false
        if (roundTheClock != other.roundTheClock) return false
        if (aboveMinPrice != other.aboveMinPrice) return false
        if (buttonApplyText != other.buttonApplyText) return false
        if (locationTitle != other.locationTitle) return false
        if (selectRegionTitle != other.selectRegionTitle) return false
        if (locationSubtitle != other.locationSubtitle) return false

        return true
    }

    /**
     * The fields are folded in the same order as in equals with multiplier 31, and a null field
     * adds 0, so equal states always get equal hashes.
     */
    override fun hashCode(): Int {
        var result = favorite?.hashCode() ?: 0
        result = 31 * result + (price?.hashCode() ?: 0)
        result = 31 * result + (referral?.hashCode() ?: 0)
        result = 31 * result + (fullCart?.hashCode() ?: 0)
        result = 31 * result + (today?.hashCode() ?: 0)
        result = 31 * result + (otherDay?.hashCode() ?: 0)
        result = 31 * result + (partners?.hashCode() ?: 0)
        result = 31 * result + (workingNow?.hashCode() ?: 0)
        result = 31 * result + (roundTheClock?.hashCode() ?: 0)
        result = 31 * result + (aboveMinPrice?.hashCode() ?: 0)
        result = 31 * result + buttonApplyText.hashCode()
        result = 31 * result + (locationTitle?.hashCode() ?: 0)
        result = 31 * result + selectRegionTitle.hashCode()
        result = 31 * result + (locationSubtitle?.hashCode() ?: 0)
        return result
    }

    /**
     * Nested Price, Referral and Partners values print through their own toString.
     */
    override fun toString() =
        "MapFiltersState(favorite=$favorite, price=$price, referral=$referral, fullCart=$fullCart, " +
                "today=$today, otherDay=$otherDay, partners=$partners, workingNow=$workingNow, " +
                "roundTheClock=$roundTheClock, aboveMinPrice=$aboveMinPrice, buttonApplyText=$buttonApplyText, " +
                "locationTitle=$locationTitle, selectRegionTitle=$selectRegionTitle, locationSubtitle=$locationSubtitle)"
}
