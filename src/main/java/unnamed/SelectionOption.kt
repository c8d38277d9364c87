package unnamed

/**
 * A row of the menu list that shows a selected value, such as the region row.
 */
interface SelectionOption
