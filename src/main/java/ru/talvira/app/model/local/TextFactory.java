/*
 * Static helpers that wrap strings, string resources, plural resources, date gaps and groups of
 * Text into Text variants, with one shared EMPTY Direct.
 */
package ru.talvira.app.model.local;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.Arrays;

public final class TextFactory {
    public static final TextFactory INSTANCE = new TextFactory();
    public static final Text EMPTY;

    static {
        EMPTY = new Text.Direct("");
    }

    public static Text combine(Text... texts) {
        // Copies the varargs into a list and passes Text.Companion.getEMPTY() as the second
        // argument.
        return new Text.Combined(Arrays.asList(Arrays.copyOf(texts, texts.length)), Text.Companion.getEMPTY());
    }

    public static Text direct(String text) {
        text.getClass();
        return new Text.Direct(text);
    }

    public static Text plural(int pluralsResId, int quantity, Object... args) {
        return new Text.PluralsResource(pluralsResId, quantity, Arrays.copyOf(args, args.length));
    }

    public static Text relativeDate(TextFactory textFactory, LocalDate date, LocalDate now) {
        textFactory.getClass();
        now.getClass();
        // A date four days after now gives 4, one day before gives -1; the boolean is true only
        // when the years differ.
        return new Text.LocalDateRelative(date, date.getYear() != now.getYear(), ChronoUnit.DAYS.between(now, date), false);
    }

    public static Text resource(int resId, Object... args) {
        // Resource id 0 returns the shared EMPTY and ignores args.
        return resId == 0 ? EMPTY : new Text.Resource(resId, Arrays.copyOf(args, args.length));
    }
}
