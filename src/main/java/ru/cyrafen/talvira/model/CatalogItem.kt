/*
 * Holds one catalog entry as a mutable data class, whose nodes list can hold child entries to form
 * a tree.
 */
package ru.cyrafen.talvira.model

/**
 * productsCount is the only parameter without a default, so every construction must pass it, even
 * as null; the other fields fall back to zero, false, empty strings or null.
 */
data class CatalogItem(
     var categoryId: Long = 0,
     var title: String = "",
     var productsCount: String?,
     var tradeId:Long = 0,
     var isPopular:Boolean = false,
     var color:String="",
     var image:String = "",
     var imagePNG1x:String = "",
     var imagePNG2x:String = "",
     var imagePNG3x:String = "",
     var productId:Long= 0,
     var nodes:ArrayList<CatalogItem>? = null,
     var amount:Int = 0,
     var dosage: String = "",
     var dose: String? = "",
     var mainDisease:String? = null,
     var diseases:ArrayList<String>? = null,
     var hasRecipe: Boolean = false,
     var producer:String = "",
     var country:String = "",
     var minPrice:Float = 0F,
     var maxPrice:Float = 0F,
     var images:ArrayList<String>?=null
)
