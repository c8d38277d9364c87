/*
 * Receives visible-range updates from its base watcher and passes them on in one of two forms.
 * Built with a function and an adapter, it uses PartPart mode and hands over the items in the
 * range. Built with a callback and a list presenter, it uses FullFull mode and hands over the
 * presenter and raw bounds.
 */
package unnamed;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;

public final class RangeDispatcher extends VisibleRangeWatcher {

    public final int type;
    public final CallableMarker handler;
    public final PresenterAdapter source;

    public RangeDispatcher(RangeCallback rangeCallback, ListPresenter listPresenter) {
        super(RangeMode.FullFull);
        this.type = 1;
        this.handler = rangeCallback;
        this.source = listPresenter;
    }

    public RangeDispatcher(Function1 function1, PresenterAdapter presenterAdapter) {
        super(RangeMode.PartPart);
        this.type = 0;
        this.handler = function1;
        this.source = presenterAdapter;
    }

    @Override
    public final void dispatchRange(LinearLayoutManager linearLayoutManager, int i, int i2) {
        switch (this.type) {
            case 0:
                Function1 function1 = (Function1) this.handler;
                // The range is inclusive and null items are dropped: bounds 3 and 5 with item 4
                // missing pass items 3 and 5; a first bound above the second gives an empty list,
                // which is still passed on.
                IntProgression range = new IntRange(i, i2);
                ArrayList arrayList = new ArrayList();
                IntValueIterator it = range.iterator();
                while (((IntStepIterator) it).hasNext) {
                    Object item = this.source.getItemOrNull(it.nextInt());
                    if (item != null) {
                        arrayList.add(item);
                    }
                }
                function1.invoke(arrayList);
                break;
            default:
                ((RangeCallback) this.handler).invoke((ListPresenter) this.source, i, i2);
                break;
        }
    }
}
