package unnamed

import ru.talvira.app.R

/** The map's filter chips, each with the title shown when the chip has no title of its own. */
enum class DeliveryDay(val titleRes: Int) {
    FavoritePharmacies(R.string.map_option_favorite),
    ByPrice(R.string.filter_type_price),
    Discount(R.string.delivery_filter_referral),
    FullCart(R.string.pharmacy_selector_status_ok),
    Today(R.string.filter_pickup_today),
    OtherDay(R.string.filter_pickup_tomorrow),
    ByPartner(R.string.filter_type_partners),
    WorkingNow(R.string.filter_type_open_now),
    RoundTheClock(R.string.filter_type_round_the_clock),
    WithoutMinLimit(R.string.map_filter_without_min_limit),
    Delivery(R.string.filter_delivery),
}
