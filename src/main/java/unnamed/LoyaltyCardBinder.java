/*
 * Binds rows of the loyalty card list screen as a four-argument binder taking holder, adapter,
 * position and item. Kind 0 fills a card row with a tint from the partner color, a partner image
 * or text initials, the card title and a click handler. Any other kind fills the empty-list row
 * with a message and a click handler bound to the screen. Throwables are rethrown without
 * wrapping.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Locale;

import kotlin.Unit;
import kotlin.text.StringsKt;

import ru.talvira.api.model.ApiDiscountCard;
import ru.talvira.api.model.ApiPartnerSummary;
import ru.talvira.app.screens.loyalty_cards.LoyaltyCardListScreen;
import kotlin.Result.Failure;

public final class LoyaltyCardBinder implements QuadFunction {
    public final int kind;
    public final LoyaltyCardListScreen screen;

    public LoyaltyCardBinder(LoyaltyCardListScreen loyaltyCardListScreen, int i) {
        this.kind = i;
        this.screen = loyaltyCardListScreen;
    }

    @Override // unnamed.QuadFunction
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        Object colorResult;
        try {
            int i = this.kind;
            LoyaltyCardListScreen loyaltyCardListScreen = this.screen;
            switch (i) {
                case 0:
                    LoyaltyCardViewHolder loyaltyCardViewHolder = (LoyaltyCardViewHolder) obj;
                    PresenterAdapter presenterAdapter = (PresenterAdapter) obj2;
                    ((Integer) obj3).getClass();
                    CardItem cardItem = (CardItem) obj4;
                    loyaltyCardViewHolder.getClass();
                    ImageView imageView = loyaltyCardViewHolder.photo;
                    View view = loyaltyCardViewHolder.root;
                    presenterAdapter.getClass();
                    cardItem.getClass();
                    ApiDiscountCard apiDiscountCard = cardItem.card;
                    // Color parsing is wrapped so that a bad partner color falls back to the
                    // default tint instead of failing the bind. The catch stores a Kotlin failure
                    // value in place of the color.
                    try {
                        ResultCompanion resultCompanion = ResultValue.Companion;
                        ApiPartnerSummary partner = apiDiscountCard.getPartner();
                        Integer parsedColor = null;
                        String normalizedColor;
                        String color = partner != null ? partner.getColor() : null;
                        // A missing partner, a missing color or a null from normalizeColor leaves
                        // the color null without error. An exception from normalizing or parsing
                        // becomes a failure.
                        if (color != null && (normalizedColor = BadgeFormatter.normalizeColor(color)) != null) {
                            parsedColor = Integer.valueOf(Color.parseColor(normalizedColor));
                        }
                        colorResult = parsedColor;
                    } catch (Throwable th) {
                        ResultCompanion resultCompanion2 = ResultValue.Companion;
                        colorResult = new Failure(th);
                    }
                    // On failure the color is cleared and a warning naming the partner title and
                    // alias is logged, so the default tint is used below.
                    Throwable colorError = ResultValue.exceptionOrNull(colorResult);
                    if (colorError != null) {
                        colorResult = null;
                        ApiPartnerSummary partner2 = apiDiscountCard.getPartner();
                        String title = partner2 != null ? partner2.getTitle() : null;
                        ApiPartnerSummary partner3 = apiDiscountCard.getPartner();
                        EmojiFontHelper.logWarning(colorError, "Failed to parse color for loyalty card %s/%s", title, partner3 != null ? partner3.getAlias() : null);
                    }
                    Integer num = (Integer) colorResult;
                    // Without a parsed color, the tint comes from the blue_card resource. The same
                    // color tints the background and colors the initials text.
                    int colorBlue = num != null ? num.intValue() : view.getContext().getColor(R.color.blue_card);
                    ColorStateList valueOf = ColorStateList.valueOf(colorBlue);
                    valueOf.getClass();
                    ImageView imageView2 = loyaltyCardViewHolder.background;
                    TextView textView = loyaltyCardViewHolder.initials;
                    imageView2.setImageTintList(valueOf);
                    ApiPartnerSummary partner4 = apiDiscountCard.getPartner();
                    String squareImage = partner4 != null ? partner4.getSquareImage() : null;
                    // When there is no square image URL, or StringsKt.I holds for it, the photo is
                    // set to GONE (8) and the initials to VISIBLE (0).
                    if (squareImage == null || StringsKt.I(squareImage)) {
                        imageView.setVisibility(8);
                        textView.setVisibility(0);
                        ApiPartnerSummary partner5 = apiDiscountCard.getPartner();
                        // Initials come from the partner title, or from the card title when there
                        // is no partner or no partner title; the image variable is reused for this
                        // text.
                        if (partner5 == null || (squareImage = partner5.getTitle()) == null) {
                            squareImage = apiDiscountCard.getTitle();
                        }
                        StringBuilder sb = new StringBuilder();
                        int length = squareImage.length();
                        // Keeps only letters and digits. For example, "Coffee & Co" becomes
                        // "COFFEECO" after upper-casing and is then cut to "CO".
                        for (int i2 = 0; i2 < length; i2++) {
                            char charAt = squareImage.charAt(i2);
                            if (Character.isLetterOrDigit(charAt)) {
                                sb.append(charAt);
                            }
                        }
                        String sb2 = sb.toString();
                        Locale locale = Locale.getDefault();
                        locale.getClass();
                        String upperCase = sb2.toUpperCase(locale);
                        upperCase.getClass();
                        // If StringsKt.I holds for the result a dash is shown. Otherwise text
                        // longer than one character is cut to two, and a single character is kept
                        // as it is.
                        if (StringsKt.I(upperCase)) {
                            upperCase = "-";
                        } else if (upperCase.length() > 1) {
                            upperCase = upperCase.substring(0, 2);
                        }
                        textView.setText(upperCase);
                        textView.setTextColor(colorBlue);
                    } else {
                        imageView.setVisibility(0);
                        textView.setVisibility(8);
                        ProductImageLoader imageLoader = AppServices.getImageHelper();
                        ImageRequestOptions imageRequestOptions = new ImageRequestOptions();
                        TransformSet transformSet = TransformSet.DEFAULT;
                        // The photo loads through the shared image helper with zero width and
                        // height arguments and an ImageTransformation applied.
                        imageLoader.loadUrlIntoView(imageView, squareImage, 0, 0, (ImageRequestOptions) imageRequestOptions.transform(new ImageTransformation()));
                    }
                    loyaltyCardViewHolder.title.setText(apiDiscountCard.getTitle());
                    // A tap on the row passes the screen and this card to a ClickDispatcher2 of
                    // kind 4.
                    view.setOnClickListener(new ClickDispatcher2(4, loyaltyCardListScreen, apiDiscountCard));
                    return Unit.INSTANCE;
                default:
                    // Every kind other than 0 binds the empty-list row. The second text shows
                    // loyalty_cards_list_empty, and a click on the first view goes to a
                    // ScreenClickListener of kind 1 for the screen.
                    TextPairBinding textPairBinding = (TextPairBinding) obj;
                    PresenterAdapter presenterAdapter2 = (PresenterAdapter) obj2;
                    ((Integer) obj3).getClass();
                    ListItemInfo listItemInfo = (ListItemInfo) obj4;
                    textPairBinding.getClass();
                    presenterAdapter2.getClass();
                    listItemInfo.getClass();
                    textPairBinding.second.setText(R.string.loyalty_cards_list_empty);
                    textPairBinding.first.setOnClickListener(new ScreenClickListener(loyaltyCardListScreen, 1));
                    return Unit.INSTANCE;
            }
        } catch (Throwable th2) {
            // The outer throw is never reached because rethrow throws the original Throwable
            // itself, checked ones included.
            throw rethrow(th2);
        }
    }

    /**
     * The cast to the type variable is unchecked under erasure, so any Throwable, checked or not,
     * leaves a method that does not declare it.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
