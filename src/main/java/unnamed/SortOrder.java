/*
 * Enumerates sort orders with fixed string keys; the keys need not match the constant names, e.g.
 * Added maps to sort-ids.
 */
package unnamed;

public enum SortOrder {
   Default((String)null),
   Price("sort-price"),
   Date("sort-date"),
   Added("sort-ids"),
   Rating("sort-rating"),
   UserRating("sort-vote-rating"),
   Popularity("sort-popularity"),
   PopularityWithAdvert("sort-priority-popularity"),
   Actual("sort-actual"),
   Score("sort-score");

   // Sort key; null for the default order.
   public final String field;

   private SortOrder(String field) {
      this.field = field;
   }
}
