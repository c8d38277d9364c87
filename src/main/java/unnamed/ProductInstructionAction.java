package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ru.talvira.app.logic.navigation.TargetAction;
import ru.talvira.app.screens.product.AProductInstructionScreen;
import ru.talvira.app.utils.adapters.CommonRecyclerViewAdapter;
import ru.talvira.app.utils.adapters.ListRecyclerViewAdapter;

/**
 * One callback class for several screen actions, chosen by kind. 0 opens the cleaned cart, 1 and 2
 * build the list adapters (1 the section index, 2 the sections), and any other value posts work to
 * the content view.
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
                this.screen.logEvent("Cart tap");
                this.screen.getRouter().openTarget(TargetAction.SwitchTo.CartClean);
                return Unit.INSTANCE;
            case 1:
                return new ListRecyclerViewAdapter<Object>(new CommonRecyclerViewAdapter.StrictPresenter<Object, ApiItemBinding>(
                        item -> item instanceof InstructionSection, ApiItemBinding.class, null,
                        (binding, adapter, pos, item) -> {
                            this.screen.bindSectionIndex(binding, pos, (InstructionSection) item);
                            return Unit.INSTANCE;
                        }));
            case 2:
                ListRecyclerViewAdapter<Object> listModel = new ListRecyclerViewAdapter<Object>(new CommonRecyclerViewAdapter.StrictPresenter<Object, InstructionFieldBinding>(
                        item -> item instanceof InstructionSection, InstructionFieldBinding.class, null,
                        (binding, adapter, pos, item) -> {
                            this.screen.bindSection(binding, (InstructionSection) item);
                            return Unit.INSTANCE;
                        }));
                // On changes, the list model calls back into this class with kind 3, which takes
                // the default branch.
                listModel.addDataChangeTracker(new RecyclerView.AdapterDataObserver() {
                    @Override
                    public void onChanged() {
                        new ProductInstructionAction(screen, 3).invoke();
                    }
                });
                return listModel;
            default:
                View root = ((InstructionScreenBinding) this.screen.getBinding()).getContent();
                // Posted to the view so it runs later on the UI thread, once the list has laid out
                // the new sections: the selected index entry follows what is shown.
                root.post(() -> this.screen.syncPositionFromLayout(((InstructionScreenBinding) this.screen.getBinding()).getFieldsList()));
                return Unit.INSTANCE;
        }
    }
}
