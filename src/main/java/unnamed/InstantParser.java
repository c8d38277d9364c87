/*
 * Singleton function reference that parses text into java.time.Instant. invoke casts its argument
 * to CharSequence and delegates to Instant.parse, which throws DateTimeParseException for text
 * that is not an ISO-8601 instant.
 */
package unnamed;

import java.time.Instant;

import kotlin.jvm.functions.Function1;

public final class InstantParser extends FunctionReferenceBase implements Function1 {
    public static final InstantParser PARSER = new InstantParser(1, Instant.class, "parse", "parse(Ljava/lang/CharSequence;)Ljava/time/Instant;", 0);

    @Override
    public final Object invoke(Object obj) {
        return Instant.parse((CharSequence) obj);
    }

    public InstantParser(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
