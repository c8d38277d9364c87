package unnamed

/** Told when a choice of the map's filter sheet (AMapScreen) is picked. */
fun interface SortChangeListener {
    fun onChanged(option: DeliveryDay)
}
