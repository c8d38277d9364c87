/*
 * Multi-purpose helper. Its kind field picks which AppMetrica routine answers each shared
 * interface method, and its static methods build formatted messages and throw exceptions. Several
 * throwers pass checked exceptions through rethrowUnchecked, so callers don't have to declare
 * them.
 */
package unnamed;

import android.app.UiModeManager;
import android.database.sqlite.SQLiteDatabase;
import android.telephony.SubscriptionManager;
import android.view.WindowInsets;

import com.huawei.wisesecurity.ucs.common.exception.UcsException;

import io.appmetrica.analytics.coreapi.internal.backport.FunctionWithThrowable;
import io.appmetrica.analytics.impl.J0;
import io.appmetrica.analytics.impl.Ll;
import io.appmetrica.analytics.impl.Qn;
import io.appmetrica.analytics.impl.Zl;
import io.appmetrica.analytics.impl.al;
import io.appmetrica.analytics.impl.fp;
import io.appmetrica.analytics.impl.g8;
import io.appmetrica.analytics.impl.gp;
import io.appmetrica.analytics.impl.ip;
import io.appmetrica.analytics.impl.ke;
import io.appmetrica.analytics.impl.ue;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.NoSuchElementException;

import org.json.JSONObject;

public final class ErrorThrower
        implements JsonCombiner, FunctionWithThrowable, Qn, ip, ue {
    public final int kind;

    public ErrorThrower(int i) {
        this.kind = i;
    }

    public ErrorThrower(ProviderConfig config) {
        // This constructor ignores its argument and fixes kind at 4, which takes the default
        // branch in every switch below.
        this.kind = 4;
    }

    @Override
    public JSONObject a(JSONObject jSONObject, JSONObject jSONObject2) {
        // Kind 22 combines the two objects through fp; every other kind goes through gp.
        switch (this.kind) {
            case 22:
                return fp.a(jSONObject, jSONObject2);
            default:
                return gp.a(jSONObject, jSONObject2);
        }
    }

    @Override
    public boolean a(SQLiteDatabase sQLiteDatabase) {
        // Doesn't depend on kind; the result comes straight from al.
        return al.a(sQLiteDatabase);
    }

    @Override
    public Ll a(J0 j0) {
        // Kind 26 builds the result with ke.b, and all other kinds use ke.a.
        switch (this.kind) {
            case 26:
                return ke.b(j0);
            default:
                return ke.a(j0);
        }
    }

    @Override
    public Object apply_2(Object obj) {
        // The argument's type must match the kind. Kind 17 expects a SubscriptionManager and any
        // other kind a UiModeManager; a mismatch throws ClassCastException.
        switch (this.kind) {
            case 17:
                return Zl.b((SubscriptionManager)obj);
            default:
                return g8.a((UiModeManager)obj);
        }
    }

    @Override
    public ValueProvider[] createValueProviders() {
        // Each call returns a new one-element array.
        return new ValueProvider[]{new DefaultValueProvider()};
    }

    public static WindowInsets consumedInsets() {
        return WindowInsets.CONSUMED;
    }

    public static void throwInvalid() {
        throw new ErrorWithCode(0);
    }

    public static void throwUnknownField(int i) {
        throw new UnknownFieldException(
                CommonUtils3.concatIntToString(i, "An unknown field for index "));
    }

    public static void throwWriteError(int i, int i2) {
        // The int is printed as a character. For example, throwWriteError(65, 3) gives "Failed
        // writing A at index 3".
        throw new ArrayIndexOutOfBoundsException(
                "Failed writing " + ((char) i) + " at index " + i2);
    }

    public static void throwIllegalArgument(int i, int i2, Object first, Object second, Object third) {
        // The parts are joined in the order first, second, i, third, i2 with no separators. For
        // example, ("len", " = ", " max ") with i=3 and i2=2 gives "len = 3 max 2".
        throw new IllegalArgumentException(
                "" + first + second + i + third + i2);
    }

    public static void throwWriteIndexError(int i, long j) {
        throw new ArrayIndexOutOfBoundsException(
                "Failed writing " + ((char) i) + " at index " + j);
    }

    public static void throwUtf8TooLong(long j) {
        throw new IllegalArgumentException("UTF-8 length does not fit in int: " + j);
    }

    // Throws the checked exception without declaring it.
    public static void throwUcs(long j, String str) {
        try {
            throw new UcsException(j, str);
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    public static void throwEndOfRequest(Object value) {
        // The message is value's string form followed by ":end request.", and the error code is
        // 10301.
        throw new RequestEndException(10301, value + ":end request.");
    }

    /**
     * Because T is inferred as RuntimeException at the call site, the compiler accepts the throw,
     * while at run time the original checked exception propagates unchanged. The RuntimeException
     * return type lets callers write "throw rethrowUnchecked(th)" so that the compiler sees the
     * method ending.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(
            Throwable th) throws T {
        T t = (T) th;
        throw t;
    }

    public static void throwUnsupportedWith(Object value, String str) {
        // The message is str followed by value. For example, (7, "bad mode ") gives "bad mode 7".
        throw new UnsupportedOperationException(new StringBuilder(str).append(value).toString());
    }

    public static void throwNoSuchElement(String str) {
        throw new NoSuchElementException(str);
    }

    public static void throwIoError(String str, int i, Object first, Object second) throws IOException {
        // This variant declares IOException, so callers must handle or declare it.
        throw new IOException(new StringBuilder(str).append(i).append(first).append(second).toString());
    }

    public static void throwIoErrorWithArgs(
            String str, Object first, Object second, Object third) {
        try {
            // This variant does not declare IOException, but the same IOException still reaches
            // the caller through rethrowUnchecked.
            throw new IOException(new StringBuilder(str).append(first).append(second).append(third).toString());
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    public static void throwIllegalArgumentWith(
            String str, Object first, Object second, Object third, Object fourth) {
        throw new IllegalArgumentException(
                new StringBuilder(str).append(first).append(second).append(third).append(fourth).toString());
    }

    public static void throwWriteAt(int i, int i2) {
        throw new ArrayIndexOutOfBoundsException(
                "Failed writing " + ((char) i) + " at index " + i2);
    }

    public static void throwIoErrorMessage(Object value, String str) {
        try {
            // The message is str followed by value. Like throwIoErrorWithArgs, it lets the
            // undeclared IOException escape.
            throw new IOException(new StringBuilder(str).append(value).toString());
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    public static void throwSecurityError(String str) throws GeneralSecurityException {
        throw new GeneralSecurityException(str);
    }

}
