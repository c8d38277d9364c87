/*
 * Holds an immutable time as hours and minutes, which are built through the companion so that
 * extra minutes carry into hours. The nested Gson adapter converts values to and from "HH:MM"
 * strings. addMinutes returns a new value, and ordering compares hours first, then minutes.
 */
package ru.talvira.app.model.api;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * nullSafe is false, so Gson hands JSON null to the adapter itself, and its deserialize returns
 * null for it.
 */
@com.google.gson.annotations.JsonAdapter(value = StubTimeline.JsonAdapter.class, nullSafe = false)
public final class StubTimeline implements Comparable<StubTimeline> {

    public static final Companion Companion = new Companion();

    private final int hours;
    private final int minutes;

    private StubTimeline(int hours, int minutes) {
        this.hours = hours;
        this.minutes = minutes;
    }

    public final StubTimeline addMinutes(int minutes) {
        // Works on total minutes so carries cross the hour, but hours are not wrapped at 24: 23:50
        // plus 20 gives a total of 1450, which becomes 24:10.
        int total = (hours * 60) + this.minutes + minutes;
        return new StubTimeline(total / 60, total % 60);
    }

    public final int getHours() {
        return hours;
    }

    public final int getMinutes() {
        return minutes;
    }

    @Override
    public String toString() {
        // Pads each field to two digits using the root locale, so 9 hours 5 minutes prints as
        // 09:05 whatever the device locale.
        return String.format(Locale.ROOT, "%1$02d:%2$02d", new Object[]{hours, minutes});
    }

    @Override
    public int compareTo(StubTimeline other) {
        if (hours > other.hours) {
            return 1;
        } else if (hours < other.hours) {
            return -1;
        }
        else if (minutes > other.minutes) {
            return 1;
        } else if (minutes < other.minutes) {
            return -1;
        }
        return 0;
    }

    public static final class Companion {

        private Companion() {
        }

        public final StubTimeline of(int hours, int minutes) {
            // Normalises through addMinutes, so of(1, 90) becomes 150 minutes and yields 02:30.
            return new StubTimeline(0, 0).addMinutes((hours * 60) + minutes);
        }

        /** Parses a "HH:MM" value. */
        public final StubTimeline of(String timeline) {
            // Exactly two parts are required, so "12:30:00" with three parts is rejected;
            // non-numeric parts fail in parseInt with NumberFormatException.
            List<String> values = StringsKt.split(timeline, new String[]{":"}, false, 0);
            if(values.size() != 2) {
                throw new IllegalArgumentException(Intrinsics.stringPlus("Invalid timeline value: ", timeline));
            }
            return of(Integer.parseInt(values.get(0)), Integer.parseInt(values.get(1)));
        }
    }

    public static final class JsonAdapter implements JsonDeserializer<StubTimeline>, JsonSerializer<StubTimeline> {

        @Override
        public StubTimeline deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
            if (json == null || json.isJsonNull()) {
                return null;
            }
            return StubTimeline.Companion.of(json.getAsString());
        }

        @Override
        public JsonPrimitive serialize(StubTimeline src, Type typeOfSrc, JsonSerializationContext context) {
            return new JsonPrimitive(src.toString());
        }
    }
}
