/*
 * Holds one product's summary data as an immutable value that implements ProductSummary, with each
 * constructor property overriding a member of that interface. Being a data class, it gets equals,
 * hashCode, toString, copy and componentN functions built from every constructor property, so two
 * summaries compare equal only when all fields match. A companion object supplies a ready-made
 * placeholder instance.
 */
package ru.talvira.api.model

/**
 * All properties are read-only vals, and optional data is modelled as nullable types. The list
 * fields fullTitleParts, imageInfos and videos are non-null and can only be empty, while diseases
 * may also be null. Price fields use Float, so sums or comparisons of prices carry binary
 * floating-point rounding. Changing a value means building a new instance, for example through
 * copy.
 */
data class ApiProductSummary(
    override val productId: Long,
    override val fullTitleParts: List<ApiProductTitlePart>,

    override val title: String,
    override val subtitle: String,
    override val fullTitle: String,
    override val propTitle: String,
    override val fullProducer: String,
    override val alias: String,
    override val minPrice: Float,
    override val maxPrice: Float,
    override val minPriceDelivery: Float,
    override val avgPrice: Float?,
    override val oldPrice: Float?,
    override val isAvailable: Boolean,
    override val hasInstruction: Boolean,
    override val hasRecipe: Boolean,
    override val amount: Int,
    override val amountText: String,
    override val dosage: String?,
    override val packDosage: String?,
    override val dose: String?,
    override val dosageFormSize: String?,
    override val pack1n: String?,
    override val producer: String?,
    override val quantityDelivery: Int,
    override val country: String?,
    override val activeSubstance: String?,
    override val diseases: List<String>?,
    override val imageInfos: List<ApiImageInfo>,
    override val category: ApiCategory?,
    override val mainDisease: String?,
    override val dfc: String?,
    override val pharmacyCount: Int,
    override val pickup: Boolean,
    override val delivery: Boolean,

    override val reviewRating: Float?,
    override val reviewCount: Int,
    override val label: String?,
    override val campaign: String?,
    override val trade: ApiPropertyValue?,
    override val lastPrice: Float?,
    override val lastDate: String?,
    override val weightApps: Int,
    override val mkbCode: String?,
    override val quantity: Int,
    override val isAds: Boolean,
    override val GRLSUrl: String?,
    override val legalInfo: ApiProductLegalInfo?,

    override val rootCategoryAlias: String,
    override val isInFavoritePharmacy: Boolean,
    override val favoritePharmacyMinPrice: Float?,
    override val favoritePharmacyMaxPrice: Float?,
    override val isSubscribed: Boolean,
    override val videos : List<ApiProductVideo>

) : ProductSummary {
    // STUB is created once, when the companion is first initialized, and every caller shares that
    // same instance. Because equality is structural, a summary made by calling copy on STUB with
    // no changes compares equal to it.
    companion object {
        /**
         * Placeholder instance with productId -1, zero prices and counts, empty lists and all
         * optional fields null.
         */
        val STUB = ApiProductSummary(
            productId = -1, fullTitleParts = emptyList(), title = "stub", subtitle = "", fullTitle = "",
            propTitle = "", fullProducer = "", alias = "", minPrice = 0f, maxPrice = 0f, minPriceDelivery = 0f,
            avgPrice = null, oldPrice = null, isAvailable = false, hasInstruction = false, hasRecipe = false,
            amount = 0, amountText = "", dosage = null, packDosage = null, dose = null, dosageFormSize = null,
            pack1n = null, producer = null, quantityDelivery = 0, country = null, activeSubstance = null,
            diseases = null, imageInfos = emptyList(), category = null, mainDisease = null, dfc = null,
            pharmacyCount = 0, pickup = false, delivery = false, reviewRating = null, reviewCount = 0,
            label = null, campaign = null, trade = null, lastPrice = null, lastDate = null, weightApps = 0,
            mkbCode = null, quantity = 0, isAds = false, GRLSUrl = null, legalInfo = null,
            rootCategoryAlias = "", isInFavoritePharmacy = false, favoritePharmacyMinPrice = null,
            favoritePharmacyMaxPrice = null, isSubscribed = false, videos = emptyList()
        )
    }
}
