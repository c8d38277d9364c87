/*
 * Binds a product's cart availability state to a row of cart controls: the amount text, the
 * step-down and step-up buttons, an action label, the group holding the amount controls, and the
 * clickable root. Both bind methods branch on the concrete Availability subtype. In-cart states
 * show the amount group with a formatted count and tinted steppers; the other states hide the
 * group and show the action label. Each branch also sets the background, the colors and the root's
 * click listener. Small argument-check helpers report failures through TaskDispatcher2.
 */
package unnamed;

import androidx.core.content.ContextCompat;
import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import ru.talvira.app.model.local.ProductInfo;

public abstract class SelectionViewBinder {

    /**
     * Reports string through throwIllegalArgumentMessage only when condition is false; a true
     * condition does nothing.
     */
    public static void requireTrue(String string, boolean condition)
    {
        if (!condition)
        {
            TaskDispatcher2.throwIllegalArgumentMessage(string);
        }
    }


    /**
     * Uses a fixed generic message. Call requireNonNullWithMessage to say which argument failed.
     */
    public static void requireNonNull(Object obj) {
        requireNonNullWithMessage(obj, "Argument must not be null");
    }

    public static void requireNonNullWithMessage(Object obj, String message) {
        if (obj == null) {
            TaskDispatcher2.throwNullPointer(message);
        }
    }


    /**
     * Each recognised branch sets both visibilities, the background and the root listener, so
     * nothing left on those views by a previous state survives. The steppers are re-tinted only in
     * the in-cart branches. state itself is not null-checked here: a null state matches no
     * instanceof test and ends at the final report.
     */
    public static final void bindSelectionState(CartControlsBinding holder,Availability state,
            CartListenerAdapter listener,  ProductEventData eventData,  ProductInfo productInfo) {


        int color;

        // Retrieve the values from the holder

        TextView title = holder.amountText;

        ImageView stepDown = holder.decreaseButton;

        ImageView stepUp = holder.increaseButton;

        TextView stringId199 = holder.actionText;

        Group title333 = holder.amountGroup;

        View context123 = holder.root;

        // Null checks on the parameters

        listener.getClass();

        // These getClass calls serve as null checks. A null listener, eventData or productInfo
        // throws NullPointerException here, before any view changes.
        eventData.getClass();

        productInfo.getClass();

        // State handling based on the type of 'state'



        if (state instanceof InCartState) {

            // Extract properties

            InCartState cartState = (InCartState) state;

            // The amount already in the cart. It is shown in the title and captured by every
            // listener this branch sets.
            int count = cartState.inCartAmount;

            int background1 = 2131231001;

            int visibility1 = View.VISIBLE;

            int visibility2 = View.GONE;

            color = 2131099727;

            // Set properties for the holder

            context123.setBackgroundResource(background1);

            title333.setVisibility(visibility1);

            stringId199.setVisibility(visibility2);

            // One color list tints both steppers and the amount text, so all three share a color.
            ColorStateList colorStateList = ContextCompat.getColorStateList(context123.getContext(), color);

            stepDown.setImageTintList(colorStateList);

            stepUp.setImageTintList(colorStateList);

            Context context = title.getContext();

            context.getClass();

            // Formats the count into a string resource that takes one argument.
            String text1 = context.getString(2131951842, count);

            boolean resetShortAnimation = false;

            ViewHelpersKt.setTextOrHide(title, text1, resetShortAnimation);

            title.setTextColor(colorStateList);

            // Tapping the amount gets its own listener that carries the count. This method passes
            // code 0, and the flagged variant passes 1.
            title.setOnClickListener(new ItemClickListener(count, 0, eventData, productInfo));

            // Setup listeners

            int finalCount = count;

            // The two steppers share the class and the captured count. They differ only in the
            // final code: 0 on stepDown and 1 on stepUp.
            stepDown.setOnClickListener(new ItemClickListener2(listener, eventData, finalCount, productInfo, 0));

            stepUp.setOnClickListener(new ItemClickListener2(listener, eventData, finalCount, productInfo, 1));

            // The root gets code 6, the same code the in-cart branch of the flagged method sets.
            context123.setOnClickListener(new SimpleClickListener(6));

        } else if (state instanceof NotAvailable) {


            // No amount is known in this state, so the amount group is hidden and only the label
            // shows.
            int background = 2131231003;

            int visibility = View.GONE;

            int visibility1 = View.VISIBLE;

            color = 2131099730;

            // Set properties for the holder

            context123.setBackgroundResource(background);

            title333.setVisibility(visibility);

            stringId199.setVisibility(visibility1);

            Context context = context123.getContext();

            ColorStateList color1 = ContextCompat.getColorStateList(context, color);

            stringId199.setTextColor(color1);

            stringId199.setText(2131952989);

            // Same root listener code as the in-cart branch. The steppers keep whatever listeners
            // and tint they had, but they sit in the hidden group.
            context123.setOnClickListener(new SimpleClickListener(6));


        } else if (state instanceof Available) {

            // Extract properties

            Available available = (Available) state;

            // toCartAmount is captured only by the root listener, with code 2.
            int bonusProgram = available.toCartAmount;

            int background = 2131231000;

            int visibility = View.GONE;

            int visibility1 = View.VISIBLE;

            color = 2131099727;

            // Set properties for the holder

            context123.setBackgroundResource(background);

            title333.setVisibility(visibility);

            stringId199.setVisibility(visibility1);

            Context context = context123.getContext();

            ColorStateList color1 = ContextCompat.getColorStateList(context, color);

            stringId199.setTextColor(color1);

            stringId199.setText(2131951978);

            int finalBonusProgram = bonusProgram;

            // productInfo comes before the amount here, the reverse of the stepper calls, which
            // selects a different ItemClickListener2 constructor.
            context123.setOnClickListener(new ItemClickListener2(listener, eventData, productInfo, finalBonusProgram, 2));

        } else if (state instanceof AvailableWithLimit) {

            // Extract properties

            AvailableWithLimit availableDouble = (AvailableWithLimit) state;

            // Same text and visibilities as Available, but with its own background and color, and
            // code 3 on the root listener.
            int ratioDouble = availableDouble.toCartAmount;

            int background = 2131231012;

            color = 2131099741;

            int visibility = View.GONE;

            int visibility1 = View.VISIBLE;

            // Set properties for the holder

            context123.setBackgroundResource(background);

            Context context = context123.getContext();

            ColorStateList colorStateList = ContextCompat.getColorStateList(context, color);

            title333.setVisibility(visibility);

            stringId199.setVisibility(visibility1);

            stringId199.setText(2131951978);

            stringId199.setTextColor(colorStateList);

            context123.setOnClickListener(new ItemClickListener2(listener, eventData, productInfo, ratioDouble, 3));

        } else if (state instanceof InCartNotAvailable) {

            // Extract properties

            InCartNotAvailable cartNot = (InCartNotAvailable) state;

            // Shows the in-cart amount but disables the amount text and both steppers.
            int availableAmount = cartNot.inCartAmount;

            int background = 2131231004;

            int visibility1 = View.VISIBLE;

            int visibility = View.GONE;

            color = 2131099730;

            // Set properties for the holder

            context123.setBackgroundResource(background);

            title333.setVisibility(visibility1);

            stringId199.setVisibility(visibility);

            Context context = title.getContext();

            ColorStateList colorStateList = ContextCompat.getColorStateList(context123.getContext(), color); // Colors utility

            stepDown.setImageTintList(colorStateList);

            stepUp.setImageTintList(colorStateList);

            // Only null-checks the title's context before it is used for formatting.
            context.getClass();

            String translatedText = context.getString(2131951842, availableAmount);

            boolean resetShortAnimation = false;

            ViewHelpersKt.setTextOrHide(title, translatedText, resetShortAnimation);

            title.setTextColor(colorStateList);

            // Only clickable is cleared, so listeners set by an earlier in-cart binding stay
            // attached. View.setOnClickListener makes a view clickable again, so a later
            // InCartState binding re-enables what this branch disables.
            title.setClickable(false);

            // The root uses code 3 here, against 4 in the matching branch of the flagged method.
            context123.setOnClickListener(new SimpleClickListener(3));

            stepUp.setClickable(false);

            stepDown.setClickable(false);

        } else if (state instanceof InCartWithLimit) {

            // Extract properties

            InCartWithLimit bonusCard = (InCartWithLimit) state;

            // Laid out like InCartNotAvailable, but the root listener receives the whole state
            // object, with code 0.
            int availableAmount = bonusCard.inCartAmount;

            int background = 2131231004;

            color = 2131099730;

            int visibility = View.GONE;

            int visibility1 = View.VISIBLE;

            // Set properties for the holder

            context123.setBackgroundResource(background);

            title333.setVisibility(visibility1);

            stringId199.setVisibility(visibility);

            Context context = context123.getContext();

            ColorStateList colorStateList = ContextCompat.getColorStateList(context, color);

            stepDown.setImageTintList(colorStateList);

            stepUp.setImageTintList(colorStateList);

            // Switches to the title's context for formatting, as the other in-cart branches do.
            context = title.getContext();

            String translatedText = context.getString(2131951842, availableAmount);

            boolean resetShortAnimation = false;

            ViewHelpersKt.setTextOrHide(title, translatedText, resetShortAnimation);

            title.setTextColor(colorStateList);

            title.setClickable(false);

            // Passing state itself lets the listener read fields beyond the amount captured here.
            context123.setOnClickListener(new CartActionClickListener(listener, eventData, state, productInfo, 0));

            stepUp.setClickable(false);

            stepDown.setClickable(false);

        } else if (state instanceof AvailableWithoutAmount) {


            // No amount field is read. The root listener gets the state itself, with code 1.
            int background = 2131231012;

            color = 2131099741;

            int visibility = View.GONE;

            int visibility1 = View.VISIBLE;

            // Set properties for the holder

            context123.setBackgroundResource(background);

            Context context = context123.getContext();

            ColorStateList colorStateList = ContextCompat.getColorStateList(context, color);

            title333.setVisibility(visibility);

            stringId199.setVisibility(visibility1);

            stringId199.setText(2131951978);

            stringId199.setTextColor(colorStateList);

            context123.setOnClickListener(new CartActionClickListener(listener, eventData, state, productInfo, 1));

        } else {

            // An unrecognised subtype, or a null state, changes no view and is only reported.
            ErrorReporter.report();

        }

    }










    /**
     * Follows the same layout rules as bindSelectionState, but its listeners are built around
     * CartClickListener. Unlike there, state is null-checked and productInfo is not.
     */
    public static final void bindSelectionStateWithFlag(CartControlsBinding holder, Availability state,
                                    final CartClickListener cartClickListener,
                                    ProductEventData eventData,   ProductInfo productInfo,
                                    boolean isFavoritesPage) {


        int color;

        // Retrieve the values from the holder

        TextView title = holder.amountText;

        ImageView stepDown = holder.decreaseButton;

        ImageView stepUp = holder.increaseButton;

        TextView stringId199 = holder.actionText;

        Group title333 = holder.amountGroup;

        View context123 = holder.root;


        // Null checks on the parameters

        state.getClass();

        cartClickListener.getClass();

        eventData.getClass();


        if (state instanceof InCartState) {


            InCartState cartState = (InCartState) state;

            int count = cartState.inCartAmount;


            int background = 2131231001;

            int visibility = View.VISIBLE;

            int visibility1 = View.GONE;

            color = 2131099727;


            context123.setBackgroundResource(background);

            title333.setVisibility(visibility);

            stringId199.setVisibility(visibility1);

            ColorStateList colorStateList1 = ContextCompat.getColorStateList(context123.getContext(), color);

            stepDown.setImageTintList(colorStateList1);

            stepUp.setImageTintList(colorStateList1);

            Context context = title.getContext();

            context.getClass();

            String text16 = context.getString(2131951842, count);

            boolean resetShortAnimation = false;

            ViewHelpersKt.setTextOrHide(title, text16, resetShortAnimation);


            title.setTextColor(colorStateList1);

            // Code 1 here, where the unflagged method passes 0.
            title.setOnClickListener(new ItemClickListener(count, 1, eventData, productInfo));

            // Listeners setup with the eventData and productInfo
            int finalCount = count;

            // finalCount and finalCount1 both equal count, so the two steppers capture the same
            // value and differ only in the final code.
            stepDown.setOnClickListener(new CartItemClickListener(cartClickListener, eventData, finalCount, productInfo, 0));


            int finalCount1 = count;

            stepUp.setOnClickListener(new CartItemClickListener(cartClickListener, eventData, finalCount1, productInfo, 1));


            context123.setOnClickListener(new SimpleClickListener(6));


        } else if (state instanceof NotAvailable) {




            // The background differs from the unflagged method's NotAvailable branch. The color,
            // text and listener code depend on isFavoritesPage.
            int background = 2131231004;


            int color26 = 2131099741;

            int color14 = 2131099728;


            int visibility = View.GONE;


            int visibility1 = View.VISIBLE;

            // Actions based on isFavoritesPage
            context123.setBackgroundResource(background);

            title333.setVisibility(visibility);

            stringId199.setVisibility(visibility1);

            // Off the favorites page this uses color26, one text and toggle code 0. On the
            // favorites page it uses color14, another text and code 1.
            if (!isFavoritesPage) {

                stringId199.setTextColor(ContextCompat.getColorStateList(context123.getContext(), color26));
                stringId199.setText(2131953757);
                context123.setOnClickListener(new ToggleClickListener(cartClickListener, eventData, productInfo, 0));

            } else if (isFavoritesPage) {

                stringId199.setTextColor(ContextCompat.getColorStateList(context123.getContext(), color14));

                stringId199.setText(2131952003);
                context123.setOnClickListener(new ToggleClickListener(cartClickListener, eventData, productInfo, 1));

            } else {

                ErrorReporter.report();

            }



        } else if (state instanceof Available) {

            // Extract properties

            Available available = (Available) state;

            int bonusProgram = available.toCartAmount;

            int background = 2131231000;

            int visibility1 = View.GONE;

            int visibility = View.VISIBLE;

            color = 2131099727;

            // Set properties for the holder

            context123.setBackgroundResource(background);

            title333.setVisibility(visibility1);

            stringId199.setVisibility(visibility);

            Context context = context123.getContext();

            ColorStateList colorStateList = ContextCompat.getColorStateList(context, color);

            stringId199.setTextColor(colorStateList);

            int stringId = 2131951978;

            int finalBonusProgram = bonusProgram;

            stringId199.setText(stringId);

            // Same constructor shape as in the unflagged Available branch: productInfo before the
            // amount, and code 2.
            context123.setOnClickListener(new CartItemClickListener(cartClickListener, eventData, productInfo, finalBonusProgram, 2));

        } else if (state instanceof AvailableWithLimit) {

            // Extract properties

            AvailableWithLimit availableDouble = (AvailableWithLimit) state;

            int ratioDouble = availableDouble.toCartAmount;


            int background = 2131231012;

            color = 2131099741;

            int visibility1 = View.GONE;

            int visibility = View.VISIBLE;

            context123.setBackgroundResource(background);

            Context context = context123.getContext();

            ColorStateList colorStateList = ContextCompat.getColorStateList(context, color);

            title333.setVisibility(visibility1);

            stringId199.setVisibility(visibility);

            stringId199.setText(2131951978);

            stringId199.setTextColor(colorStateList);

            // Code 3 on the root, matching the unflagged AvailableWithLimit branch.
            context123.setOnClickListener(new CartItemClickListener(cartClickListener, eventData, productInfo, ratioDouble, 3));

        } else if (state instanceof InCartNotAvailable) {

            // Extract properties

            InCartNotAvailable cartNot = (InCartNotAvailable) state;

            // Disables the amount text and steppers as in the unflagged method. The root listener
            // code is 4 here instead of 3.
            int availableAmount = cartNot.inCartAmount;

            int background = 2131231004;

            int visibility = View.VISIBLE;

            int visibility1 = View.GONE;

            color = 2131099730;

            // Set properties for the holder

            context123.setBackgroundResource(background);

            title333.setVisibility(visibility);

            stringId199.setVisibility(visibility1);

            Context context = title.getContext();

            ColorStateList colorStateList = ContextCompat.getColorStateList(context123.getContext(), color);// Colors utility

            stepDown.setImageTintList(colorStateList);

            stepUp.setImageTintList(colorStateList);

            context.getClass();

            String translatedText = context.getString(2131951842, availableAmount);

            boolean resetShortAnimation = false;

            ViewHelpersKt.setTextOrHide(title, translatedText, resetShortAnimation);

            title.setTextColor(colorStateList);

            title.setClickable(false);

            context123.setOnClickListener(new SimpleClickListener(4));

            stepUp.setClickable(false);

            stepDown.setClickable(false);

        } else if (state instanceof InCartWithLimit) {

            // Extract properties

            InCartWithLimit bonusCard = (InCartWithLimit) state;

            // The in-cart amount, used only for the text. Only the root listener, with code 0, is
            // wired, and it receives the whole state.
            int bonusAvailability = bonusCard.inCartAmount;

            int background = 2131231004;

            int visibility = View.GONE;

            int visibility1 = View.VISIBLE;

            color = 2131099730;

            // Set properties for the holder

            context123.setBackgroundResource(background);

            title333.setVisibility(visibility1);

            stringId199.setVisibility(visibility);

            Context context = context123.getContext();

            ColorStateList colorStateList = ContextCompat.getColorStateList(context, color);

            stepDown.setImageTintList(colorStateList);

            stepUp.setImageTintList(colorStateList);

            context = title.getContext();

            String translatedText = context.getString(2131951842, bonusAvailability);

            boolean resetShortAnimation = false;

            ViewHelpersKt.setTextOrHide(title, translatedText, resetShortAnimation);
            title.setTextColor(colorStateList);
            title.setClickable(false);

            // Passing state itself lets the listener read fields beyond the amount shown.
            context123.setOnClickListener(new LimitedCartClickListener(cartClickListener, eventData, state, productInfo, 0));

            stepUp.setClickable(false);

            stepDown.setClickable(false);

        } else if (state instanceof AvailableWithoutAmount) {


            int background = 2131231012;

            color = 2131099741;

            int visibility1 = View.GONE;

            int visibility = View.VISIBLE;

            // Set properties for the holder

            context123.setBackgroundResource(background);

            Context context = context123.getContext();

            ColorStateList colorStateList = ContextCompat.getColorStateList(context, color);

            title333.setVisibility(visibility1);

            stringId199.setVisibility(visibility);

            stringId199.setText(2131951978);

            stringId199.setTextColor(colorStateList);

            // Code 1, and the listener receives the whole state, as in the unflagged
            // AvailableWithoutAmount branch.
            context123.setOnClickListener(new LimitedCartClickListener(cartClickListener,  eventData, state, productInfo, 1));


        } else {

            // An unrecognised subtype changes no view and is only reported. A null state never
            // gets here, because the null check above has already thrown.
            ErrorReporter.report();

        }
    }
}
