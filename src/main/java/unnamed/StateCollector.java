/*
 * FlowCollector whose emit calls CallResultViewModel.refresh and returns Unit without suspending;
 * classId only decides whether the value is read as a Boolean first.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

// Refreshes the view model whenever the observed flow emits.
public final class StateCollector implements FlowCollector {
    public final int classId;
    public final CallResultViewModel viewModel;

    public StateCollector(CallResultViewModel viewModel, int classId) {
        this.classId = classId;
        this.viewModel = viewModel;
    }

    @Override

    public final Object emit(Object value, Continuation continuation) {
        Object result;
        switch(this.classId) {
            case 0: {
                this.viewModel.refresh();
                result = Unit.INSTANCE;
                return result;
            }
            // A non-zero classId falls through to the code below, which unboxes value as a
            // Boolean. A non-Boolean emission throws ClassCastException, and a null one throws
            // NullPointerException, before refresh runs.
            default: {
            }
        }
        ((Boolean)value).booleanValue();
        this.viewModel.refresh();
        result = Unit.INSTANCE;
        return result;
    }
}
