package unnamed

/**
 * Fixes PharmacyPoint as the captured type argument. The class adds no members.
 */
class ItemAdapter: TypeCapture<PharmacyPoint>() {

}
