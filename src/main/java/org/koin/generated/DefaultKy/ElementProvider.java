/*
 * Function0 that returns the ELKCustomElement captured at construction, the same reference on
 * every call.
 */
package org.koin.generated.DefaultKy;

import kotlin.jvm.functions.Function0;

import sid.sdk.ui.models.root.ELKCustomElement;

import kotlin.jvm.internal.Lambda;

public final class ElementProvider extends Lambda implements Function0 {
   public final ELKCustomElement element;

   public ElementProvider(ELKCustomElement element) {
      super(0);
      this.element = element;
   }

   @Override
   public final Object invoke() {
      return this.element;
   }
}
