package unnamed

/** A choice row of the map's filter sheet (AMapScreen.bindFilterOption): one line of text. */
typealias SortOptionBinding = MapTextRowBinding
