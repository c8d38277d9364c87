/*
 * Opens SharedPreferences through a caller-supplied opener with bounded retries. Each attempt
 * increments a counter, invokes the opener and treats an exception or a null result as failure.
 * After a failure it asks prefsSource to try again with the new count. From the fourth failed
 * attempt on, it also clears the preferences file before retrying.
 */
package org.koin.generated.DefaultKy;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import unnamed.FailureResult2;
import unnamed.MainDispatcher;
import unnamed.ResultFactory;

public abstract class PrefsOpener {

    public static SharedPreferences openSharedPreferences(SharedPrefsSource prefsSource, Context context, String str, Function0<? extends SharedPreferences> function0) {
        // Starts the count at 0, so the first attempt is number 1.
        return prefsSource.openSharedPreferencesAttempt(context, str, 0, function0);
    }

    public static final SharedPreferences openSharedPreferencesAttempt(SharedPrefsSource prefsSource, Context context, String str, int i, Function0<? extends SharedPreferences> function0) {
        Object obj;
        Object obj2;
        int i2 = i + 1;
        if (i2 > 1) {
            AuthLogger.log("SPTry", "count of try - " + i2);
        }
        Object objOpenSharedPreferencesAttempt = null;
        // Stop condition is checked before invoking: attempts 1 to 9 run the opener and the tenth
        // call returns null, so an opener that always throws is invoked nine times.
        if (10 == i2) {
            return null;
        }
        MainDispatcher mainDispatcher = ResultFactory.companion;
        try {
            obj = (SharedPreferences) function0.invoke();
        } catch (Throwable th) {
            MainDispatcher mainDispatcher2 = ResultFactory.companion;
            obj = new FailureResult2(th);
        }
        if (obj instanceof FailureResult2) {
            AuthLogger.log("SPTry", String.valueOf(ResultFactory.exceptionOrNull(obj)));
            // after several failed attempts the stored preferences are cleared before retrying
            if (i2 > 3) {
                MainDispatcher mainDispatcher3 = ResultFactory.companion;
                try {
                    // The file cleared is named by the package name followed by str and opened in
                    // mode 0; a failure while clearing is only logged and does not stop the retry.
                    SharedPreferences sharedPreferences = context.getSharedPreferences(context.getPackageName() + str, 0);
                    SharedPreferences.Editor editorEdit = sharedPreferences.edit();
                    editorEdit.clear();
                    editorEdit.apply();
                    obj2 = Unit.INSTANCE;
                } catch (Throwable th2) {
                    MainDispatcher mainDispatcher4 = ResultFactory.companion;
                    obj2 = new FailureResult2(th2);
                }
                if (obj2 instanceof FailureResult2) {
                    AuthLogger.log("SPTry", String.valueOf(ResultFactory.exceptionOrNull(obj2)));
                }
            }
        } else {
            objOpenSharedPreferencesAttempt = obj;
        }
        SharedPreferences sharedPreferences2 = (SharedPreferences) objOpenSharedPreferencesAttempt;
        // A null here covers both a thrown exception and an opener that returned null, and either
        // one leads to another attempt.
        return sharedPreferences2 == null ? prefsSource.openSharedPreferencesAttempt(context, str, i2, function0) : sharedPreferences2;
    }
}
