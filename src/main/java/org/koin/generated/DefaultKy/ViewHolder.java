/*
 * Holds an AppTokenManager; refresh forwards directly to its sendAuthRequest method.
 */
package org.koin.generated.DefaultKy;

public final class ViewHolder {
   public final AppTokenManager wrapped;

   public ViewHolder(AppTokenManager wrapped) {
      this.wrapped = wrapped;
   }

   public final void refresh() {
      this.wrapped.sendAuthRequest();
   }
}
