/*
 * Handles the close action of a ClosableDialog. It reads the current RequestParams from the
 * dialog's state, builds a "Close" App2AppDialogModel from partner, package, session and label
 * values, sends it through the params' client and then dismisses the dialog.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class CloseButtonAction extends Lambda implements Function0 {
   public final ClosableDialog dialog;
   public final String label;

   public CloseButtonAction(ClosableDialog dialog, String label) {
      super(0);
      this.dialog = dialog;
      this.label = label;
   }

   @Override
   public final Object invoke() {
      RequestParams requestParams = (RequestParams) this.dialog.state.getValue();
      String customLabel = this.label;
      String partnerId = ((StandsStorage) requestParams.store).getPartnerId();
      String packageName = AppInfo.getPackageName2();
      String sessionId = ((AuthSession) requestParams.config).sessionId;
      String partnerIdCache = ((StandsStorage) requestParams.store).partnerIdCache;
      App2AppDialogModel event = new App2AppDialogModel("Close", partnerIdCache, sessionId, packageName, partnerId, customLabel);
      requestParams.client.send(event);
      // If send throws, this line is never reached and the dialog stays open.
      this.dialog.dismiss();
      return Unit.INSTANCE;
   }
}
