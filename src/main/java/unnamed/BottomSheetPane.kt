package unnamed

/** The shown bottom sheet as its content sees it (ABottomSheet.bottomSheetPane). */
interface BottomSheetPane {
    fun dismiss()
    fun close()
    fun clearFocus()
}
