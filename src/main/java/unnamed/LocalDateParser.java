/*
 * A function object, shared as PARSER, that parses its CharSequence argument with LocalDate.parse.
 * A non-CharSequence argument fails with ClassCastException, and text not in ISO date form fails
 * with DateTimeParseException.
 */
package unnamed;

import java.time.LocalDate;

import kotlin.jvm.functions.Function1;

public final class LocalDateParser extends FunctionReferenceBase implements Function1 {

    public static final LocalDateParser PARSER;

    static {
        PARSER = new LocalDateParser(1, LocalDate.class, "parse", "parse(Ljava/lang/CharSequence;)Ljava/time/LocalDate;", 0);
    }

    @Override
    public final Object invoke(final Object o) {
        return LocalDate.parse((CharSequence)o);
    }

    public LocalDateParser(final int n, final Class clazz, final String s, final String s2, final int n2) {
        super(n, clazz, s, s2, n2);
    }
}
