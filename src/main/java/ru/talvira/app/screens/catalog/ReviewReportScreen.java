/*
 * Report screen for a whole review: the base class gets the type string "review", and sendReport
 * sends the user's text for getTargetId through the app API.
 */
package ru.talvira.app.screens.catalog;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

import ru.talvira.app.App;
import ru.talvira.api.model.Call;

public final class ReviewReportScreen extends AReportScreen {
    /** Report for the review with type `review` */
    public ReviewReportScreen() {
        super("review");
    }

    @Override
    protected Object sendReport(@NotNull String comment, @NotNull Continuation<? super Call> cont) {
        // Passes the suspend call's result straight back with the given Continuation, as in the
        // comment report screen.
        return App.Companion.getApi().reportReview(getTargetId(), comment, cont);
    }
}
