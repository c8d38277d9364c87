/*
 * Wraps one AuthSession2. The constructor's getClass() call throws NullPointerException on null.
 */
package org.koin.generated.DefaultKy;

public final class ServiceHolder4 {
   public final AuthSession2 service;

   public ServiceHolder4(AuthSession2 service) {
      service.getClass();
      this.service = service;
   }
}
