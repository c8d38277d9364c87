/*
 * Holds one product's catalog data as decoded from the API and derives two values from it: an ad
 * type chosen from the ad flag and root category alias, and a product page address built from
 * alias and id. Several constructor fields override ProductPrice members, so an instance can stand
 * in wherever that interface is expected. Equality and hashing are hand-written over one shared
 * field list. The companion supplies a shared placeholder instance and a Gson type token for
 * decoding a list response.
 */
package ru.talvira.app.model.api

import com.google.gson.reflect.TypeToken

/**
 * The class is open and equals checks the other object with `is`, so a subclass instance compares
 * equal to a base instance holding the same values in the compared fields.
 */
open class ApiProductSummary(
    override val productId: Long,
    val title: String,
    val subtitle: String,
    val fullTitle: String,
    val propTitle: String,
    val fullProducer: String,
    val alias: String,
    override val minPrice: Float,
    override val maxPrice: Float,
    val avgPrice: Float?,
    override val isAvailable: Boolean,
    val hasInstruction: Boolean,
    val hasRecipe: Boolean,
    val amount: Int,
    val amountText: String,
    val dosage: String?,
    val packDosage: String?,
    val dose: String?,
    val dosageFormSize: String?,
    val pack1n: String?,
    val producer: String?,
    val country: String?,
    val activeSubstance: String?,
    val diseases: List<String>?,
    val imageInfos: List<ApiImageInfo>?,
    val category: ApiCategory?,
    val mainDisease: String?,
    val dfc: String?,
    override val pharmacyCount: Int,
    override val pickup: Boolean,
    override val delivery: Boolean,
    val reviewRating: Float?,
    val reviewCount: Int,
    val label: String?,
    val campaign: String?,
    val lastPrice: Float?,
    val lastDate: String?,
    val trade: ApiPropertyValue?,
    val weightApps: Int,
    val mkbCode: String?,
    val quantity: Int,
    val isAds: Boolean,
    val GRLSUrl: String?,
    val legalInfo: ApiProductLegalInfo?,
    val rootCategoryAlias: String?,
    override val isInFavoritePharmacy: Boolean,
    override val favoritePharmacyMinPrice: Float?,
    override val favoritePharmacyMaxPrice: Float?,
    val isSubscribed: Boolean
) : ProductPrice {

    // Computed on every read. The result is null whenever isAds is false. When isAds is true, only
    // the two listed root category aliases map to a type, and any other alias, including null,
    // still gives null. For example, isAds = true with rootCategoryAlias "bad" yields
    // DietarySupplement, while the same alias with isAds = false yields null.
    val adType: AdType?
        get() = if (!isAds) null else when (rootCategoryAlias) {
            "lekarstvennye-sredstva" -> AdType.Medicine
            "bad" -> AdType.DietarySupplement
            else -> null
        }

    // Rebuilt on every read from alias and productId, joined by a hyphen and ending in a slash.
    // For example, alias "aspirin" with productId 42 ends in "aspirin-42/". An empty alias still
    // produces a path: STUB gives "--1/" because its id is -1.
    val generatedUrl: String
        get() = "https://shop.example/product/$alias-$productId/"

    // The only two ad categories adType can return. Products that are not ads, or that sit under
    // any other root category, have no entry here.
    enum class AdType {
        Medicine,
        DietarySupplement
    }

    // Compares fields one at a time in declaration order and returns false at the first mismatch.
    // isInFavoritePharmacy, favoritePharmacyMinPrice, favoritePharmacyMaxPrice and isSubscribed
    // are never compared, so two summaries that differ only in those fields are equal. Any field
    // added to or removed from this list must be changed in hashCode as well, or equal objects
    // could hash differently.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ApiProductSummary) return false

        if (productId != other.productId) return false
        if (title != other.title) return false
        if (subtitle != other.subtitle) return false
        if (fullTitle != other.fullTitle) return false
        if (propTitle != other.propTitle) return false
        if (fullProducer != other.fullProducer) return false
        if (alias != other.alias) return false
        if (minPrice != other.minPrice) return false
        if (maxPrice != other.maxPrice) return false
        if (avgPrice != other.avgPrice) return false
        if (isAvailable != other.isAvailable) return false
        if (hasInstruction != other.hasInstruction) return false
        if (hasRecipe != other.hasRecipe) return false
        if (amount != other.amount) return false
        if (amountText != other.amountText) return false
        if (dosage != other.dosage) return false
        if (packDosage != other.packDosage) return false
        if (dose != other.dose) return false
        if (dosageFormSize != other.dosageFormSize) return false
        if (pack1n != other.pack1n) return false
        if (producer != other.producer) return false
        if (country != other.country) return false
        if (activeSubstance != other.activeSubstance) return false
        if (diseases != other.diseases) return false
        if (imageInfos != other.imageInfos) return false
        if (category != other.category) return false
        if (mainDisease != other.mainDisease) return false
        if (dfc != other.dfc) return false
        if (pharmacyCount != other.pharmacyCount) return false
        if (pickup != other.pickup) return false
        if (delivery != other.delivery) return false
        if (reviewRating != other.reviewRating) return false
        if (reviewCount != other.reviewCount) return false
        if (label != other.label) return false
        if (campaign != other.campaign) return false
        if (lastPrice != other.lastPrice) return false
        if (lastDate != other.lastDate) return false
        if (trade != other.trade) return false
        if (weightApps != other.weightApps) return false
        if (mkbCode != other.mkbCode) return false
        if (quantity != other.quantity) return false
        if (isAds != other.isAds) return false
        if (GRLSUrl != other.GRLSUrl) return false
        if (legalInfo != other.legalInfo) return false
        if (rootCategoryAlias != other.rootCategoryAlias) return false

        return true
    }

    // Folds the same fields that equals compares, in the same order, using the usual
    // multiply-by-31 accumulation. A null nullable field adds 0. Int fields are added directly and
    // Booleans use their own hashCode. Int overflow wraps silently, which only affects the spread
    // of hash values, not correctness.
    override fun hashCode(): Int {
        var result = productId.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + subtitle.hashCode()
        result = 31 * result + fullTitle.hashCode()
        result = 31 * result + propTitle.hashCode()
        result = 31 * result + fullProducer.hashCode()
        result = 31 * result + alias.hashCode()
        result = 31 * result + minPrice.hashCode()
        result = 31 * result + maxPrice.hashCode()
        result = 31 * result + (avgPrice?.hashCode() ?: 0)
        result = 31 * result + isAvailable.hashCode()
        result = 31 * result + hasInstruction.hashCode()
        result = 31 * result + hasRecipe.hashCode()
        result = 31 * result + amount
        result = 31 * result + amountText.hashCode()
        result = 31 * result + (dosage?.hashCode() ?: 0)
        result = 31 * result + (packDosage?.hashCode() ?: 0)
        result = 31 * result + (dose?.hashCode() ?: 0)
        result = 31 * result + (dosageFormSize?.hashCode() ?: 0)
        result = 31 * result + (pack1n?.hashCode() ?: 0)
        result = 31 * result + (producer?.hashCode() ?: 0)
        result = 31 * result + (country?.hashCode() ?: 0)
        result = 31 * result + (activeSubstance?.hashCode() ?: 0)
        result = 31 * result + (diseases?.hashCode() ?: 0)
        result = 31 * result + (imageInfos?.hashCode() ?: 0)
        result = 31 * result + (category?.hashCode() ?: 0)
        result = 31 * result + (mainDisease?.hashCode() ?: 0)
        result = 31 * result + (dfc?.hashCode() ?: 0)
        result = 31 * result + pharmacyCount
        result = 31 * result + pickup.hashCode()
        result = 31 * result + delivery.hashCode()
        result = 31 * result + (reviewRating?.hashCode() ?: 0)
        result = 31 * result + reviewCount
        result = 31 * result + (label?.hashCode() ?: 0)
        result = 31 * result + (campaign?.hashCode() ?: 0)
        result = 31 * result + (lastPrice?.hashCode() ?: 0)
        result = 31 * result + (lastDate?.hashCode() ?: 0)
        result = 31 * result + (trade?.hashCode() ?: 0)
        result = 31 * result + weightApps
        result = 31 * result + (mkbCode?.hashCode() ?: 0)
        result = 31 * result + quantity
        result = 31 * result + isAds.hashCode()
        result = 31 * result + (GRLSUrl?.hashCode() ?: 0)
        result = 31 * result + (legalInfo?.hashCode() ?: 0)
        result = 31 * result + (rootCategoryAlias?.hashCode() ?: 0)
        return result
    }

    companion object {
        /**
         * Shared placeholder instance with id -1 and title "stub". Every other string is empty,
         * every number is zero, every Boolean is false and every nullable field is null. Because
         * equality is by value, a separately built summary holding these same compared values is
         * equal to STUB.
         */
        val STUB = ApiProductSummary(
            productId = -1,
            title = "stub",
            subtitle = "",
            fullTitle = "",
            propTitle = "",
            fullProducer = "",
            alias = "",
            minPrice = 0f,
            maxPrice = 0f,
            avgPrice = null,
            isAvailable = false,
            hasInstruction = false,
            hasRecipe = false,
            amount = 0,
            amountText = "",
            dosage = null,
            packDosage = null,
            dose = null,
            dosageFormSize = null,
            pack1n = null,
            producer = null,
            country = null,
            activeSubstance = null,
            diseases = null,
            imageInfos = null,
            category = null,
            mainDisease = null,
            dfc = null,
            pharmacyCount = 0,
            pickup = false,
            delivery = false,
            reviewRating = null,
            reviewCount = 0,
            label = null,
            campaign = null,
            lastPrice = null,
            lastDate = null,
            trade = null,
            weightApps = 0,
            mkbCode = null,
            quantity = 0,
            isAds = false,
            GRLSUrl = null,
            legalInfo = null,
            rootCategoryAlias = null,
            isInFavoritePharmacy = false,
            favoritePharmacyMinPrice = null,
            favoritePharmacyMaxPrice = null,
            isSubscribed = false
        )

        /**
         * The anonymous TypeToken subclass keeps the full generic type
         * ApiResponse<List<ApiProductSummary>> at runtime despite type erasure. This lets Gson
         * decode each list element as ApiProductSummary; with a raw List type, Gson would produce
         * generic maps instead.
         */
        val API_RETURN_TYPE_LIST = object: TypeToken<ApiResponse<List<ApiProductSummary>>>() {}
    }
}
