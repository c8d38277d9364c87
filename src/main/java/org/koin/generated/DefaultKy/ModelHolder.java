/*
 * Immutable holder for one AuthSession2 reference, set once by the constructor.
 */
package org.koin.generated.DefaultKy;

public final class ModelHolder {
   public final AuthSession2 model;

   public ModelHolder(AuthSession2 model) {
      this.model = model;
   }
}
