/*
 * RecyclerView adapter that sends each item to the first presenter whose predicate accepts it.
 * That presenter's index serves as the view type and fills the low bits of stable ids. Holders are
 * created by reflectively calling the presenter's inflate method, and binding is done by the
 * matching presenter. Subclasses supply item access through get, getItemAt and indexOfItem, while
 * the notify helpers walk the items through iteration.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import io.sentry.android.core.SentryLogcatAdapter;

import java.util.Collection;
import java.util.Iterator;

import kotlin.jvm.functions.Function1;
import kotlin.Result.Failure;

public abstract class PresenterAdapter extends PageObservable implements Iterable, LineSequence {
    public final boolean hasStableIds;
    public RecyclerView recyclerView;
    public final ItemDelegate[] presenters;
    public final int viewTypeBits;

    public PresenterAdapter(ItemDelegate... presenterArr) {
        this.presenters = presenterArr;
        // Enough bits to hold any presenter index, computed as floor(log2 n) + 1: 1 presenter
        // gives 1 bit, 3 give 2, 4 give 3.
        this.viewTypeBits = (int) ((Math.log(presenterArr.length) / Math.log(2.0d)) + 1.0d);
        int length = presenterArr.length;
        // Stable ids only when every presenter provides an id selector
        boolean allHaveIds = true;
        int i = 0;
        while (true) {
            if (i >= length) {
                break;
            }
            if (presenterArr[i].idSelector() == null) {
                allHaveIds = false;
                break;
            }
            i++;
        }
        this.hasStableIds = allHaveIds;
        // This check runs before stableIds is set, because stable-id mode may not change while
        // observers are registered.
        if (this.observers.hasObservers()) {
            ErrorHelpers.illegalState("Cannot change whether this adapter has stable IDs while the adapter has registered observers.");
            throw null;
        }
        this.stableIds = allHaveIds;
    }

    public abstract Object getItemAt(int i);

    @Override
    public final long getItemId(int i) {
        if (this.hasStableIds) {
            // A presenter's id is shifted left past the view-type bits and ORed with the presenter
            // index. With id 5, index 2 and 2 bits this gives (5 << 2) | 2 = 22. A selector that
            // returns -1, is not one-argument, or is absent yields -1L.
            int findPresenterIndex = findPresenterIndex(get(i));
            if (findPresenterIndex != -1) {
                Function1 idSelector = this.presenters[findPresenterIndex].idSelector();
                if (!LambdaArityChecker.isFunctionOfArity(1, idSelector)) {
                    idSelector = null;
                }
                if (idSelector != null) {
                    long longValue = ((Number) idSelector.invoke(get(i))).longValue();
                    if (longValue != -1) {
                        return (longValue << this.viewTypeBits) | findPresenterIndex;
                    }
                }
            }
        }
        return -1L;
    }

    @Override
    public final int getItemViewType(int i) {
        int findPresenterIndex = findPresenterIndex(get(i));
        if (findPresenterIndex == -1) {
            // An item no presenter accepts cannot get a view type, so the error reports both its
            // position and the item.
            throw new RuntimeException("No valid presenter for position " + i + ": (item: " + get(i) + ")");
        }
        return findPresenterIndex;
    }

    public abstract int indexOfItem(Function1 predicate);

    public abstract Object get(int i);

    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder holder, int i) {
        BindingViewHolder bindingViewHolder = (BindingViewHolder) holder;
        Object obj = get(i);
        // This repeats the first-match search of findPresenterIndex; if no presenter matches,
        // nothing is bound.
        ItemDelegate[] itemDelegateArr = this.presenters;
        ItemDelegate itemDelegate = null;
        int length = itemDelegateArr.length;
        int i2 = 0;
        while (true) {
            if (i2 >= length) {
                break;
            }
            ItemDelegate candidate = itemDelegateArr[i2];
            if (((Boolean) candidate.predicate.invoke(obj)).booleanValue()) {
                itemDelegate = candidate;
                break;
            }
            i2++;
        }
        if (itemDelegate != null) {
            itemDelegate.bind(bindingViewHolder.binding, this, i, get(i));
        }
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        ItemDelegate itemDelegate = this.presenters[i];
        Object result;
        try {
            // The binding's static inflate(LayoutInflater, ViewGroup, boolean) is called with
            // attach false; any throwable, including a reflection failure, is captured as a
            // Failure instead of escaping here.
            Object inflated = itemDelegate.inflateMethod.invoke(null, LayoutInflater.from(viewGroup.getContext()), viewGroup, Boolean.FALSE);
            inflated.getClass();
            result = (LayoutBinding) inflated;
        } catch (Throwable error) {
            result = new Failure(error);
        }
        Throwable failure = ResultBox.exceptionOrNull(result);
        if (failure != null) {
            // The failure is logged under the tag "RVAdapter" before throwOnFailure is applied to
            // the result.
            SentryLogcatAdapter.e("RVAdapter", "Failed to initialize layout", failure);
        }
        ResultChecks.throwOnFailure(result);
        LayoutBinding binding = (LayoutBinding) result;
        // The holder keeps its view type so the attach and detach callbacks can look up its
        // presenter by index.
        return new BindingViewHolder(i, binding);
    }

    @Override
    public final void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = null;
    }

    @Override
    public final void onViewAttachedToWindow(BaseViewHolder holder) {
        int viewType = ((BindingViewHolder) holder).viewType;
        this.presenters[viewType].getClass();
    }

    @Override
    public final void onViewDetachedFromWindow(BaseViewHolder holder) {
        int viewType = ((BindingViewHolder) holder).viewType;
        this.presenters[viewType].getClass();
    }

    public final int findPresenterIndex(Object obj) {
        ItemDelegate[] itemDelegateArr = this.presenters;
        int length = itemDelegateArr.length;
        for (int i = 0; i < length; i++) {
            if (((Boolean) itemDelegateArr[i].predicate.invoke(obj)).booleanValue()) {
                return i;
            }
        }
        return -1;
    }

    public final void notifyAllChanged() {
        int size;
        // Size comes from the Collection interface when the subclass implements it, otherwise from
        // a full iteration guarded against int overflow; zero items sends no notification.
        if (this instanceof Collection) {
            size = ((Collection) this).size();
        } else {
            Iterator iterator = iterator();
            size = 0;
            while (iterator.hasNext()) {
                iterator.next();
                if (++size < 0) {
                    CollectionErrors.throwCountOverflow();
                    throw null;
                }
            }
        }
        if (size != 0) {
            this.observers.notifyItemRangeChanged(0, size, null);
        }
    }

    /**
     * Positions follow iteration order, and each item the predicate accepts gets its own
     * notifyItemChanged call.
     */
    public final void notifyChangedWhere(Function1 predicate) {
        Iterator iterator = iterator();
        int i = 0;
        while (iterator.hasNext()) {
            Object item = iterator.next();
            int next = i + 1;
            if (i < 0) {
                CollectionErrors.throwIndexOverflow();
                throw null;
            }
            if (((Boolean) predicate.invoke(item)).booleanValue()) {
                notifyItemChanged(i);
            }
            i = next;
        }
    }
}
