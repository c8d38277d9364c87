/*
 * Binds one list row for PartnerReviewListScreen, chosen by kind: 0 fills a two-text row from a
 * partner review, and any other value fills an expandable note row. Both branches cast the four
 * arguments to binding, adapter, position and item, then return Unit.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.view.View;
import android.widget.TextView;

import kotlin.Unit;

import ru.talvira.app.R;
import ru.talvira.app.screens.menu.PartnerReviewListScreen;

public final class PartnerReviewBinder implements QuadFunction {

    public final PartnerReviewListScreen screen;
    public final int kind;
    @Override
    public final Object invoke(Object presenter, Object item, Object view, Object arg) {
        switch (this.kind) {
            case 0:
                TwoTextViewBinding2 binding = (TwoTextViewBinding2) presenter;
                PresenterAdapter adapter = (PresenterAdapter) item;
                ((Integer) view).getClass();
                PartnerReviewItem review = (PartnerReviewItem) arg;
                // getClass() serves only to throw NullPointerException on a null argument.
                binding.getClass();
                adapter.getClass();
                review.getClass();
                TextView textView = binding.secondTextView;
                textView.setText(review.partner.name);
                // 4 is View.INVISIBLE, so the hidden first text keeps its space in the layout; a
                // click on the name goes to the screen with this review.
                binding.firstTextView.setVisibility(4);
                textView.setOnClickListener(new ClickDispatcher2(19, this.screen, review));
                return Unit.INSTANCE;
            default:
                ExpandableBinding expandableBinding = (ExpandableBinding) presenter;
                PresenterAdapter adapter2 = (PresenterAdapter) item;
                ((Integer) view).getClass();
                NoteItem note = (NoteItem) arg;
                expandableBinding.getClass();
                adapter2.getClass();
                note.getClass();
                boolean expanded = !note.collapsed;
                View view2 = expandableBinding.arrow;
                TextView textView2 = expandableBinding.text;
                // The arrow starts at -90 degrees when expanded and 90 when collapsed. The 500 ms
                // animator toward 90 is not started here; it is passed, with the expanded state,
                // to the header's click listener.
                view2.setRotation(expanded ? -90.0f : 90.0f);
                ObjectAnimator animator = ObjectAnimator.ofFloat(view2, "rotation", 90.0f);
                animator.setDuration(500L);
                textView2.setVisibility(note.collapsed ? 8 : 0);
                // Links in the privacy note call the screen's openUri.
                UiHelpersKt.setTextResWithLinks(textView2, R.string.setting_privacy_note, new ReceiverFunctionAdapter(1, this.screen, PartnerReviewListScreen.class, "openUri", "openUri(Ljava/lang/String;Z)V", 0, 4));
                expandableBinding.header.setOnClickListener(new FilterClickListener(expandableBinding, expanded, animator, this.screen));
                return Unit.INSTANCE;
        }
    }

    public PartnerReviewBinder(PartnerReviewListScreen partnerReviewListScreen, int kind) {
        this.kind = kind;
        this.screen = partnerReviewListScreen;
    }
}
