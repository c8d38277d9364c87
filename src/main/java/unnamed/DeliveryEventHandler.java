/*
 * Callback bound to a delivery checkout screen, with kind choosing its job. Kind 0 receives screen
 * payloads and turns each into a UI reaction: a blocked-user dialog, an action pushed on the
 * navigator's stack for a new order, an alert built from a payload text, or a delayed scroll. Any
 * other kind receives a Boolean loading flag, then locks the action buttons and shows the loading
 * views while it is true. Both paths return Unit.
 */
package unnamed;

import androidx.core.widget.NestedScrollView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ru.talvira.app.R;
import ru.talvira.app.logic.navigation.Navigator;
import ru.talvira.app.logic.navigation.TargetAction;
import ru.talvira.app.logic.navigation.TargetDialog;
import ru.talvira.app.model.local.TextFactory;
import ru.talvira.app.screens.delivery.DeliveryCheckoutScreen;

public final class DeliveryEventHandler implements Function1 {
  /**
   * 0 handles payload events; any other value handles the loading flag.
   */
  public final int kind;
  public final DeliveryCheckoutScreen screen;

  public DeliveryEventHandler(DeliveryCheckoutScreen deliveryCheckoutScreen, int i) {
    this.kind = i;
    this.screen = deliveryCheckoutScreen;
  }

  @Override
  public final Object invoke(Object obj) {
    switch (this.kind) {
      case 0:
        ScreenPayload screenPayload = (ScreenPayload) obj;
        DeliveryCheckoutScreen deliveryCheckoutScreen = this.screen;
        if (screenPayload instanceof BlockedPayload) {
          BlockedPayload blockedPayload = (BlockedPayload) screenPayload;
          Navigator router = deliveryCheckoutScreen.getRouter();
          String str = blockedPayload.reason;
          // A missing reason is passed as an empty string, so the dialog always receives text.
          router.openTarget(new TargetDialog.UserBlocked(str != null ? str : ""));
        } else if (screenPayload instanceof PermanentBlockPayload) {
          deliveryCheckoutScreen.getRouter().openTarget(TargetDialog.UserBlockedPermanently.INSTANCE);
        } else if (screenPayload instanceof OpenOrderDetails) {
          Navigator router2 = deliveryCheckoutScreen.getRouter();
          OpenOrderDetails openOrderDetails = (OpenOrderDetails) screenPayload;
          final TargetAction.ShowNewlyCreatedOrder showNewlyCreatedOrder = new TargetAction.ShowNewlyCreatedOrder(openOrderDetails.order);
          // Unlike the dialogs above, this action is pushed onto the action stack rather than
          // opened directly.
          router2.actionStack.push(showNewlyCreatedOrder);
        } else if (screenPayload instanceof UnpaidOrderPayload) {
          Navigator router3 = deliveryCheckoutScreen.getRouter();
          UnpaidOrderPayload unpaidOrderPayload = (UnpaidOrderPayload) screenPayload;
          final TargetAction.ShowNewlyCreatedUnpaidOrder showNewlyCreatedUnpaidOrder = new TargetAction.ShowNewlyCreatedUnpaidOrder(unpaidOrderPayload.orderId);
          router3.actionStack.push(showNewlyCreatedUnpaidOrder);
        } else if (screenPayload instanceof TextPayload) {
          Object[] objArr = new Object[0];
          // Shows the payload text with the failed-to-get-order message and the OK and Cancel
          // labels; the screen and payload are handed to the deferred action.
          AlertDialogs.showWithActions(deliveryCheckoutScreen, ((TextPayload) screenPayload).text, TextFactory.resource(R.string.orders_toast_failed_to_get_order, objArr), TextFactory.resource(R.string.cta_ok), TextFactory.resource(R.string.cta_cancel), new DeferredAction2(6, deliveryCheckoutScreen, screenPayload), 48);
        } else if (screenPayload instanceof ScrollPayload) {
          NestedScrollView nestedScrollView = ((DeliveryCheckoutBinding) deliveryCheckoutScreen.getBinding()).scrollView;
          ViewHelpersKt.scrollToViewDelayed(((DeliveryCheckoutBinding) deliveryCheckoutScreen.getBinding()).scrollTarget, nestedScrollView);
        } else {
          // Unknown payloads are only logged under the screen's tag; no exception is raised.
          io.sentry.android.core.SentryLogcatAdapter.w(deliveryCheckoutScreen.getTag(), "Unknown payload: " + screenPayload);
        }
        return Unit.INSTANCE;
      default:
        Boolean bool = (Boolean) obj;
        final DeliveryCheckoutScreen deliveryCheckoutScreen2 = this.screen;
        ((DeliveryCheckoutBinding) deliveryCheckoutScreen2.getBinding()).primaryAction.setEnabled(!bool.booleanValue());
        ((DeliveryCheckoutBinding) deliveryCheckoutScreen2.getBinding()).secondaryAction.setEnabled(!bool.booleanValue());
        ((DeliveryCheckoutBinding) deliveryCheckoutScreen2.getBinding()).loadingIndicator.setVisibility(bool.booleanValue() ? 0 : 8);
        ((DeliveryCheckoutBinding) deliveryCheckoutScreen2.getBinding()).loadingOverlay.setVisibility(bool.booleanValue() ? 0 : 8);
        return Unit.INSTANCE;
    }
  }
}
