package ru.talvira.app.model.local;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.Arrays;

public final class TextFactory {
    public static final TextFactory INSTANCE = new TextFactory();
    public static final Text EMPTY;

    static {
        // This shared instance is returned for empty collections and for resource id 0.
        EMPTY = new Text.Direct("");
    }

    public static Text combine(Text... textArr) {
        // The array is copied, so later writes to the caller's array do not change this text.
        return new Text.Combined(Arrays.asList(Arrays.copyOf(textArr, textArr.length)), Text.Companion.getEMPTY());
    }

    public static Text direct(String str) {
        // A null string throws here.
        str.getClass();
        return new Text.Direct(str);
    }

    public static Text plural(int i, int i2, Object... objArr) {
        return new Text.PluralsResource(i, i2, Arrays.copyOf(objArr, objArr.length));
    }

    public static Text relativeDate(TextFactory textFactory, LocalDate date, LocalDate now) {
        textFactory.getClass();
        now.getClass();
        // The day count is positive when date comes after now. For example, a date three days
        // ahead in the next year gives 3 and a year flag of true.
        return new Text.LocalDateRelative(date, date.getYear() != now.getYear(), ChronoUnit.DAYS.between(now, date), false);
    }

    public static Text resource(int i, Object... objArr) {
        // Id 0 is never a valid Android resource, so it maps to EMPTY.
        return i == 0 ? EMPTY : new Text.Resource(i, Arrays.copyOf(objArr, objArr.length));
    }
}
