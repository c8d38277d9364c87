package unnamed

/** Which discounts the map offers: promo code only, bonuses only, or both. */
enum class PromoMode {
    Both,
    PromoCode,
    Bonuses
}
