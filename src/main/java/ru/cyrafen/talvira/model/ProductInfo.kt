/*
 * Holds one product's catalog details, such as prices, dosage text, instruction map, images and
 * availability flags, as a mutable data class. It also builds the product's page address from its
 * alias and id.
 */
package ru.cyrafen.talvira.model

/**
 * Only category lacks a default, so every constructor call must pass it, even if the value is
 * null.
 */
data class ProductInfo(
    var productId: Long = 0,
    var count: Int = 0,
    var category: CatalogItem?,
    var title: String = "",
    var minPrice: Long = 0,
    var maxPrice: Long = 0,
    var instruction: HashMap<String, String>? = null,
    var values: ArrayList<TitleValue>? = null,
    var hasRecipe: Boolean = false,
    var amount: String = "",
    var alias: String = "",
    var amountText: String = "",
    var dosage: String? = "",
    var packDosage: String? = "",
    var dose: String? = "",
    var dosageFormSize: String? = "",
    var pack1n: String? = "",
    var pharmacyCount: Int? = 0,
    var producer: String = "",
    var price: Float = 0f,
    var country: String = "",
    var activeSubstance: String = "",
    var diseases: ArrayList<String>? = null,
    var images: ArrayList<String>? = null,
    var mainDisease: String? = null,
    var dfc: String? = null,
    var analogsCount: Int = 0,
    var isFavorite: Boolean = false,
    var pickup: Boolean = false,
    var delivery: Boolean = false
) {
    /**
     * Recomputed on each read from the current alias and productId, so alias "aspirin" with id 42
     * gives a path ending in "aspirin-42/". Because it is declared in the body, it is left out of
     * equals, hashCode, toString and copy.
     */
    val generatedUrl: String
        get() = "https://pharmacy.example/product/${alias}-${productId}/"
}
