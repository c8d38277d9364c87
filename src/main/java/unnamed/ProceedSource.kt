package unnamed

/** Where on the map the user chose the pharmacy to reserve in. */
enum class ProceedSource { Pin, OfferList }
