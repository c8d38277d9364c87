/*
 * Abstract presenter that shows a titled list and exposes it through stateFlow, as either Loading
 * or Content2. Two values, a target action and a title resource ID, are read from bundleState
 * through property delegates keyed by the entries of delegates. showLoader sets the state to
 * Loading and launches work in scope(). hideLoader rebuilds the titled content from getContent()
 * after a subclass has transformed it. On authentication, the stored target action is sent through
 * messageHandler.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import kotlin.Unit;

import ru.talvira.app.logic.navigation.TargetAction;
import ru.talvira.app.model.local.Text;
import ru.talvira.app.model.local.TextFactory;
import ru.talvira.app.utils.ScreenParams;

public abstract class TitledScreen extends AuthBasePresenter {

    /**
     * Property references passed to the delegates' getValue: index 0 is for targetAction and index
     * 1 is for titleResId. This order must match the reads in onAuthenticated and publishTitle.
     */
    public static final PropertyReference3[] delegates = {new MutablePropertyRef(TitledScreen.class, "targetAction", "getTargetAction()Lru/talvira/app/logic/navigation/TargetAction;", 0), new MutablePropertyRef(TitledScreen.class, "titleResId", "getTitleResId()I", 0)};

    public final ParamsDelegate targetActionDelegate;
    public final StringDelegate titleResIdDelegate;

    public TitledScreen(ScreenScope screenScope, Context context, Bundle bundle, ScreenParams screenParams) {
        super(screenScope, context, bundle, screenParams);
        BundleStorage bundleStorage = this.bundleState;
        TargetActionTypeToken typeToken = new TargetActionTypeToken();
        // getClass() dereferences bundleState, so a null storage throws NullPointerException
        // before any delegate is built.
        bundleStorage.getClass();
        this.targetActionDelegate = new ParamsDelegate(bundleStorage, typeToken, 0);
        BundleStorage bundleStorage2 = this.bundleState;
        bundleStorage2.getClass();
        this.titleResIdDelegate = new StringDelegate(bundleStorage2, 4);
        // The state starts as Loading and stays that way until publishTitle sets content.
        this.stateFlow = new ObservableState(Loading.INSTANCE);
    }

    public final ObservableState stateFlow;

    @Override
    public final void hideLoader() {
        // Hiding the loader always means publishing fresh content, never restoring an earlier
        // state.
        publishTitle();
    }

    @Override
    public final void onAttached() {
        AnalyticsTracker tracker = AppServices.analyticsTracker();
        tracker.trackCartAction(this.trackingSource, getAuthEventParams3().route, AuthMode.SignIn, AuthScreenRoute.AuthOptions, null);
    }

    @Override
    public final Object onAuthenticated(Continuation2 continuation2) {
        PropertyReference3 propertyReference3 = delegates[0];
        // The delegate value is cast to TargetAction and wrapped in a payload. It is then sent
        // through messageHandler, which must be a MessageSender for the cast below to succeed.
        TargetAction targetAction = (TargetAction) this.targetActionDelegate.getValue(this, propertyReference3);
        TargetActionPayload payload = new TargetActionPayload(targetAction);
        MessageSender sender = (MessageSender) this.messageHandler;
        sender.send(new PayloadMessage(payload));
        return Unit.INSTANCE;
    }

    @Override
    public final void showLoader() {
        this.stateFlow.setValue(Loading.INSTANCE);
        // Loading is published synchronously, and the lambda is then launched in scope().
        SwitchedSuspendLambda suspendLambda = new SwitchedSuspendLambda(this, null, 2);
        BusMessage.launch(scope(), suspendLambda);
    }

    /**
     * Subclasses adjust the items from getContent() before they are shown under the title.
     */
    public abstract MutableCartItems transformContent(MutableCartItems cartItems);

    public final void publishTitle() {
        MutableCartItems transformContent = transformContent(getContent());
        TextFactory factory = Text.Companion;
        // The delegate returns a Number, which is unboxed to the resource ID. The Text is then
        // built from it with no format arguments.
        int intValue = ((Number) this.titleResIdDelegate.getValue(this, delegates[1])).intValue();
        Object[] formatArgs = new Object[0];
        factory.getClass();
        this.stateFlow.setValue(new Content2(TextFactory.resource(intValue, formatArgs), transformContent));
    }
}
