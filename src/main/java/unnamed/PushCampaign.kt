package unnamed

/** Push campaigns whose opens are tracked. */
enum class PushCampaign {
    PleaseReturn, AbandonedCart, MedicamentViewed
}
