/*
 * A screen built from screen parameters and a bundle that registers itself for model creation at
 * class load. The static block maps this class to a subscription argument factory and builds the
 * shared registry once.
 */
package unnamed;

import android.os.Bundle;

import ru.talvira.app.utils.ScreenParams;

public final class ListTitledScreen extends ParamsScreen {
    /**
     * Property reference for listTitle, naming its getter with a JVM signature returning String.
     */
    public static final PropertyInfo[] listTitleProperties = {new PropertyReference3(ListTitledScreen.class, "listTitle", "getListTitle()Ljava/lang/String;", 0)};

    public static final ScreenModelFactory typeRegistry;
    public static final ListTitledScreenCompanion Companion = new ListTitledScreenCompanion();

    static {
        // The chain is filled and built once in the static initializer, so every instance shares
        // the same registry.
        ChainBuilder chainBuilder = new ChainBuilder(1);
        SubscriptionArgFactory subscriptionArgFactory = new SubscriptionArgFactory(22);
        chainBuilder.add(ReflectionHelper.factory.classOf(ListTitledScreen.class), subscriptionArgFactory);
        typeRegistry = chainBuilder.build();
    }

    public ListTitledScreen(ScreenParams screenParams, Bundle bundle) {
        super(screenParams, bundle);
    }
}
