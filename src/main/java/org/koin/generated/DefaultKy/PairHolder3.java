/*
 * Immutable pair of an ActionHandler2 and an AppScopeHolder, both fixed at construction.
 */
package org.koin.generated.DefaultKy;

public final class PairHolder3 {
   public final ActionHandler2 first;
   public final AppScopeHolder second;

   public PairHolder3(ActionHandler2 first, AppScopeHolder second) {
      this.first = first;
      this.second = second;
   }
}
