/*
 * View model for the partner list screen. It holds the list state and a subtitle as observable
 * values. On creation it starts in the loading state, collects partner updates in its own scope
 * and starts a first load that shows the loader. refresh either resets the state to loading or
 * passes a ViewModelAction to the shared load helper.
 */
package unnamed;

import ru.talvira.app.screens.Screen;

import ru.talvira.app.model.local.TextCompanion;
import ru.talvira.app.utils.ScreenParams;

/**
 * Model for the partner list screen.
 */
public final class PartnerListViewModel extends CoroutineContextHolder {

    public final MutableState state;
    public final MutableState subtitle;

    public PartnerListViewModel() {
        super(new ScreenParams.Simple(Screen.PartnerList));

        this.state = new MutableState(PartnerListLoading.INSTANCE);
        // The placeholder subtitle is replaced a few lines below with a resource formatted with
        // the component's subtitle arguments.
        this.subtitle = new MutableState(TextCompanion.resource(2131953181, new Object[0]));
        ViewUtils.launchInScope(((AppComponent) ServiceLocator.component()).partnerUpdates,
                StateFlowConverter.scopeOf(this), new PartnerUpdateCollector(this));
        MutableState mutableState = this.subtitle;
        mutableState.setValue(TextCompanion.resource(2131953180, ServiceLocator.component().subtitleArgs()));
        refresh(true);
    }

    public final void refresh(boolean showLoader) {
        ViewModelAction action;
        // With showLoader the state visibly resets to loading and no action is passed. Otherwise
        // the current state stays, and ViewModelAction 14 is handed to load.
        if (showLoader) {
            state.setValue(PartnerListLoading.INSTANCE);
            action = null;
        } else {
            action = new ViewModelAction(this, 14);
        }
        CoroutineContextHolder.load(this, action, new CoroutineStep(this, null, 5), 2);
    }
}
