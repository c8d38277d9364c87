/*
 * Maps each banner kind to a fixed category string, read through getCategory.
 */
package ru.talvira.app.model.api;

import org.jetbrains.annotations.NotNull;

public enum BannerType {
    AppsMainPageBanner("media-banner-intro"),
    AppsSquareBanner("media-little-banner"),
    CatalogBanner("media-banner-category-top"),
    OrderDetailsBanner("media-banner-order-details"),
    ;

    private final @NotNull String category;

    BannerType(@NotNull String category) {
        this.category = category;
    }

    /**
     * Each constant's category is distinct, e.g. CatalogBanner yields "media-banner-category-top".
     */
    public @NotNull String getCategory() {
        return category;
    }
}
