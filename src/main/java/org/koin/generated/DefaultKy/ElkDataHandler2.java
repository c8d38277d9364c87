/*
 * Two-argument callback that bundles an ELKData, a Click and the activity supplied by
 * fragmentProvider into one ElkActionEvent and hands it to the ElkVisibilityController.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import sid.sdk.ui.models.root.ELKData;

import kotlin.jvm.internal.Lambda;

public final class ElkDataHandler2 extends Lambda implements Function2 {
   public final ElkVisibilityController handler;
   public final Function0 fragmentProvider;

   public ElkDataHandler2(ElkVisibilityController handler, Function0 fragmentProvider) {
      super(2);
      this.handler = handler;
      this.fragmentProvider = fragmentProvider;
   }

   @Override
   public final Object invoke(Object dataValue, Object clickValue) {
      ELKData data = (ELKData)dataValue;
      Click click = (Click)clickValue;
      // Null data fails here with NullPointerException; the click is not checked and may be null.
      data.getClass();
      // The provider is called on every event, so the activity in use at that moment is attached.
      // A result that is not a FragmentActivity throws ClassCastException.
      this.handler.onAction(new ElkActionEvent(data, click, (androidx.fragment.app.FragmentActivity)this.fragmentProvider.invoke()));
      return Unit.INSTANCE;
   }
}
