package unnamed

/** A state of the map's offers block (NoOffersState is one). */
interface OfferState
