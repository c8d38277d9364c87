/*
 * Holds one page's metadata as an immutable value: page title, header and object class are
 * required, while SEO text, the described object and its review data may be null.
 */
package ru.talvira.api.model

/**
 * As a data class, equality and copy cover all twenty-six constructor properties.
 */
data class ApiMetaDetail(
    val alt: String?,
    val category: ApiCategory?,
    val disclaimer: String?,
    val isAdsEnabled: Boolean,
    val metaDescription: String?,
    val metaKeywords: String?,
    val objectAlias: String?,
    val objectClass: String,
    val objectId: Long?,
    val objectImage: String?,
    val objectTitle: String?,
    val objectType: String?,
    val pageHeader: String,
    val pageTitle: String,
    val plainLinks: List<ApiValue>,
    val product: ApiProduct?,
    val productSearch: ApiProductSearch?,
    val propertyValue: ApiPropertyValue?,
    val robots: String?,
    val seoTradeHasReviewsPage: Boolean,
    val seoTradeReviews: List<ApiProductReview>,
    val seoTradeReviewsAvg: Float?,
    val seoTradeReviewsCount: Int?,
    val subCategories: List<ApiValue>,
    val tradeActiveSubstances: List<ApiValue>,
    val tradeAnalogsSearch: ApiProductSearch?
)
