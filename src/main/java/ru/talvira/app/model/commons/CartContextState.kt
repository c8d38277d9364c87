/*
 * Models the scope of a cart or product search: a whole region, a city within a region, or a
 * search narrowed to a partner or to favourite pharmacies on top of one of those. Each state turns
 * every AvailableInfo case into a localized Text through buildText, using an exhaustive when, so a
 * new AvailableInfo case needs a branch in every mapping. Search states wrap a GeneralContext and
 * take their region, titles and full-city header from it, while always reporting no delivery.
 * Region identity is compared by the region's cityId, after unwrapping any search state to its
 * base.
 */
package ru.talvira.app.model.commons

import android.content.Context
import ru.talvira.api.model.ApiCity
import ru.talvira.api.model.ApiGeoObject
import ru.talvira.api.model.ApiPartner
import ru.talvira.app.R
import ru.talvira.app.api.titleLongOrShort
import ru.talvira.app.model.local.Text
import ru.talvira.app.model.storable.Storable
import ru.talvira.app.utils.Format

import unnamed.AvailableInfo
import unnamed.AvailableInfo.Empty
import unnamed.FixedText
import unnamed.AvailableInfo.FullCityTitle
import unnamed.AvailableInfo.InCityTitle
import unnamed.AvailableInfo.InRegionTitle
import unnamed.AvailableInfo.Loading
import unnamed.MissingProduct
import unnamed.AvailableInfo.NoResults
import unnamed.AvailableInfo.NotFound
import unnamed.AvailableInfo.Outdated
import unnamed.AvailableInfo.Pending
import unnamed.AvailableInfo.PriceTitle
import unnamed.AvailableInfo.ProductAmount
import unnamed.ProductAvailabilityTitle
import unnamed.AvailableInfo.ShortCityTitle
import unnamed.AvailableInfo.Unavailable
import unnamed.AvailableInfo.Unknown
import unnamed.AvailableInfo.Unspecified

/**
 * Root of the closed set of states: Region and City (general), PartnerSearch and FavoritesSearch
 * (search). Because it is sealed, the when expressions over it need no else branch.
 */
sealed interface CartContextState : Storable {
    /**
     * The empty companion gives a receiver for extension members declared on
     * CartContextState.Companion.
     */
    companion object

    /**
     * Region returns the region title and City returns the city title. Search states return their
     * base's value, so a partner search in a city shows the city title.
     */
    val baseContextTitle: String

    /**
     * Always the region's title, even for City, where baseContextTitle holds the city name
     * instead.
     */
    val regionTitle: String

    /**
     * This is the cityId of the region ApiCity, not of a city inside it. It is the key that
     * isTheSameRegion compares.
     */
    val regionId: Long

    /**
     * The widest context in the same region. Region returns itself, City builds a fresh Region
     * from its region and favourite count, and search states ask their base.
     */
    val regionContext: Region

    /**
     * General states read region.hasDelivery; SearchContext always reports false.
     */
    val hasDelivery: Boolean

    /**
     * Stored for Region, City and PartnerSearch. FavoritesSearch derives it from the size of its
     * id set.
     */
    val favoritePharmaciesAmount: Int

    /**
     * True only for PartnerSearch and FavoritesSearch, the two SearchContext types.
     */
    val shouldShowContextMode: Boolean
        get() = this is SearchContext

    /**
     * True only for FavoritesSearch; a PartnerSearch returns false, although it is also a search
     * state.
     */
    val isEnabledSearchFavoritesContext: Boolean
        get() = when (this) {
            is FavoritesSearch -> true
            else -> false
        }

    /**
     * True for Region and City. It is the exact complement of shouldShowContextMode.
     */
    val avgPriceContext: Boolean
        get() = this is GeneralContext

    /**
     * Mirrors SearchContext.hasDelivery being fixed at false.
     */
    val noDeliveryContext: Boolean
        get() = this is SearchContext

    /**
     * A narrower context than the whole region, which a reset widens.
     */
    val canExtendContext: Boolean
        get() = this !is Region

    /**
     * Compares region ids across all four state types. For example, a City in region 5 and a
     * PartnerSearch based on Region 5 give true.
     */
    fun isTheSameRegion(other: CartContextState): Boolean

    /**
     * Maps an availability or title case to display text for this context. Cases with nothing to
     * show return Text.EMPTY rather than null.
     */
    fun buildText(type: AvailableInfo): Text

    /**
     * The texts screens show of the context itself; the search field's hint names where the
     * search looks (the context's in-city title).
     */
    enum class TextType { SearchHint }

    /**
     * SearchHint resolves through InCityTitle. A Region gives its region's prepositional form; a
     * PartnerSearch gives a string built around the partner title.
     */
    fun getText(context: Context, type: TextType): CharSequence = when (type) {
        TextType.SearchHint -> buildText(InCityTitle).getText(context)
    }

    /**
     * The base scopes that carry their own ApiCity. A SearchContext always wraps one of these, so
     * search states nest only one level deep.
     */
    sealed interface GeneralContext : CartContextState {
        /**
         * The region this state belongs to. In City it is the enclosing region, not the city
         * itself.
         */
        val region: ApiCity

        /**
         * The prepositional form used inside sentences. Search states pass it into their
         * InRegionTitle strings.
         */
        val prepositionalTitle: CharSequence

        override val regionTitle: String
            get() = region.title

        override val regionId: Long
            get() = region.cityId

        override val hasDelivery: Boolean
            get() = region.hasDelivery

        /**
         * A SearchContext is unwrapped to its base region before the ids are compared.
         */
        override fun isTheSameRegion(other: CartContextState): Boolean {
            return when (other) {
                is GeneralContext -> region.cityId == other.region.cityId
                is SearchContext -> region.cityId == other.baseContext.region.cityId
            }
        }
    }

    /**
     * The whole-region scope, the widest a context can be; canExtendContext is false only here.
     */
    data class Region(
        override val region: ApiCity,
        override val favoritePharmaciesAmount: Int,
    ) : GeneralContext {
        /**
         * This is a stored property evaluated once at construction, not a getter. Being outside
         * the constructor, it takes no part in the data class equals or copy.
         */
        override val prepositionalTitle: String = region.prepositionalTitleRegion

        override val baseContextTitle: String
            get() = region.title

        override val regionContext: Region
            get() = this

        /**
         * Unavailable, Unknown, Unspecified and ProductAmount give empty text here. City shows
         * text for the last two.
         */
        override fun buildText(type: AvailableInfo): Text = when (type) {
            is FixedText -> type.text

            // Formats the region-level prepositional title into the in-city string.
            InCityTitle -> Text.fromResource(R.string.available_info__context_region__in_city, prepositionalTitle)
            InRegionTitle -> Text.fromResource(R.string.available_info__context_region__in_region)

            Pending -> Text.fromResource(R.string.available_info__context_region__pending)
            Loading -> Text.fromResource(R.string.loading)

            NoResults -> Text.fromResource(R.string.available_info__context_region__no_results)
            Outdated -> Text.fromResource(R.string.available_info__context_region__outdated)
            NotFound -> Text.fromResource(R.string.available_info__context_region__not_found)
            Unavailable -> Text.EMPTY
            Unknown -> Text.EMPTY
            // Region and City share one string for Empty.
            Empty -> Text.fromResource(R.string.available_info__context_general__empty)
            Unspecified -> Text.EMPTY

            is MissingProduct -> Text.fromResource(
                R.string.missing_product__region,
                type.productTitle,
                type.count,
            )

            is PriceTitle -> {
                // A discounted price picks the discount format. The number itself goes through
                // Format.formatNumber in both cases.
                val title = if (type.isDiscounted) {
                    R.string.price__short_format__discount
                } else {
                    R.string.price__short_format
                }
                // ProductAvailabilityTitle below passes pharmacyCount twice: once to choose the
                // plural form and once as the format argument.
                Text.fromResource(title, Format.formatNumber(type.price))
            }

            is ProductAmount -> Text.EMPTY
            is ProductAvailabilityTitle -> Text.fromPlural(
                R.plurals.available_info__product_plural_in_stock,
                type.pharmacyCount,
                type.pharmacyCount,
            )

            // Both headers use titleLongOrShort of the region, while City uses the plain city
            // title.
            ShortCityTitle -> Text.fromResource(R.string.available_info__header__region, region.titleLongOrShort)
            FullCityTitle -> Text.fromResource(R.string.available_info__header__region_full, region.titleLongOrShort)
        }

        /**
         * This is the plain region title, and search states embed it in their own toString.
         */
        override fun toString() = region.title
    }

    /**
     * A single city inside a region. The city's ApiGeoObject supplies the titles, and region
     * supplies the id, delivery flag and region-level wording.
     */
    data class City(
        override val region: ApiCity,
        val city: ApiGeoObject,
        override val favoritePharmaciesAmount: Int,
    ) : GeneralContext {
        /**
         * This is the city's prepositional form, while Region uses prepositionalTitleRegion.
         */
        override val prepositionalTitle: String = city.prepositionalTitle

        override val baseContextTitle: String
            get() = city.title

        /**
         * A new Region is built on each read. Data class equality makes two reads equal, though
         * they are not the same instance.
         */
        override val regionContext: Region
            get() = Region(region, favoritePharmaciesAmount)

        /**
         * Same case set as Region, but with city strings. Unspecified and ProductAmount produce
         * text here.
         */
        override fun buildText(type: AvailableInfo): Text = when (type) {
            is FixedText -> type.text

            InCityTitle -> Text.fromResource(R.string.available_info__context_city__in_city, prepositionalTitle)
            // Names the enclosing region via its prepositional region title, which leads from the
            // city out to the region.
            InRegionTitle -> Text.fromResource(R.string.available_info__context_city__in_region, region.prepositionalTitleRegion)

            Pending -> Text.fromResource(R.string.available_info__context_city__pending)
            Loading -> Text.fromResource(R.string.loading)

            NoResults -> Text.fromResource(R.string.available_info__context_city__no_results)
            Outdated -> Text.fromResource(R.string.available_info__context_city__outdated)
            NotFound -> Text.fromResource(R.string.available_info__context_city__not_found)
            Unavailable -> Text.EMPTY
            Unknown -> Text.EMPTY
            Empty -> Text.fromResource(R.string.available_info__context_general__empty)
            // Unlike Region, an unspecified state has its own message in a city.
            Unspecified -> Text.fromResource(R.string.available_info__context_city__unspecified)

            is MissingProduct -> Text.fromResource(
                R.string.missing_product__city,
                type.productTitle,
                type.count,
            )

            is PriceTitle -> {
                val title = if (type.isDiscounted) {
                    R.string.price__short_format__discount
                } else {
                    R.string.price__short_format
                }
                // Price text is built the same way as in Region, so both show identical price
                // wording.
                Text.fromResource(title, Format.formatNumber(type.price))
            }

            is ProductAmount -> Text.fromPlural(
                R.plurals.available_info__product_plural_amount,
                type.amount,
                type.amount,
            )
            is ProductAvailabilityTitle -> Text.fromPlural(
                R.plurals.available_info__product_plural_in_stock,
                type.pharmacyCount,
                type.pharmacyCount,
            )

            // The headers use city.title directly, without the long-or-short choice made for
            // regions.
            ShortCityTitle -> Text.fromResource(R.string.available_info__header__city, city.title)
            FullCityTitle -> Text.fromResource(R.string.available_info__header__city_full, city.title)
        }

        /**
         * Debug form that joins the city title and the region title.
         */
        override fun toString() = "${city.title} в регионе ${region.title}"
    }

    /**
     * Narrowed searches on top of a general context; the shared region members all delegate to
     * baseContext.
     */
    sealed interface SearchContext : CartContextState {
        /**
         * Typed as GeneralContext, so a search can never wrap another search.
         */
        val baseContext: GeneralContext

        override val baseContextTitle: String
            get() = baseContext.baseContextTitle

        override val regionContext: Region
            get() = baseContext.regionContext

        /**
         * Takes the base region's cityId even when the base is a City.
         */
        override val regionId: Long
            get() = baseContext.region.cityId

        override val regionTitle: String
            get() = baseContext.region.title

        /**
         * Fixed at false whatever the base region's delivery flag is.
         */
        override val hasDelivery: Boolean
            get() = false

        /**
         * This compares the same ids as GeneralContext.isTheSameRegion, seen from the search side.
         */
        override fun isTheSameRegion(other: CartContextState): Boolean {
            return when (other) {
                is GeneralContext -> baseContext.region.cityId == other.region.cityId
                is SearchContext -> baseContext.region.cityId == other.baseContext.region.cityId
            }
        }
    }

    /**
     * A search limited to one partner. The partner's hasExtendedPickup flag decides which string
     * set is used.
     */
    data class PartnerSearch(
        override val baseContext: GeneralContext,
        val partner: ApiPartner,
        override val favoritePharmaciesAmount: Int,
    ) : SearchContext {
        // Partners without extended pickup are searched through their pharmacies
        val isPickupPartner = !partner.hasExtendedPickup

        /**
         * Both branches cover every AvailableInfo case. Only the wording differs: pharmacy strings
         * versus no_counts provider strings.
         */
        override fun buildText(type: AvailableInfo): Text {
            return if (isPickupPartner) {
                searchInPartnerPharmacies(type)
            } else {
                searchInPartnerProvider(type)
            }
        }

        /**
         * The no_counts strings used for partners with extended pickup. Most cases format the
         * partner title into the message.
         */
        private fun searchInPartnerProvider(type: AvailableInfo): Text = when (type) {
            is FixedText -> type.text

            InCityTitle -> Text.fromResource(R.string.available_info__context_partner__no_counts__in_city, partner.title)
            // The arguments are ordered as the base's prepositional title, then the partner title.
            InRegionTitle -> Text.fromResource(R.string.available_info__context_partner__no_counts__in_region, baseContext.prepositionalTitle, partner.title)

            Pending -> Text.fromResource(R.string.available_info__context_partner__no_counts__pending, partner.title)
            Loading -> Text.fromResource(R.string.loading__partner, partner.title)

            NoResults -> Text.fromResource(R.string.available_info__context_partner__no_counts__no_results, partner.title)
            Outdated -> Text.fromResource(R.string.available_info__context_partner__no_counts__outdated, partner.title)
            NotFound -> Text.fromResource(R.string.available_info__context_partner__no_counts__not_found, partner.title)
            Unknown -> Text.fromResource(R.string.available_info__context_partner__no_counts__unknown, partner.title)
            Unavailable -> Text.fromResource(R.string.available_info__context_partner__unavailable, partner.title)
            Unspecified -> Text.fromResource(R.string.available_info__context_partner__no_counts__unspecified, partner.title)
            // Empty and PriceTitle give no text in a partner search.
            Empty -> Text.EMPTY

            is MissingProduct -> Text.fromResource(
                R.string.missing_product__partner__no_counts,
                type.productTitle,
                type.count,
                partner.title,
            )

            is PriceTitle -> Text.EMPTY
            is ProductAmount -> Text.fromPlural(
                R.plurals.available_info__product_plural_amount,
                type.amount,
                type.amount,
            )
            is ProductAvailabilityTitle -> Text.fromResource(R.string.available_info__context_partner__no_counts__availability, partner.title)

            // There is no short header for a partner scope. The full header falls back to the base
            // context, so it shows the region or city header.
            ShortCityTitle -> Text.EMPTY
            FullCityTitle -> baseContext.buildText(type)
        }

        /**
         * Pharmacy-based wording for partners without extended pickup. It has the same case layout
         * as searchInPartnerProvider.
         */
        private fun searchInPartnerPharmacies(type: AvailableInfo): Text = when (type) {
            is FixedText -> type.text

            InCityTitle -> Text.fromResource(R.string.available_info__context_partner__in_city, partner.title)
            InRegionTitle -> Text.fromResource(R.string.available_info__context_partner__in_region, baseContext.prepositionalTitle, partner.title)

            Pending -> Text.fromResource(R.string.available_info__context_partner__pending, partner.title)
            Loading -> Text.fromResource(R.string.loading__partner, partner.title)

            NoResults -> Text.fromResource(R.string.available_info__context_partner__no_results, partner.title)
            Outdated -> Text.fromResource(R.string.available_info__context_partner__outdated, partner.title)
            NotFound -> Text.fromResource(R.string.available_info__context_partner__not_found, partner.title)
            Unknown -> Text.fromResource(R.string.available_info__context_partner__unknown, partner.title)
            Unavailable -> Text.fromResource(R.string.available_info__context_partner__unavailable, partner.title)
            Unspecified -> Text.fromResource(R.string.available_info__context_partner__unspecified, partner.title)
            Empty -> Text.EMPTY

            is MissingProduct -> Text.fromResource(
                R.string.missing_product__partner,
                type.productTitle,
                type.count,
                partner.title,
            )

            is PriceTitle -> Text.EMPTY
            is ProductAmount -> Text.fromPlural(
                R.plurals.available_info__product_plural_amount,
                type.amount,
                type.amount,
            )
            is ProductAvailabilityTitle -> Text.fromResource(R.string.available_info__context_partner__availability, partner.title)

            ShortCityTitle -> Text.EMPTY
            FullCityTitle -> baseContext.buildText(type)
        }

        /**
         * The wording follows isPickupPartner and embeds the base context's toString, for example
         * the city-in-region form.
         */
        override fun toString() = if (isPickupPartner) {
            "Поиск в аптеках ${partner.title} в $baseContext"
        } else {
            "Поиск у поставщика ${partner.title} в $baseContext"
        }
    }


    /**
     * A search limited to the user's active favourite pharmacies. The id set's size drives both
     * the count and the wording.
     */
    data class FavoritesSearch(
        override val baseContext: GeneralContext,
        val activeFavoritePharmacyIds: Set<Long>,
    ) : SearchContext {
        /**
         * Derived, not stored: duplicate ids cannot inflate it, since the ids are held in a Set.
         */
        override val favoritePharmaciesAmount: Int
            get() = activeFavoritePharmacyIds.size

        /**
         * Exactly one id picks the single wording. An empty set and two or more ids both take the
         * multiple wording.
         */
        override fun buildText(type: AvailableInfo): Text {
            return if (activeFavoritePharmacyIds.size == 1) {
                singleFavoriteNotification(type)
            } else {
                multipleFavoriteNotification(type)
            }
        }

        /**
         * Single-pharmacy strings. They take no pharmacy argument apart from the base's
         * prepositional title in InRegionTitle.
         */
        private fun singleFavoriteNotification(type: AvailableInfo): Text = when (type) {
            is FixedText -> type.text

            InCityTitle -> Text.fromResource(R.string.available_info__context_favorites__single__in_city)
            InRegionTitle -> Text.fromResource(R.string.available_info__context_favorites__single__in_region, baseContext.prepositionalTitle)

            Pending -> Text.fromResource(R.string.available_info__context_favorites__single__pending)
            Loading -> Text.fromResource(R.string.loading__favorites__single)

            NoResults -> Text.fromResource(R.string.available_info__context_favorites__single__no_results)
            Outdated -> Text.fromResource(R.string.available_info__context_favorites__single__outdated)
            NotFound -> Text.fromResource(R.string.available_info__context_favorites__single__not_found)
            Unknown -> Text.fromResource(R.string.available_info__context_favorites__single__unknown)
            Unavailable -> Text.fromResource(R.string.available_info__context_favorites__single__unavailable)
            Unspecified -> Text.fromResource(R.string.available_info__context_favorites__single__unspecified)
            Empty -> Text.EMPTY

            is MissingProduct -> Text.fromResource(
                R.string.missing_product__favorites__single,
                type.productTitle,
                type.count,
            )

            is PriceTitle -> Text.EMPTY
            is ProductAmount -> Text.fromPlural(
                R.plurals.available_info__product_plural_amount,
                type.amount,
                type.amount,
            )
            is ProductAvailabilityTitle -> Text.fromResource(R.string.available_info__context_favorites__single__availability)

            ShortCityTitle -> Text.EMPTY
            FullCityTitle -> baseContext.buildText(type)
        }

        /**
         * Used for zero or several favourites. The strings carry no count, so the wording does not
         * vary with the set size.
         */
        private fun multipleFavoriteNotification(type: AvailableInfo): Text = when (type) {
            is FixedText -> type.text

            InCityTitle -> Text.fromResource(R.string.available_info__context_favorites__multiple__in_city)
            InRegionTitle -> Text.fromResource(R.string.available_info__context_favorites__multiple__in_region, baseContext.prepositionalTitle)


            Pending -> Text.fromResource(R.string.available_info__context_favorites__multiple__pending)
            Loading -> Text.fromResource(R.string.loading__favorites__multiple)

            NoResults -> Text.fromResource(R.string.available_info__context_favorites__multiple__no_results)
            Outdated -> Text.fromResource(R.string.available_info__context_favorites__multiple__outdated)
            NotFound -> Text.fromResource(R.string.available_info__context_favorites__multiple__not_found)
            Unavailable -> Text.fromResource(R.string.available_info__context_favorites__multiple__unavailable)
            Unknown -> Text.fromResource(R.string.available_info__context_favorites__multiple__unknown)
            Empty -> Text.EMPTY
            Unspecified -> Text.fromResource(R.string.available_info__context_favorites__multiple__unspecified)

            is MissingProduct -> Text.fromResource(
                R.string.missing_product__favorites__multiple,
                type.productTitle,
                type.count,
            )

            is PriceTitle -> Text.EMPTY
            is ProductAmount -> Text.fromPlural(
                R.plurals.available_info__product_plural_amount,
                type.amount,
                type.amount,
            )
            is ProductAvailabilityTitle -> Text.fromResource(R.string.available_info__context_favorites__multiple__availability)

            ShortCityTitle -> Text.EMPTY
            FullCityTitle -> baseContext.buildText(type)
        }

        /**
         * single() cannot throw here because the size was just checked to be exactly 1. Other
         * sizes print the whole set.
         */
        override fun toString(): String = if (activeFavoritePharmacyIds.size == 1) {
            "Поиск в аптеке #${activeFavoritePharmacyIds.single()} в $baseContext"
        } else {
            "Поиск в аптеках $activeFavoritePharmacyIds в $baseContext"
        }
    }
}
