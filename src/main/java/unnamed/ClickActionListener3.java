/*
 * One click listener shared by two screens, with the constructor fixing the kind: 0 for picking an
 * item in a recycler carousel, 1 for opening or closing a FAQ question. Each branch changes state
 * owned by its caller (the holder's selected value, or the entry's expanded flag) and then tells
 * the adapter callback to redraw. The generic slots first, second and third are cast back in the
 * same order the matching constructor stored them.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Objects;

import kotlin.Pair;

import ru.talvira.api.model.ApiValue;
import ru.talvira.app.screens.faq.FAQScreen;

public final class ClickActionListener3 implements View.OnClickListener {
    /**
     * Set to 0 by the selector constructor and 1 by the FAQ constructor; onClick treats any value
     * other than 0 as the FAQ case.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * Holds the RecyclerView for kind 0 and the answers view for kind 1.
     */
    public final View view;
    public final PresenterAdapter callback;
    public final int position;

    public ClickActionListener3(SelectorBinding host, ObjectHolder2 holder, ApiValue value, PresenterAdapter callback, RecyclerView recycler, int position) {
        this.kind = 0;
        this.first = host;
        this.second = holder;
        this.third = value;
        this.callback = callback;
        this.view = recycler;
        this.position = position;
    }

    public ClickActionListener3(FaqEntry item, FAQScreen screen, ObjectAnimator animation, View answersView, PresenterAdapter callback, int position) {
        this.kind = 1;
        this.first = item;
        this.second = screen;
        this.third = animation;
        this.view = answersView;
        this.callback = callback;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        int kind = this.kind;
        int position = this.position;
        PageObservable callback = this.callback;
        View view = this.view;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0: {
                SelectorBinding binding = (SelectorBinding) first;
                ObjectHolder2 objectHolder = (ObjectHolder2) second;
                ApiValue apiValue = (ApiValue) third;
                RecyclerView recycler = (RecyclerView) view;
                // The apply button becomes usable as soon as any item has been picked.
                binding.applyButton.setEnabled(true);
                // The selection is stored before notifyChanged, so a rebind triggered by the
                // notify already sees the new value.
                objectHolder.value = apiValue;
                callback.notifyChanged();
                final RecyclerView.LayoutManager layoutManager = recycler.getLayoutManager();
                // Without a layout manager the selection still updates, but no scrolling takes
                // place.
                if (layoutManager != null) {
                    CarouselSnapScroller carouselSnapScroller = new CarouselSnapScroller(Objects.requireNonNull(recycler.getContext()), 1);
                    // The snapping scroller targets the clicked position, which brings the tapped
                    // item into the carousel's snap spot.
                    carouselSnapScroller.targetPosition = position;
                    layoutManager.startSmoothScroll(carouselSnapScroller);
                }
                return;
            }
            default: {
                FaqEntry item = (FaqEntry) first;
                FAQScreen screen = (FAQScreen) second;
                ObjectAnimator animation = (ObjectAnimator) third;
                // expanded is read before the flip at the end. When false, the event is logged, the
                // animation targets -90 and the answers become visible (0). Otherwise the target
                // is 90 and the answers are hidden (8, GONE).
                if (!item.expanded) {
                    // Only expansion is logged, with the question title as the event parameter.
                    screen.logEvent("question expanded", new Pair[]{new Pair<>("question", item.question.getTitle())});
                    animation.setFloatValues(-90.0f);
                    animation.start();
                    view.setVisibility(0);
                } else {
                    animation.setFloatValues(90.0f);
                    animation.start();
                    view.setVisibility(8);
                }
                item.expanded = !item.expanded;
                // Only this row is redrawn, at the position captured when the listener was built.
                callback.notifyItemChanged(position);
            }
        }
    }
}
