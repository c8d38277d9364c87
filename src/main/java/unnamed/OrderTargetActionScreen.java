/*
 * A screen that reads a TargetAction from its saved parameters. When asked to load content, it
 * forwards the action as one screen event instead of producing content. The static block prepares
 * the property reference used to read that parameter and a config that links this class to a
 * LambdaDispatcher.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import kotlin.Unit;

import ru.talvira.app.logic.navigation.TargetAction;
import ru.talvira.app.utils.ScreenParams;
import kotlin.jvm.internal.Reflection;

public final class OrderTargetActionScreen extends CallScreen
{
    public static final u45 CONFIG;
    public static final ParamsFactory PARAMS_FACTORY;
    public static final PropertyInfo[] PROPERTIES;
    /**
     * A delegate over the screen's params storage; reading it through PROPERTIES[0] yields the
     * stored TargetAction.
     */
    public final ParamsDelegate targetActionDelegate;
    
    static {
        PROPERTIES = new PropertyInfo[] { new PropertyReference3(OrderTargetActionScreen.class, "targetAction", "getTargetAction()Lru/talvira/app/logic/navigation/TargetAction;", 0) };
        PARAMS_FACTORY = new ParamsFactory();
        final ChainBuilder chainBuilder = new ChainBuilder(1);
        final LambdaDispatcher lambdaDispatcher = new LambdaDispatcher(10);
        chainBuilder.add(Reflection.getOrCreateKotlinClass(OrderTargetActionScreen.class), lambdaDispatcher);
        CONFIG = chainBuilder.build();
    }
    
    public OrderTargetActionScreen(final ScreenScope screenScope, final Context context, final Bundle bundle, final ScreenParams screenParams) {
        super(screenParams, context, screenScope, bundle, true);
        final BundleStorage g = this.paramsStorage;
        final TargetActionHolder targetActionHolder = new TargetActionHolder();
        this.targetActionDelegate = new ParamsDelegate(g, targetActionHolder, 0);
        // initialize is called last, once the delegate field has been assigned.
        this.initialize();
    }
    
    @Override
    public final Object loadContent(final String s, final BaseContinuation baseContinuation) {
        final PropertyInfo kProperty1 = OrderTargetActionScreen.PROPERTIES[0];
        final TargetAction b = (TargetAction)this.targetActionDelegate.getValue(this, kProperty1);
        final TargetActionPayload targetActionPayload = new TargetActionPayload(b);
        final MessageSender messageSender = (MessageSender)this.eventSink;
        // The action is wrapped in a payload and sent through eventSink cast to MessageSender;
        // Unit is then returned at once, without suspending.
        messageSender.send(new ScreenEvent(targetActionPayload));
        return Unit.INSTANCE;
    }
}
