/*
 * Serves BackStack.removeByName as a Kotlin one-argument function whose invoke forwards to
 * matches.
 */
package ru.talvira.app.utils.screens;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import ru.talvira.app.screens.AppScreen;

/** Matches back stack screens by their screen name. */
final class ScreenNameFilter extends Lambda<Boolean> implements Function1<AppScreen, Boolean> {

    final String name;

    ScreenNameFilter(String str) {
        super(1);
        this.name = str;
    }

    public final boolean matches(AppScreen screen) {
        // Null-safe equality, so a null stored name matches only screens whose name is also null.
        return Intrinsics.areEqual(screen.getScreenName(), this.name);
    }

    @Override
    public Boolean invoke(AppScreen screen) {
        return matches(screen);
    }
}
