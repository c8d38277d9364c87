package unnamed;

import android.view.View;

import java.util.Arrays;
import java.util.EnumSet;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ru.talvira.app.logic.navigation.TargetAction;
import ru.talvira.app.screens.product.AProductInstructionScreen;

/**
 * One callback class for several screen actions, chosen by kind. 0 opens the cleaned cart, 1 and 2
 * build list models, and any other value posts work to the content view.
 */
public final class ProductInstructionAction implements Function0 {
    public final int kind;
    public final AProductInstructionScreen screen;

    public ProductInstructionAction(AProductInstructionScreen screen, int kind) {
        this.kind = kind;
        this.screen = screen;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                PropertyInfo[] propertyInfoArr = AProductInstructionScreen.$$delegatedProperties;
                this.screen.logEvent("Cart tap");
                this.screen.getRouter().openTarget(TargetAction.SwitchTo.CartClean);
                return Unit.INSTANCE;
            case 1:
                PropertyInfo[] propertyInfoArr2 = AProductInstructionScreen.$$delegatedProperties;
                return new MutableItemList(new ItemRule[]{new RenderRule(PageScope.PRODUCT, ApiItemBinding.class, null, new ScreenClickHandler(this.screen, 1))});
            case 2:
                PropertyInfo[] propertyInfoArr3 = AProductInstructionScreen.$$delegatedProperties;
                MutableItemList listModel = new MutableItemList(new ItemRule[]{new RenderRule(PageScope.SCREEN, PageState.class, new PageFactory(24), new ScreenClickHandler(this.screen, 0)), new RenderRule(PageScope.PAGE, ProductState.class, new PageFactory(25), new PageAdapter(10))});
                // On Change events, the list model calls back into this class with kind 3, which
                // takes the default branch.
                listModel.subscribe(new EventSubscriber(Objects.requireNonNull(EnumSet.of(PageEvent.Change, Arrays.copyOf(new PageEvent[0], 0))), new ProductInstructionAction(this.screen, 3)));
                return listModel;
            default:
                PropertyInfo[] propertyInfoArr4 = AProductInstructionScreen.$$delegatedProperties;
                View root = ((ViewState2) this.screen.getBinding()).content;
                // Posted to the view so it runs later on the UI thread, not inside this call.
                root.post(new ViewPoster(2, this.screen, root));
                return Unit.INSTANCE;
        }
    }
}
