package unnamed

/** Something AMapScreen shows over the map that back closes first. */
interface BottomSheetCallbackHolder {
    fun dismiss()
}
