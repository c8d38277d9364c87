/*
 * Singleton function object that turns a LocalDateTime into its ISO_LOCAL_DATE_TIME string, with
 * date and time joined by 'T' and no offset or zone.
 */
package unnamed;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

import kotlin.jvm.functions.Function1;

public final class DateTimeFormatFunction extends FunctionReferenceBase implements Function1 {
    public static final DateTimeFormatFunction INSTANCE = new DateTimeFormatFunction(1, BundleFieldUtils.class, "asString", "asString(Ljava/time/LocalDateTime;)Ljava/lang/String;", 1);

    public DateTimeFormatFunction(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        LocalDateTime localDateTime = (LocalDateTime) obj;
        // Throws NullPointerException on a null input before formatting.
        localDateTime.getClass();
        SynchronizedLazy synchronizedLazy = BundleFieldUtils.gsonLazy;
        return localDateTime.format(DateTimeFormatter.ISO_LOCAL_DATE_TIME);
    }
}
