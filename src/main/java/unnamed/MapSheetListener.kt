package unnamed

/** Marks the screen that hosts the map's bottom sheets (AMapScreen). */
interface MapSheetListener
