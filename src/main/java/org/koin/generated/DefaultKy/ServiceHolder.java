/*
 * Immutable holder for one ScopeOwner, fixed by the constructor.
 */
package org.koin.generated.DefaultKy;

public final class ServiceHolder {
   public final ScopeOwner service;

   public ServiceHolder(ScopeOwner service) {
      this.service = service;
   }
}
