package unnamed;

/**
 * Each constant carries a label equal to its name in lowercase.
 */
public enum SearchStage {
   Initial("initial"),
   Sort("sort"),
   Filter("filter"),
   Address("address"),
   Refresh("refresh");

   public final String label;

   SearchStage(String label) {
      this.label = label;
   }
}
