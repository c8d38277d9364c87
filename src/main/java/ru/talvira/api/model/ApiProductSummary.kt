package ru.talvira.api.model

/**
 * Every property is a constructor parameter with no default, so each one must be passed, nullable
 * ones included. As a data class, its equals, hashCode and copy cover all of them, lists included,
 * so two summaries that differ only in videos or imageInfos compare unequal.
 */
data class ApiProductSummary(
    val productId: Long,
    val fullTitleParts: List<ApiProductTitlePart>,

    val title: String,
    val subtitle: String,
    val fullTitle: String,
    val propTitle: String,
    val fullProducer: String,
    val alias: String,
    val minPrice: Float,
    val maxPrice: Float,
    val minPriceDelivery: Float,
    val avgPrice: Float?,
    val oldPrice: Float?,
    val isAvailable: Boolean,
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
    val quantityDelivery: Int,
    val country: String?,
    val activeSubstance: String?,
    val diseases: List<String>?,
    val imageInfos: List<ApiImageInfo>,
    val category: ApiCategory?,
    val mainDisease: String?,
    val dfc: String?,
    val pharmacyCount: Int,
    val pickup: Boolean,
    val delivery: Boolean,

    val reviewRating: Float?,
    val reviewCount: Int,
    val label: String?,
    val campaign: String?,
    val trade: ApiPropertyValue?,
    val lastPrice: Float?,
    val lastDate: String?,
    val weightApps: Int,
    val mkbCode: String?,
    val quantity: Int,
    val isAds: Boolean,
    val GRLSUrl: String?,
    val legalInfo: ApiProductLegalInfo?,

    val rootCategoryAlias: String,
    val isInFavoritePharmacy: Boolean,
    val favoritePharmacyMinPrice: Float?,
    val favoritePharmacyMaxPrice: Float?,
    val isSubscribed: Boolean,
    val videos : List<ApiProductVideo>

)
