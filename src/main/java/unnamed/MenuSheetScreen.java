/*
 * A titled screen that places its content list between two auth entries and a header chosen by
 * whether the content is empty; SCHEMA registers the class with an initializer at class load.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import ru.talvira.app.utils.ScreenParams;
import kotlin.jvm.internal.Reflection;

public final class MenuSheetScreen extends TitledScreen {
    public static final MenuSheetFactory FACTORY = new MenuSheetFactory();
    public static final u45 SCHEMA;

    public MenuSheetScreen(ScreenScope scope, Context context, Bundle bundle, ScreenParams params) {
        super(scope, context, bundle, params);
    }

    @Override
    public final MutableCartItems transformContent(MutableCartItems content) {
        MutableCartItems items = CartItemsBuilder.create();
        items.add(new AuthMenuEntry(AuthVariant.Talvira, new AuthNavigationAction(this, 0)));
        // Example: empty content yields three items, the first auth entry, the header with the
        // first ID and the register entry; otherwise the content goes between the header and the
        // register entry.
        int i = content.isEmpty() ? 2131953827 : 2131953826;
        items.add(new MenuHeader(i));
        items.addAll(content);
        items.add(new AuthMenuEntry(AuthVariant.Register, new AuthNavigationAction(this, 1)));
        return CartItemsBuilder.build(items);
    }

    static {
        ChainBuilder builder = new ChainBuilder(1);
        ScreenSwitchFunction initializer = new ScreenSwitchFunction(4);
        builder.add(Reflection.getOrCreateKotlinClass(MenuSheetScreen.class), initializer);
        SCHEMA = builder.build();
    }
}
