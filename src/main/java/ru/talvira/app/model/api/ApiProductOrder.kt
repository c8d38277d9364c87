/*
 * Extends the product summary with order data: price, count, a low-quantity flag, an expiration
 * date, and an updated price and count. Every summary value is a plain constructor parameter
 * passed straight to ApiProductSummary, so only the six order values become properties of this
 * class. Equality and hashing use only four of them: price, count, isLowQuantity and
 * expirationDate.
 */
package ru.talvira.app.model.api

class ApiProductOrder(
    productId: Long,
    title: String,
    subtitle: String,
    fullTitle: String,
    propTitle: String,
    fullProducer: String,
    alias: String,
    factoryCountryId: Float,
    latinTypeId: Float,
    id_1c: Float,
    goodsExists: Boolean,
    innerGoodsExists: Boolean,
    directPharmaceuticalManufacture: Boolean,
    criticalImportance: Int,
    amountText: String,
    releaseVariants: String?,
    appPictureId: String?,
    mainPictureId: String?,
    shortDescription: String?,
    indications: String?,
    strength: String?,
    chemicalStructure: String?,
    pharmacologicGroup: String?,
    diseases: List<String>,
    images: List<ApiImageInfo>?,
    category: ApiCategory?,
    manufacturer: String?,
    instruction: String?,
    mnnId: Int,
    requiresPrescription: Boolean,
    narcotic: Boolean,
    digitalMarking: Float?,
    vitalNomenclature: Int,
    rxDrug: String?,
    vid: String?,
    specialPrice: Float?,
    sizes: String?,
    property: ApiPropertyValue?,
    required: Int,
    vetAptFormId: String?,
    unitQualifier: Int,
    parfDrug: Boolean,
    vetHoofAnimal: String?,
    publisher: ApiProductLegalInfo?,
    unknown: String?,
    avn: Boolean,
    spinId: Float?,
    recordId: Float?,
    fnv: Boolean,

    val price: Float,
    val count: Int,
    val isLowQuantity: Boolean,
    val expirationDate: String?,
    val updatedPrice: Float?,
    val updatedCount: Int?,
) : ApiProductSummary(
    productId, title, subtitle, fullTitle, propTitle, fullProducer, alias,
    factoryCountryId, latinTypeId, id_1c, goodsExists, innerGoodsExists, directPharmaceuticalManufacture,
    criticalImportance, amountText, releaseVariants, appPictureId, mainPictureId, shortDescription,
    indications, strength, chemicalStructure, pharmacologicGroup, diseases,
    images, category, manufacturer, instruction, mnnId, requiresPrescription, narcotic,
    digitalMarking, vitalNomenclature, rxDrug, vid, specialPrice, sizes, property, required,
    vetAptFormId, unitQualifier, parfDrug, vetHoofAnimal, publisher, unknown, avn, spinId, recordId, fnv
) {
    // Summary fields, updatedPrice and updatedCount are not compared. Two orders for different
    // products with the same price, count, flag and date are therefore equal.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Exact class comparison rejects subclasses. A null other also fails here, because
        // other?.javaClass is then null.
        if (javaClass != other?.javaClass) return false

        other as ApiProductOrder

        if (price != other.price) return false
        if (count != other.count) return false
        if (isLowQuantity != other.isLowQuantity) return false
        if (expirationDate != other.expirationDate) return false

        return true
    }

    override fun hashCode(): Int {
        // Uses the same four fields as equals, combined with the usual multiply-by-31 scheme.
        var result = price.hashCode()
        result = 31 * result + count.hashCode()
        result = 31 * result + isLowQuantity.hashCode()
        // A null expirationDate contributes 0.
        result = 31 * result + (expirationDate?.hashCode() ?: 0)
        return result
    }
}
