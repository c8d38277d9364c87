/*
 * Runs as a suspend lambda that saves the profile and then opens the delivery checkout. State 0
 * builds a profile update with label, profileName and three subscription flags, all taken from the
 * screen's subscriptionsEnabled, and calls updateProfile. State 1 resumes after that call has
 * suspended. Both paths then navigate with the screen's current orders.
 */
package unnamed

import ru.talvira.api.model.ApiDeliveryAddress
import ru.talvira.api.model.ApiDeliveryOption
import ru.talvira.api.model.ApiProfileSubscriptions
import ru.talvira.api.model.ApiProfileUpdate
import ru.talvira.app.logic.navigation.TargetScreen

class DeliveryCheckoutSaver(val owner: DeliveryFormScreen, val label: String, val profileName: String, val deliveryOption: ApiDeliveryOption, val deliveryAddress: ApiDeliveryAddress, val params: TargetScreen.Delivery.Params, completion: ContinuationBase?) : SuspendLambdaBase(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * The value is 0 before the first run and 1 once updateProfile has been started. invokeSuspend
     * rejects any other value.
     */
    var state: Int = 0;

    override fun create(value: Any?, completion: ContinuationBase): ContinuationBase {
        // Each start builds a fresh instance with state 0, so the same lambda can be launched more
        // than once.
        return DeliveryCheckoutSaver(this.owner, this.label, this.profileName, this.deliveryOption, this.deliveryAddress, this.params, completion);
    }

    override fun invoke(scope: Any?, completion: Any?): Any? {
        // The scope is not passed into the body, and invokeSuspend starts with Unit as its result.
        return (this.create(scope as CoroutineScopeBase, completion as ContinuationBase) as DeliveryCheckoutSaver).invokeSuspend(Unit);
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended: CoroutineState = CoroutineState.COROUTINE_SUSPENDED;
        val owner: DeliveryFormScreen = this.owner;
        when (this.state) {
            0 -> {
                ResultChecks.throwOnFailure(result);
                val api = AppServices.api();
                val subscribed: Boolean = owner.subscriptionsEnabled;
                val subscriptions: ApiProfileSubscriptions = ApiProfileSubscriptions(null, subscribed, null, subscribed, null, null, subscribed);
                val update: ApiProfileUpdate = ApiProfileUpdate(null, null, null, null, null, null, label, null, profileName, subscriptions);
                // The state is set before the call, so a resume after suspension enters branch 1
                // instead of repeating the update.
                this.state = 1;
                // If updateProfile finishes without suspending, execution falls straight through
                // to navigation.
                if (api.updateProfile(update, this) === suspended) {
                    return suspended;
                }
            }
            1 -> {
                // A failed profile update is rethrown here, so navigation does not happen.
                ResultChecks.throwOnFailure(result);
            }
            else -> {
                Errors.illegalState("call to 'resume' before 'invoke' with coroutine");
                return null;
            }
        };
        // Once the profile is saved, continue to the checkout
        val orders = owner.orders;
        // The orders are read at navigation time, after the save, not when the lambda was created.
        ScreenNavigator.open(owner, TargetScreen.DeliveryCheckout(this.deliveryOption, this.deliveryAddress, this.params, orders));
        return Unit;
    }
}
