/*
 * Turns events into JSON text or a flat string map using the Gson instance supplied by
 * JsonSettings. toJson picks a branch by the event's concrete type, and each branch wraps the Gson
 * call in a Result so a thrown error becomes a Failure that is logged under the PARSER tag instead
 * of propagating. toMap serializes without the type dispatch and hands the text to
 * splitOutsideQuotes, which cuts it on commas outside quoted strings and strips formatting
 * characters; each resulting piece, together with ':', then yields a key and a value. No state is
 * kept between calls.
 */
package org.koin.generated.DefaultKy;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.text.Regex;
import kotlin.text.StringsKt;

import unnamed.CollectionCapacity;
import unnamed.CollectionUtils;
import unnamed.CommonUtils;
import unnamed.ErrorReporter;
import kotlin.Result.Failure;
import unnamed.ResultCompanion;
import unnamed.ResultValue;
import unnamed.TextBuilder;

/**
 * Declared abstract and holds only static methods, so callers use it through the class itself.
 */
public abstract class JsonHelper {
    /* Serializes a known event type with Gson; logs and returns "" when serialization fails. */
    public static String toJson(Event event) {
        // json carries the matched branch's outcome; when it ends null the method falls through to
        // the shared empty-string return.
        String json;
        // Branches are tested in order with instanceof and the first match wins; each listed
        // branch does the same serialize, check, log and return work and differs only in the class
        // named in the log.
        if (event instanceof ButtonShowData) {
            Object result;
            // Catching Throwable turns errors as well as exceptions from the Gson call into a
            // Failure value instead of letting them reach the caller.
            try {
                ResultCompanion companion = ResultValue.Companion;
                // getGsonInstance is called on every serialization, so no Gson object is held by
                // this class.
                result = JsonSettings.INSTANCE.getGsonInstance().j(event);
            } catch (Throwable th) {
                ResultCompanion companion = ResultValue.Companion;
                // The Failure keeps the caught throwable so it can be handed to the log below.
                result = new Failure(th);
            }
            boolean failed = result instanceof Failure;
            // The cast runs only on success; on failure json is set to null, so a Failure is never
            // cast to String.
            json = (String) (!failed ? result : null);
            // A thrown error and a successful call that returns null both lead to a log entry;
            // neither stops the method.
            if (failed || json == null) {
                // The cause comes from the same result, covering both the thrown and the
                // null-return case.
                Throwable cause = ResultValue.exceptionOrNull(result);
                // The message combines fixed text, the class, the event itself and a cause label,
                // under the PARSER tag; the remaining arguments are the same in every branch.
                CommonUtils.logThrowable(TextBuilder.concat("Gson couldn't serialize ", ButtonShowData.class, " - ", event, " \nCause: "), cause,
                        "PARSER", false, 12);
            }
            // On success the JSON returns at once; otherwise control leaves the if-chain and
            // reaches the final empty-string return.
            if (json != null) {
                return json;
            }
        } else if (event instanceof ButtonClickModel) {
            Object result;
            try {
                ResultCompanion companion = ResultValue.Companion;
                result = JsonSettings.INSTANCE.getGsonInstance().j(event);
            } catch (Throwable th) {
                ResultCompanion companion = ResultValue.Companion;
                result = new Failure(th);
            }
            boolean failed = result instanceof Failure;
            // Example: if the Gson call throws, result is a Failure, failed is true, json is null,
            // a log entry is written and the method returns "".
            json = (String) (!failed ? result : null);
            if (failed || json == null) {
                Throwable cause = ResultValue.exceptionOrNull(result);
                // The literal is ButtonClickModel.class rather than event.getClass(), so an
                // instance of a subclass is logged under this branch's name.
                CommonUtils.logThrowable(TextBuilder.concat("Gson couldn't serialize ", ButtonClickModel.class, " - ", event, " \nCause: "), cause,
                        "PARSER", false, 12);
            }
            if (json != null) {
                return json;
            }
        } else if (event instanceof AuthResult) {
            Object result;
            try {
                ResultCompanion companion = ResultValue.Companion;
                result = JsonSettings.INSTANCE.getGsonInstance().j(event);
            } catch (Throwable th) {
                ResultCompanion companion = ResultValue.Companion;
                result = new Failure(th);
            }
            boolean failed = result instanceof Failure;
            // Example: if the Gson call returns {"a":1}, failed is false, json holds that text, no
            // log is written and the text is returned.
            json = (String) (!failed ? result : null);
            if (failed || json == null) {
                Throwable cause = ResultValue.exceptionOrNull(result);
                CommonUtils.logThrowable(TextBuilder.concat("Gson couldn't serialize ", AuthResult.class, " - ", event, " \nCause: "), cause,
                        "PARSER", false, 12);
            }
            // A listed branch never returns null: it returns JSON or falls out to the shared
            // empty-string return.
            if (json != null) {
                return json;
            }
        } else if (event instanceof OtherAuthParams) {
            Object result;
            try {
                ResultCompanion companion = ResultValue.Companion;
                result = JsonSettings.INSTANCE.getGsonInstance().j(event);
            } catch (Throwable th) {
                ResultCompanion companion = ResultValue.Companion;
                result = new Failure(th);
            }
            boolean failed = result instanceof Failure;
            // If the Gson call returns null without throwing, failed is false but json is null, so
            // a log entry is still written and "" is returned.
            json = (String) (!failed ? result : null);
            if (failed || json == null) {
                Throwable cause = ResultValue.exceptionOrNull(result);
                CommonUtils.logThrowable(TextBuilder.concat("Gson couldn't serialize ", OtherAuthParams.class, " - ", event, " \nCause: "), cause,
                        "PARSER", false, 12);
            }
            if (json != null) {
                return json;
            }
        } else if (event instanceof DialogEvent) {
            Object result;
            try {
                ResultCompanion companion = ResultValue.Companion;
                result = JsonSettings.INSTANCE.getGsonInstance().j(event);
            } catch (Throwable th) {
                ResultCompanion companion = ResultValue.Companion;
                result = new Failure(th);
            }
            boolean failed = result instanceof Failure;
            json = (String) (!failed ? result : null);
            if (failed || json == null) {
                Throwable cause = ResultValue.exceptionOrNull(result);
                // The event is part of the message, so the log shows the object that failed next
                // to its branch type.
                CommonUtils.logThrowable(TextBuilder.concat("Gson couldn't serialize ", DialogEvent.class, " - ", event, " \nCause: "), cause,
                        "PARSER", false, 12);
            }
            if (json != null) {
                return json;
            }
        } else if (event instanceof ConsentEvent) {
            Object result;
            try {
                ResultCompanion companion = ResultValue.Companion;
                result = JsonSettings.INSTANCE.getGsonInstance().j(event);
            } catch (Throwable th) {
                ResultCompanion companion = ResultValue.Companion;
                result = new Failure(th);
            }
            boolean failed = result instanceof Failure;
            json = (String) (!failed ? result : null);
            if (failed || json == null) {
                Throwable cause = ResultValue.exceptionOrNull(result);
                CommonUtils.logThrowable(TextBuilder.concat("Gson couldn't serialize ", ConsentEvent.class, " - ", event, " \nCause: "), cause,
                        "PARSER", false, 12);
            }
            if (json != null) {
                return json;
            }
        } else if (event instanceof ScreenEvent) {
            Object result;
            try {
                ResultCompanion companion = ResultValue.Companion;
                result = JsonSettings.INSTANCE.getGsonInstance().j(event);
            } catch (Throwable th) {
                ResultCompanion companion = ResultValue.Companion;
                result = new Failure(th);
            }
            boolean failed = result instanceof Failure;
            // json is shared by all branches but only one branch runs per call, so no value
            // carries over between types.
            json = (String) (!failed ? result : null);
            if (failed || json == null) {
                Throwable cause = ResultValue.exceptionOrNull(result);
                CommonUtils.logThrowable(TextBuilder.concat("Gson couldn't serialize ", ScreenEvent.class, " - ", event, " \nCause: "), cause,
                        "PARSER", false, 12);
            }
            if (json != null) {
                return json;
            }
        } else if (event instanceof App2AppDialogModel) {
            Object result;
            try {
                ResultCompanion companion = ResultValue.Companion;
                result = JsonSettings.INSTANCE.getGsonInstance().j(event);
            } catch (Throwable th) {
                ResultCompanion companion = ResultValue.Companion;
                result = new Failure(th);
            }
            boolean failed = result instanceof Failure;
            json = (String) (!failed ? result : null);
            if (failed || json == null) {
                Throwable cause = ResultValue.exceptionOrNull(result);
                CommonUtils.logThrowable(TextBuilder.concat("Gson couldn't serialize ", App2AppDialogModel.class, " - ", event, " \nCause: "), cause,
                        "PARSER", false, 12);
            }
            if (json != null) {
                return json;
            }
        } else if (event instanceof RootShowParams) {
            Object result;
            try {
                ResultCompanion companion = ResultValue.Companion;
                result = JsonSettings.INSTANCE.getGsonInstance().j(event);
            } catch (Throwable th) {
                ResultCompanion companion = ResultValue.Companion;
                result = new Failure(th);
            }
            boolean failed = result instanceof Failure;
            json = (String) (!failed ? result : null);
            if (failed || json == null) {
                Throwable cause = ResultValue.exceptionOrNull(result);
                CommonUtils.logThrowable(TextBuilder.concat("Gson couldn't serialize ", RootShowParams.class, " - ", event, " \nCause: "), cause,
                        "PARSER", false, 12);
            }
            if (json != null) {
                return json;
            }
        } else if (event instanceof ErrorEvent) {
            Object result;
            try {
                ResultCompanion companion = ResultValue.Companion;
                result = JsonSettings.INSTANCE.getGsonInstance().j(event);
            } catch (Throwable th) {
                ResultCompanion companion = ResultValue.Companion;
                result = new Failure(th);
            }
            boolean failed = result instanceof Failure;
            json = (String) (!failed ? result : null);
            if (failed || json == null) {
                Throwable cause = ResultValue.exceptionOrNull(result);
                CommonUtils.logThrowable(TextBuilder.concat("Gson couldn't serialize ", ErrorEvent.class, " - ", event, " \nCause: "), cause,
                        "PARSER", false, 12);
            }
            if (json != null) {
                return json;
            }
        } else if (event instanceof PopupEvent) {
            Object result;
            try {
                ResultCompanion companion = ResultValue.Companion;
                result = JsonSettings.INSTANCE.getGsonInstance().j(event);
            } catch (Throwable th) {
                ResultCompanion companion = ResultValue.Companion;
                result = new Failure(th);
            }
            boolean failed = result instanceof Failure;
            json = (String) (!failed ? result : null);
            if (failed || json == null) {
                Throwable cause = ResultValue.exceptionOrNull(result);
                CommonUtils.logThrowable(TextBuilder.concat("Gson couldn't serialize ", PopupEvent.class, " - ", event, " \nCause: "), cause,
                        "PARSER", false, 12);
            }
            if (json != null) {
                return json;
            }
        } else if (event instanceof TimerEvent) {
            Object result;
            try {
                ResultCompanion companion = ResultValue.Companion;
                result = JsonSettings.INSTANCE.getGsonInstance().j(event);
            } catch (Throwable th) {
                ResultCompanion companion = ResultValue.Companion;
                result = new Failure(th);
            }
            boolean failed = result instanceof Failure;
            json = (String) (!failed ? result : null);
            if (failed || json == null) {
                Throwable cause = ResultValue.exceptionOrNull(result);
                CommonUtils.logThrowable(TextBuilder.concat("Gson couldn't serialize ", TimerEvent.class, " - ", event, " \nCause: "), cause,
                        "PARSER", false, 12);
            }
            if (json != null) {
                return json;
            }
        } else if (event instanceof LinkEvent) {
            Object result;
            try {
                ResultCompanion companion = ResultValue.Companion;
                result = JsonSettings.INSTANCE.getGsonInstance().j(event);
            } catch (Throwable th) {
                ResultCompanion companion = ResultValue.Companion;
                result = new Failure(th);
            }
            boolean failed = result instanceof Failure;
            json = (String) (!failed ? result : null);
            if (failed || json == null) {
                Throwable cause = ResultValue.exceptionOrNull(result);
                CommonUtils.logThrowable(TextBuilder.concat("Gson couldn't serialize ", LinkEvent.class, " - ", event, " \nCause: "), cause,
                        "PARSER", false, 12);
            }
            if (json != null) {
                return json;
            }
        } else if (event instanceof OpenWebViewForAuth) {
            Object result;
            try {
                ResultCompanion companion = ResultValue.Companion;
                result = JsonSettings.INSTANCE.getGsonInstance().j(event);
            } catch (Throwable th) {
                ResultCompanion companion = ResultValue.Companion;
                result = new Failure(th);
            }
            boolean failed = result instanceof Failure;
            json = (String) (!failed ? result : null);
            if (failed || json == null) {
                Throwable cause = ResultValue.exceptionOrNull(result);
                CommonUtils.logThrowable(TextBuilder.concat("Gson couldn't serialize ", OpenWebViewForAuth.class, " - ", event, " \nCause: "), cause,
                        "PARSER", false, 12);
            }
            if (json != null) {
                return json;
            }
        } else if (event instanceof RedirectEvent) {
            Object result;
            try {
                ResultCompanion companion = ResultValue.Companion;
                result = JsonSettings.INSTANCE.getGsonInstance().j(event);
            } catch (Throwable th) {
                ResultCompanion companion = ResultValue.Companion;
                result = new Failure(th);
            }
            boolean failed = result instanceof Failure;
            json = (String) (!failed ? result : null);
            if (failed || json == null) {
                Throwable cause = ResultValue.exceptionOrNull(result);
                CommonUtils.logThrowable(TextBuilder.concat("Gson couldn't serialize ", RedirectEvent.class, " - ", event, " \nCause: "), cause,
                        "PARSER", false, 12);
            }
            if (json != null) {
                return json;
            }
        } else if (event instanceof WebAuthResult) {
            Object result;
            try {
                ResultCompanion companion = ResultValue.Companion;
                result = JsonSettings.INSTANCE.getGsonInstance().j(event);
            } catch (Throwable th) {
                ResultCompanion companion = ResultValue.Companion;
                result = new Failure(th);
            }
            boolean failed = result instanceof Failure;
            json = (String) (!failed ? result : null);
            if (failed || json == null) {
                Throwable cause = ResultValue.exceptionOrNull(result);
                CommonUtils.logThrowable(TextBuilder.concat("Gson couldn't serialize ", WebAuthResult.class, " - ", event, " \nCause: "), cause,
                        "PARSER", false, 12);
            }
            if (json != null) {
                return json;
            }
        } else if (event instanceof NativeWebViewErrorForAuth) {
            Object result;
            try {
                ResultCompanion companion = ResultValue.Companion;
                result = JsonSettings.INSTANCE.getGsonInstance().j(event);
            } catch (Throwable th) {
                ResultCompanion companion = ResultValue.Companion;
                result = new Failure(th);
            }
            boolean failed = result instanceof Failure;
            json = (String) (!failed ? result : null);
            if (failed || json == null) {
                Throwable cause = ResultValue.exceptionOrNull(result);
                CommonUtils.logThrowable(TextBuilder.concat("Gson couldn't serialize ", NativeWebViewErrorForAuth.class, " - ", event, " \nCause: "), cause,
                        "PARSER", false, 12);
            }
            if (json != null) {
                return json;
            }
        } else if (event instanceof CancelEvent) {
            Object result;
            try {
                ResultCompanion companion = ResultValue.Companion;
                result = JsonSettings.INSTANCE.getGsonInstance().j(event);
            } catch (Throwable th) {
                ResultCompanion companion = ResultValue.Companion;
                result = new Failure(th);
            }
            boolean failed = result instanceof Failure;
            json = (String) (!failed ? result : null);
            if (failed || json == null) {
                Throwable cause = ResultValue.exceptionOrNull(result);
                CommonUtils.logThrowable(TextBuilder.concat("Gson couldn't serialize ", CancelEvent.class, " - ", event, " \nCause: "), cause,
                        "PARSER", false, 12);
            }
            if (json != null) {
                return json;
            }
        } else if (event instanceof ReadyEvent) {
            Object result;
            try {
                ResultCompanion companion = ResultValue.Companion;
                result = JsonSettings.INSTANCE.getGsonInstance().j(event);
            } catch (Throwable th) {
                ResultCompanion companion = ResultValue.Companion;
                result = new Failure(th);
            }
            boolean failed = result instanceof Failure;
            json = (String) (!failed ? result : null);
            if (failed || json == null) {
                Throwable cause = ResultValue.exceptionOrNull(result);
                CommonUtils.logThrowable(TextBuilder.concat("Gson couldn't serialize ", ReadyEvent.class, " - ", event, " \nCause: "), cause,
                        "PARSER", false, 12);
            }
            if (json != null) {
                return json;
            }
        } else if (event instanceof OffersEvent) {
            Object result;
            try {
                ResultCompanion companion = ResultValue.Companion;
                result = JsonSettings.INSTANCE.getGsonInstance().j(event);
            } catch (Throwable th) {
                ResultCompanion companion = ResultValue.Companion;
                result = new Failure(th);
            }
            boolean failed = result instanceof Failure;
            json = (String) (!failed ? result : null);
            if (failed || json == null) {
                Throwable cause = ResultValue.exceptionOrNull(result);
                CommonUtils.logThrowable(TextBuilder.concat("Gson couldn't serialize ", OffersEvent.class, " - ", event, " \nCause: "), cause,
                        "PARSER", false, 12);
            }
            if (json != null) {
                return json;
            }
        } else {
            // Any other type, and a null event since instanceof is false for null, goes to
            // ErrorReporter.unreachable and gets null rather than "".
            if (!(event instanceof UnknownEvent)) {
                ErrorReporter.unreachable();
                return null;
            }
            // UnknownEvent is serialized like the listed types, so it also yields its JSON or an
            // empty string.
            Object result;
            try {
                ResultCompanion companion = ResultValue.Companion;
                result = JsonSettings.INSTANCE.getGsonInstance().j(event);
            } catch (Throwable th) {
                ResultCompanion companion = ResultValue.Companion;
                result = new Failure(th);
            }
            boolean failed = result instanceof Failure;
            json = (String) (!failed ? result : null);
            if (failed || json == null) {
                Throwable cause = ResultValue.exceptionOrNull(result);
                // Here the log names UnknownEvent.class, matching the one type this branch
                // accepts.
                CommonUtils.logThrowable(TextBuilder.concat("Gson couldn't serialize ", UnknownEvent.class, " - ", event, " \nCause: "), cause,
                        "PARSER", false, 12);
            }
            if (json != null) {
                return json;
            }
        }
        // Reached only after a matched branch produced no JSON, so a failed serialization yields
        // an empty string rather than null or an exception.
        return "";
    }

    /* Flattens the event's JSON into a key/value map by stripping braces, quotes and whitespace. */
    public static LinkedHashMap toMap(Event event) {
        // Unlike toJson, no type dispatch happens here, so every Event goes through the single
        // Gson call below.
        Object result;
        try {
            ResultCompanion companion = ResultValue.Companion;
            result = JsonSettings.INSTANCE.getGsonInstance().j(event);
        } catch (Throwable th) {
            ResultCompanion companion = ResultValue.Companion;
            result = new Failure(th);
        }
        boolean failed = result instanceof Failure;
        // The ternary is written the other way round from toJson but gives the same outcome: null
        // on failure, the String on success.
        String str = (String) (failed ? null : result);
        if (failed || str == null) {
            Throwable cause = ResultValue.exceptionOrNull(result);
            // The log always names Event.class, whatever the event's runtime type.
            CommonUtils.logThrowable(TextBuilder.concat("Gson couldn't serialize ", Event.class, " - ", event, " \nCause: "), cause,
                    "PARSER", false, 12);
        }
        // Failed or null output is treated as empty text, so the method still returns a map
        // instead of throwing.
        String source = str == null ? "" : str;
        // Example: {"id":"7","tags":"a,b"} splits into id:7 and tags:a,b, because the comma inside
        // the quoted value does not split.
        Iterable entries = splitOutsideQuotes(source);
        // The piece count is turned into a map capacity by the two helpers; the next line raises
        // it to at least 16.
        int capacity = CollectionCapacity.mapCapacity(CollectionUtils.collectionSizeOrDefault(entries, 10));
        // Example: any computed value below 16, such as 4, becomes 16; values of 16 and above are
        // kept.
        int initialCapacity = capacity < 16 ? 16 : capacity;
        // LinkedHashMap keeps keys in the order they appear in the text; a repeated key keeps its
        // first position but takes the later value.
        LinkedHashMap linkedHashMap = new LinkedHashMap<>(initialCapacity);
        // The cast matches the List<String> that splitOutsideQuotes returns.
        for (String entry : (Iterable<String>) entries) {
            // Each piece and ':' go to two StringsKt helpers whose results become key and value.
            // Example: {"a":{"b":1}} gives the single piece a:b:1, because only the braces are
            // removed, so nesting is flattened into one entry.
            linkedHashMap.put(StringsKt.X(entry, ':'), StringsKt.U(entry, ':'));
        }
        return linkedHashMap;
    }

    /* Splits on commas outside quoted strings, then strips newlines, tabs, braces and quotes from each piece. */
    private static List<String> splitOutsideQuotes(String source) {
        // The pattern matches newline, tab, either brace and double quote; it is applied to each
        // piece after splitting, so quotes still guide the split.
        Regex strip = new Regex("[\n\t{}\"]");
        List<String> parts = new ArrayList<>();
        // inString tracks whether the scan is inside a double-quoted string; start marks the first
        // character of the current piece.
        boolean inString = false;
        int start = 0;
        // Trace for {"a":"x,y","b":1}: the quote before x sets inString, the comma after x is
        // skipped, the quote after y clears it, and the next comma cuts the first piece.
        for (int i = 0; i < source.length(); i++) {
            char c = source.charAt(i);
            // Inside a string a backslash skips the next character, so an escaped quote does not
            // end the string; the backslash itself stays in the piece.
            if (inString && c == '\\') {
                i++;
            } else if (c == '"') {
                inString = !inString;
            } else if (c == ',' && !inString) {
                parts.add(strip.replace(source.substring(start, i), ""));
                start = i + 1;
            }
        }
        // The text after the last comma is always added, so n splitting commas give n+1 pieces and
        // empty input gives one empty piece.
        parts.add(strip.replace(source.substring(start), ""));
        return parts;
    }
}
