/*
 * Models a category that can nest, since nodes holds child categories of this same type and so
 * forms a tree.
 */
package ru.talvira.api.model

/**
 * Only categoryId, title, alias, productCount, isPopular and image are non-nullable; every other
 * field may be null.
 */
data class ApiCategory (
        val categoryId: Long,

        val title: String,

        val titleShort: String?,
        val titleList: String?,

        val alias: String,

        val parentAlias: String?,
        val parentTitle: String?,
        val parentTitleShort: String?,

        val productCount: Int,

        val nodes: List<ApiCategory>?,

        val isPopular: Boolean,

        val color: String?,

        val image: String,

        val subCategories: List<ApiSubCategory>?,

        val banners: List<ApiBanner>?
)
