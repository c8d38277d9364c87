package ru.talvira.app.model.api;

public interface ProductPrice {
    long getProductId();
    boolean isAvailable();
    float getMinPrice();
    float getMaxPrice();
    int getPharmacyCount();
    boolean getDelivery();
    boolean getPickup();
    boolean isInFavoritePharmacy();

    /**
     * This is a boxed Float, unlike getMinPrice, so it may be null.
     */
    Float getFavoritePharmacyMinPrice();

    Float getFavoritePharmacyMaxPrice();
}
