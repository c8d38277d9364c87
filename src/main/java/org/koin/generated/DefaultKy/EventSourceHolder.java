/*
 * Immutable holder for a single AuthTokenStore that is set at construction.
 */
package org.koin.generated.DefaultKy;

public final class EventSourceHolder {

   public final AuthTokenStore source;


   public EventSourceHolder(AuthTokenStore source) {
      this.source = source;
   }
}
