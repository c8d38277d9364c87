/*
 * Lists banner placements across the app, each carrying the category string for its banner slot.
 * All category strings start with media-banner except AppsSquareBanner, which uses
 * media-little-banner.
 */
package ru.talvira.app.model.local

enum class BannerType(val category: String) {
    AppsMainPageBanner("media-banner-intro"),
    AppsMainPage2Banner("media-banner-might-needing"),
    AppsSquareBanner("media-little-banner"),
    CatalogBanner("media-banner-category-top"),
    SubcategoryBanner("media-banner-subcategory-top"),
    OrderDetailsBanner("media-banner-order-details"),
    AppsAccountOrdersBanner("media-banner-order-list"),
    AppsPromotionsBanner("media-banner-promotions"),
    AppsPromotionsListBanner("media-banner-promotion-list"),
    FeedListBanner("media-banner-feed"),
    ProfileBanner("media-banner-profile"),
    AnnounceBanner("media-banner-announce"),
}
