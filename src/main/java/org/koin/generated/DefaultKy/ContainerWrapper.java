/*
 * Holds a single AuthTokenStore reference, set once at construction.
 */
package org.koin.generated.DefaultKy;

public final class ContainerWrapper {
   public final AuthTokenStore store;

   public ContainerWrapper(AuthTokenStore store) {
      this.store = store;
   }
}
