/*
 * Binds a review list item: title, date, rating icon and bar, text, replies, vote counters, action
 * buttons, expandable answers and a verified label. The nested reply and answer lists get new
 * composite adapters on each bind. Click handlers are small objects created with the review and
 * this delegate, so each acts on the review it was built with.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.time.ZonedDateTime;
import java.util.List;

import kotlin.jvm.functions.Function0;

import ru.talvira.api.model.ApiReviewRating;
import ru.talvira.app.App;

public abstract class ReviewItemDelegate extends ItemDelegate {
    public final ReviewActions host;
    public final ProductImageLoader eventSink;

    public ReviewItemDelegate(final ReviewActions host, final ProductImageLoader eventSink) {
        super(new DelegateCallbacks(3), ReviewItemBinding.class, new DelegateCallbacks(4));
        this.host = host;
        this.eventSink = eventSink;
    }

    /**
     * Shows the count and marks the counter activated when active is true. It also replaces any
     * earlier click listener with one that runs onClick.
     */
    public static void bindVotes(final TextView textView, final int count, final boolean active, final Function0 onClick) {
        textView.setText(String.valueOf(count));
        textView.setActivated(active);
        textView.setOnClickListener(new FunctionClickListener(onClick, 2));
    }

    @Override
    public final void bindViewHolder(final RootBinding binding, final PresenterAdapter presenterAdapter, final int position, final Object item) {
        final ReviewItemBinding itemBinding = (ReviewItemBinding) binding;
        final ReviewItemState newState = (ReviewItemState) item;
        final ActionPayload review = newState.review;
        final TextView titleText = itemBinding.titleText;
        final TextView answersToggle = itemBinding.answersToggle;
        final RecyclerView answersList = itemBinding.answersList;
        final RecyclerView repliesList = itemBinding.repliesList;
        final String text = review.text;
        final List answers = review.answers;
        final List replies = review.replies;
        final ApiReviewRating rating = review.rating;
        titleText.setText(text);
        final TextView dateText = itemBinding.dateText;
        final ZonedDateTime createdAt = review.createdAt;
        ((ReviewActionsImpl) this.host).getClass();
        final ProductImageLoader imageLoader = App.productImageLoader;
        // The creation time is moved to the zone reported by the settings store before formatting,
        // so the same instant is shown in that zone.
        dateText.setText(createdAt.withZoneSameInstant(((SettingsStore) AppServices.settings()).zoneId()).format(Formats.fullDateTimeFormat));
        final int score = review.score;
        int ratingIcon;
        // Scores 2 to 5 each have their own icon. Any other score, including 1, 0 or out-of-range
        // values, gets the default icon, while the bar below still receives the raw score.
        switch (score) {
            case 2: {
                ratingIcon = 2131231792;
                break;
            }
            case 3: {
                ratingIcon = 2131231795;
                break;
            }
            case 4: {
                ratingIcon = 2131231794;
                break;
            }
            case 5: {
                ratingIcon = 2131231793;
                break;
            }
            default: {
                ratingIcon = 2131231796;
                break;
            }
        }
        itemBinding.ratingImage.setImageResource(ratingIcon);
        itemBinding.ratingBar.setRating(score);
        ViewHelpersKt.setTextFromContext(itemBinding.contentText, true, new ReviewTextProvider(review, 3));
        // 16 dp converted to pixels, used both as the gap between replies and as the card's bottom
        // padding.
        final int spacing = PixelUtils.toPx(UiUtils.dp(16));
        // Visibility 0 is VISIBLE and 8 is GONE throughout this method.
        if (!replies.isEmpty()) {
            repliesList.setVisibility(0);
            final ReviewCardBinder replyBinder = new ReviewCardBinder(1, review, this);
            final ListDataSource listDataSource = new ListDataSource(replies);
            final ItemDelegate[] replyDelegates = { new ListSelfRenderRule(ItemBindingInflaters.reply, ReplyItemBinding.class, null, replyBinder) };
            repliesList.setAdapter(new CompositeAdapter(listDataSource, replyDelegates));
            // Bound views are reused, so the spacing decoration is added only once per list.
            // Without this check, every rebind would stack another gap.
            if (repliesList.getItemDecorationCount() == 0) {
                repliesList.addItemDecoration(new SpacingDecoration(0, true, spacing));
            }
        } else {
            repliesList.setVisibility(8);
        }
        // Plus and minus counters share one helper and are told apart only by the action's mode
        // argument, 0 or 1.
        bindVotes(itemBinding.plusVotesText, rating.getPlusVotes(), rating.isMyPlus(), new VoteClickAction(0, review, this));
        bindVotes(itemBinding.minusVotesText, rating.getMinusVotes(), rating.isMyMinus(), new VoteClickAction(1, review, this));
        itemBinding.primaryActionView.setOnClickListener(new ReviewClickListener(0, review, this));
        itemBinding.secondaryActionView.setOnClickListener(new ReviewClickListener(1, review, this));
        final boolean expanded = newState.expanded;
        // Answers show only when the review has some and the item is expanded. An expanded review
        // with no answers keeps the list hidden.
        final boolean showAnswers = !answers.isEmpty() && expanded;
        answersList.setVisibility(showAnswers ? 0 : 8);
        ViewHelpersKt.setTextFromContext(answersToggle, true, new CountLabelMapper(review, expanded, 1));
        // The toggle's handler is created with the expanded flag from this bind.
        answersToggle.setOnClickListener(new ClickActionListener2(4, this, review, expanded));
        // An adapter is built only when answers are shown, so a hidden list keeps whatever adapter
        // it had before.
        if (showAnswers) {
            final ListDataSource listDataSource2 = new ListDataSource(answers);
            final AnswerItemOptions options = AnswerItemOptions.INSTANCE;
            final ReviewCardBinder answerBinder = new ReviewCardBinder(0, review, this);
            final ItemDelegate[] answerDelegates = { new ListSelfRenderRule(ItemBindingInflaters.answer, AnswerItemBinding.class, options, answerBinder) };
            answersList.setAdapter(new CompositeAdapter(listDataSource2, answerDelegates));
        }
        final View root = itemBinding.root;
        // Bottom padding is zero when answers are shown and the 16 dp gap otherwise.
        if (showAnswers) {
            root.setPadding(0, 0, 0, 0);
        } else {
            root.setPadding(0, 0, 0, spacing);
        }
        // The cast throws ClassCastException if the verification is not a MaybeVerified.
        final MaybeVerified verification = (MaybeVerified) review.verification;
        itemBinding.verifiedLabel.setVisibility(verification.isVerified ? 0 : 8);
        // This delegate always hides the status and footer views.
        itemBinding.statusView.setVisibility(8);
        itemBinding.footerView.setVisibility(8);
    }
}
