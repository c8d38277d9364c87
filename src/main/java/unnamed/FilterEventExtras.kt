package unnamed

/** The map filter a bubble opens; extra is the value sent. */
enum class FilterEventExtras(val extra: String) {
    PriceFilter("price"),
    Partners("partners"),
    DeliveryProposal("deliveryProposal")
}
