/*
 * Fills review list holders, with kind choosing the job. Kind 0 binds a ReviewComment, the fourth
 * argument, into a ReviewCardHolder, the first: avatar or name label, author name with an optional
 * verified badge, content, date in the preferred time zone, vote counters and reply and report
 * actions. Any other kind loads one image reference into a ReviewImageHolder and gives its root a
 * TapActionListener. Both paths load images through the delegate's eventSink, pass the
 * ActionPayload to each click handler they create and return Unit.INSTANCE.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.time.format.DateTimeFormatter;

import kotlin.Unit;
import kotlin.text.StringsKt;

import ru.talvira.api.model.ApiReviewRating;
import ru.talvira.app.App;

public final class ReviewCardBinder implements Function4 {
    public final int kind;
    public final ReviewItemDelegate context;
    public final ActionPayload listener;

    public ReviewCardBinder(int kind, ActionPayload actionPayload, ReviewItemDelegate reviewItemDelegate) {
        this.kind = kind;
        this.context = reviewItemDelegate;
        this.listener = actionPayload;
    }

    @Override
    public final Object invoke(Object object, Object object2, Object object3, Object object4) {
        switch (kind) {
            case 0: {
                ReviewCardHolder reviewCardHolder = (ReviewCardHolder) object;
                ReviewComment item = (ReviewComment) object4;
                TextView contentView = reviewCardHolder.contentView;
                TextView verifiedView = reviewCardHolder.verifiedView;
                ImageView avatarView = reviewCardHolder.avatarView;
                TextView subtitleView = reviewCardHolder.subtitleView;
                View mediaContainer = reviewCardHolder.mediaContainer;
                View itemView = reviewCardHolder.dividerView;
                TextView dateView = reviewCardHolder.dateView;
                TextView plusView = reviewCardHolder.plusView;
                TextView minusView = reviewCardHolder.minusView;
                TextView replyView = reviewCardHolder.replyView;
                boolean isVerified = item.isVerified;
                CharSequence name = item.name;
                ApiReviewRating votes = item.votes;
                String avatarHash = item.avatarHash;
                String str = item.avatarPath;
                // An avatar exists if the hash is non-blank or the path is non-null and non-blank;
                // a blank hash with a null path gives none.
                boolean hasAvatar = !StringsKt.isBlank(avatarHash) || (str != null && !StringsKt.isBlank(str));
                String user = BadgeFormatter.join(SequenceUtils.take(2, BadgeFormatter.split(name)));
                // A label is used only for unverified authors, and only when one could be built
                // from the name.
                boolean hasUser = (isVerified || user == null) ? false : true;
                // 0 is View.VISIBLE and 8 is View.GONE; the media container shows if either the
                // avatar or the label will.
                mediaContainer.setVisibility((hasAvatar || hasUser) ? 0 : 8);
                avatarView.setVisibility(hasAvatar ? 0 : 8);
                TextView textView = subtitleView;
                // The avatar wins over the label: an unverified author with an avatar gets the
                // image and a null subtitle text.
                if (!hasUser || hasAvatar) {
                    user = null;
                }
                ViewHelpersKt.setTextOrHide(textView, user, true);
                // Same precedence as hasAvatar: a non-blank hash is loaded, and the path is used
                // only otherwise.
                if (!StringsKt.isBlank(avatarHash)) {
                    ProductImageLoader.loadHash$default(context.eventSink, avatarView, avatarHash, null, 16);
                } else if (str != null && !StringsKt.isBlank(str)) {
                    ProductImageLoader.loadMediaPath(context.eventSink, avatarView, str);
                }
                if (isVerified) {
                    Drawable drawable = verifiedView.getContext().getDrawable(2131231476);
                    if (drawable != null) {
                        drawable.setTintList(verifiedView.getContext().getColorStateList(2131099864));
                        // The span draws the drawable within its bounds, so they are set to its
                        // intrinsic size first.
                        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                        verifiedView.setOnClickListener(new SimpleClickListener(15));
                        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(name);
                        // Two non-breaking spaces go after the name and the icon span replaces
                        // only the last one, leaving a gap; for a three-letter name the span
                        // covers index 4 to 5. 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE.
                        spannableStringBuilder.append("\u00a0\u00a0");
                        spannableStringBuilder.setSpan(new DrawableSpan(drawable), spannableStringBuilder.length() - 1, spannableStringBuilder.length(), 33);
                        name = spannableStringBuilder;
                        verifiedView.setText(name);
                    }
                } else {
                    // setOnClickListener in the verified branch makes the view clickable; here
                    // clicks are turned off and the plain name is shown.
                    verifiedView.setClickable(false);
                    verifiedView.setText(name);
                }
                itemView.setVisibility(8);
                contentView.setVisibility(0);
                contentView.setText(item.content);
                DateTimeFormatter formatter = Formats.fullDateTimeFormat;
                ProductImageLoader appLoader = App.imageLoader;
                // withZoneSameInstant keeps the moment and changes the wall time, e.g. 12:00 UTC
                // becomes 15:00 for a UTC+3 preference, before formatting.
                dateView.setText(item.createdAt.withZoneSameInstant(((AppPreferences) AppServices.getData()).getTimeZone()).format(formatter));
                int plusVotes = votes.getPlusVotes();
                boolean isMyPlus = votes.isMyPlus();
                ReviewItemDelegate tableUi = context;
                // Both counters get a VoteAction over the same item and delegate, told apart only
                // by its first argument, 0 for plus and 1 for minus.
                ReviewItemDelegate.bindVotes(plusView, plusVotes, isMyPlus, new VoteAction(0, listener, item, tableUi));
                int minusVotes = votes.getMinusVotes();
                boolean isMyMinus = votes.isMyMinus();
                ActionPayload handlerListener = listener;
                ReviewItemDelegate.bindVotes(minusView, minusVotes, isMyMinus, new VoteAction(1, handlerListener, item, tableUi));
                replyView.setOnClickListener(new ReviewClickListener(0, listener, item, context));
                TextView reportView = reviewCardHolder.reportView;
                reportView.setOnClickListener(new ReviewClickListener(1, listener, item, context));
                return Unit.INSTANCE;
            }
            default: {
                ReviewImageHolder ui = (ReviewImageHolder) object;
                String imageRef = (String) object4;
                // The third argument must be an Integer; it is handed to TapActionListener.
                int intValue = ((Integer) object3).intValue();
                ImageOptions options = new ImageRequestOptions();
                ScaleStrategy strategy = ScaleStrategy.FIT;
                // The image is scaled with FIT, then cropped and given corners of 4 dp converted
                // to pixels.
                ProductImageLoader.loadHash$default(context.eventSink, ui.imageView, imageRef, (ImageRequestOptions) ((ImageRequestOptions) options.set(ScaleStrategy.OPTION, strategy)).transform(new CropTransformation(), new RoundedCornersTransformation(BuilderUtils.dpToPx(4))), 12);
                ui.root.setOnClickListener(new TapActionListener(context, intValue, 5, listener));
                return Unit.INSTANCE;
            }
        }
    }
}
