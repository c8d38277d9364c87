package unnamed

/** Order of the map's pharmacy list; [listType] is what map.Pharmacies takes. */
enum class ApiPlacemarkOrder(val listType: String) {
    PharmaciesByDistance("byDistance"),
    PharmaciesByPrice("byMinPrice"),
}
