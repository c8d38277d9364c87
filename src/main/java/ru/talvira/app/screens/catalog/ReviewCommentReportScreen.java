/*
 * Report screen for a review comment: the base class gets the type string "comment", and
 * sendReport sends the user's text for getTargetId through the app API.
 */
package ru.talvira.app.screens.catalog;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

import ru.talvira.app.App;
import ru.talvira.api.model.Call;

public final class ReviewCommentReportScreen extends AReportScreen {
    /** Report for comment with type `comment` */
    public ReviewCommentReportScreen() {
        super("comment");
    }

    @Override
    protected Object sendReport(@NotNull String comment, @NotNull Continuation<? super Call> cont) {
        // The Continuation parameter and Object result follow Kotlin's suspend convention, so the
        // API call's result is passed straight back.
        return App.Companion.getApi().reportReviewComment(getTargetId(), comment, cont);
    }
}
