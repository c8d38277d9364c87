package unnamed

/**
 * The product screen's price and availability section: AvailableCartInfo or UnavailableCartInfo.
 */
interface CartState : ProductSection
