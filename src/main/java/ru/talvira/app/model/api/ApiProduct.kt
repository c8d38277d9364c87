/*
 * Extends ApiProductSummary with product detail fields. Most constructor parameters are plain
 * arguments passed in order to the superclass constructor, while the twelve val parameters become
 * properties of this class. Equality and hashing are written by hand over those twelve properties,
 * and the companion supplies a Gson type token for decoding a response that wraps one product.
 */
package ru.talvira.app.model.api

import com.google.gson.reflect.TypeToken

class ApiProduct(
    id: Long,
    title: String,
    subtitle: String,
    fullTitle: String,
    propTitle: String,
    fullProducer: String,
    alias: String,
    price: Float,
    oldPrice: Float,
    minPrice: Float?,
    isInStock: Boolean,
    isRecipe: Boolean,
    isNew: Boolean,
    quantity: Int,
    amountText: String,
    brand: String?,
    barcode: String?,
    image: String?,
    url: String?,
    seoTitle: String?,
    description: String?,
    ingredients: String?,
    form: String?,
    diseases: List<String>,
    images: List<ApiImageInfo>?,
    category: ApiCategory?,
    slug: String?,
    metaDescription: String?,
    ratingCount: Int,
    hasDelivery: Boolean,
    hasStock: Boolean,
    ratingValue: Float?,
    reviewsCount: Int,
    keywords: String?,
    canonicalUrl: String?,
    maxPrice: Float?,
    shortTitle: String?,
    producer: ApiPropertyValue?,
    producerId: Int,
    tradeName: String?,
    tradeId: Int,
    isBadge: Boolean,
    ean: String?,
    legalInfo: ApiProductLegalInfo?,
    storage: String?,
    isDrug: Boolean,
    weightFrom: Float?,
    weightTo: Float?,
    isNewBadge: Boolean,
    val quantityDelivery: Int,
    val instruction: Map<String, String>?,
    val isFavorite: Boolean,
    val values: List<ApiValue>,
    val seoBlockTitle: String,
    val seoBlockTitleShort: String,
    val strictAnalogsCount: Int?,
    val strictAnalogsMinPrice: Float?,
    val certificates: List<String>,
    val releaseForms: List<ApiReleaseForm>,
    val analogBanner: ApiProductSummary?,
    val tradeProductsCount: Int,
) : ApiProductSummary(
    id, title, subtitle, fullTitle, propTitle, fullProducer, alias, price, oldPrice,
    minPrice, isInStock, isRecipe, isNew, quantity, amountText, brand, barcode, image,
    url, seoTitle, description, ingredients, form, diseases, images, category,
    slug, metaDescription, ratingCount, hasDelivery, hasStock, ratingValue,
    reviewsCount, keywords, canonicalUrl, maxPrice, shortTitle, producer, producerId,
    tradeName, tradeId, isBadge, ean, legalInfo, storage, isDrug, weightFrom,
    weightTo, isNewBadge,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Identity is checked first, then the exact runtime class must match, so a plain
        // ApiProductSummary or any subclass instance never equals this one.
        if (javaClass != other?.javaClass) return false

        // This cast cannot fail because the class check above has already passed.
        other as ApiProduct

        // Each property is compared with ==, so lists and maps compare by content and nullable
        // properties match when both are null.
        if (quantityDelivery != other.quantityDelivery) return false
        if (instruction != other.instruction) return false
        if (isFavorite != other.isFavorite) return false
        if (values != other.values) return false
        if (seoBlockTitle != other.seoBlockTitle) return false
        if (seoBlockTitleShort != other.seoBlockTitleShort) return false
        if (strictAnalogsCount != other.strictAnalogsCount) return false
        if (strictAnalogsMinPrice != other.strictAnalogsMinPrice) return false
        if (certificates != other.certificates) return false
        if (releaseForms != other.releaseForms) return false
        if (analogBanner != other.analogBanner) return false
        if (tradeProductsCount != other.tradeProductsCount) return false

        return true
    }

    // Must stay consistent with equals by hashing the same twelve properties, each folded in with
    // the 31 multiplier. For example, quantityDelivery 2 with a null instruction gives 62, then
    // isFavorite true gives 31*62+1231=3153.
    override fun hashCode(): Int {
        var result = quantityDelivery
        result = 31 * result + (instruction?.hashCode() ?: 0)
        result = 31 * result + (isFavorite.hashCode())
        result = 31 * result + (values.hashCode())
        result = 31 * result + (seoBlockTitle.hashCode())
        result = 31 * result + (seoBlockTitleShort.hashCode())
        // A nullable Int adds its own value, or 0 when null, matching how the other nullable
        // properties are handled.
        result = 31 * result + (strictAnalogsCount ?: 0)
        result = 31 * result + (strictAnalogsMinPrice?.hashCode() ?: 0)
        result = 31 * result + (certificates.hashCode())
        result = 31 * result + (releaseForms.hashCode())
        result = 31 * result + (analogBanner?.hashCode() ?: 0)
        // Int arithmetic wraps on overflow, which only changes the hash value and never throws.
        result = 31 * result + tradeProductsCount
        return result
    }

    companion object {
        /**
         * Anonymous TypeToken subclass keeps the full generic type ApiResponse<ApiProduct> at
         * runtime, so Gson can decode the nested product despite type erasure.
         */
        val API_RETURN_TYPE = object: TypeToken<ApiResponse<ApiProduct>>(){}
    }
}
