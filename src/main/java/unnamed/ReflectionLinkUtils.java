/*
 * Static helpers: picking a field accessor object from a property's backing field, checking that a
 * property is static, collecting regex link matches from text with their schemes normalized, and
 * mapping a single-bit flag to its bit index. The methods share no state.
 */
package unnamed;

import android.text.SpannableStringBuilder;
import android.text.util.Linkify;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class ReflectionLinkUtils {

    public static final IndexedLambda DEFAULT_CACHE = new IndexedLambda(22);

    public static final bk1 createFieldAccessor(rl5 fieldGetter, boolean isGetter) {

        // The choice depends on whether the field is static, whether a getter is wanted and, for
        // instance fields, whether t69.f accepts fieldGetter; static fields never consult t69.
        Field field = fieldGetter.w().y();
        boolean isStatic = Modifier.isStatic(field.getModifiers());
        if (isStatic) {
            if (isGetter) {
                return new rj1(field, false, 2);
            }
            else {
                return new vj1(field, false, false, 2);
            }
        }
        else if (isGetter) {
            // When t69.f holds, the accessor is given t69.c of the property in place of the plain
            // flag and number arguments.
            if (t69.f(fieldGetter)) {
                return new pj1(field, t69.c(fieldGetter.w()));
            }
            else {
                return new rj1(field, true, 0);
            }
        }
        else if (t69.f(fieldGetter)) {
            return new tj1(field, false, t69.c(fieldGetter.w()));
        }
        else {
            return new vj1(field, false, true, 0);
        }
    }

    public static final ip3 getStaticPropertyHolder(ul5 property) {

        // A non-static property goes to ErrorUtils.failWith with the field and the message, and
        // null is returned if that call returns.
        if (!Modifier.isStatic(property.y().getModifiers())) {
            ErrorUtils.failWith(
                    property.y(), "Only static properties are supported for now: ");
            return null;
        }
        return ip3.a;
    }

    public static void addLinks(ArrayList links, SpannableStringBuilder text, Pattern pattern, String[] schemes, Linkify.MatchFilter matchFilter) {
        Matcher matcher = pattern.matcher(text);

        while (matcher.find()) {
            int start = matcher.start();
            int end = matcher.end();
            String url = matcher.group(0);

            // A null filter accepts every match, and null groups are skipped.
            if (matchFilter == null || matchFilter.acceptMatch(text, start, end)) {
                if (url != null) {
                    nc6 linkSpec = new nc6();
                    int length = schemes.length;
                    boolean hasScheme = false;

                    for (int schemeIndex = 0; schemeIndex < length; ++schemeIndex) {
                        String str = schemes[schemeIndex];

                        if (url.regionMatches(true, 0, str, 0, str.length())) {
                            hasScheme = true;
                            if (!url.regionMatches(false, 0, str, 0, str.length())) {
                                url = str + url.substring(str.length());
                            }
                            // The first matching scheme wins, so list order matters when schemes
                            // overlap.
                            break;
                        }
                    }

                    // When no prefix matched, schemes[0] is added through
                    // BuilderUtils.prependPrefix; an empty schemes array leaves the url as found.
                    if (!hasScheme && schemes.length > 0) {
                        url = BuilderUtils.prependPrefix(
                                new StringBuilder(), schemes[0], url);
                    }

                    // The span keeps the match's start and end even when the url text was
                    // rewritten.
                    linkSpec.b = url;
                    linkSpec.c = start;
                    linkSpec.d = end;
                    links.add(linkSpec);
                }
            }
        }
    }

    /**
     * Returns the exponent of a power of two from 1 to 512, e.g. 64 gives 6; any other value,
     * including 0 or 1024, is reported through TaskDispatcher2 and gives 0 if that call returns.
     */
    public static int bitIndex(int value) {
        if (value != 1) {
            if (value != 2) {
                if (value != 4) {
                    if (value != 8) {
                        if (value != 16) {
                            if (value != 32) {
                                if (value != 64) {
                                    if (value != 128) {
                                        if (value != 256) {
                                            if (value == 512) {
                                                return 9;
                                            } else {
                                                TaskDispatcher2.throwIllegalArgumentMessage(CommonUtils3.concatIntToString(value, "type needs to be >= FIRST and <= LAST, type="));
                                                return 0;
                                            }
                                        } else {
                                            return 8;
                                        }
                                    } else {
                                        return 7;
                                    }
                                } else {
                                    return 6;
                                }
                            } else {
                                return 5;
                            }
                        } else {
                            return 4;
                        }
                    } else {
                        return 3;
                    }
                } else {
                    return 2;
                }
            } else {
                return 1;
            }
        } else {
            return 0;
        }
    }
}
