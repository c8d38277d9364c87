/*
 * Creates SQLite open helpers for a named database by wrapping a FrameworkOpenHelper built with
 * this context and the config's callback.
 */
package unnamed;

import android.content.Context;

public final class NoBackupSqliteFactory implements OpenHelperFactory {
    public final Context context;

    public NoBackupSqliteFactory(Context context) {
        this.context = context;
    }

    @Override // unnamed.OpenHelperFactory
    public OpenHelper create(OpenHelperConfig config) {
        String str = (String) config.name;
        WriterContext writerContext = (WriterContext) config.callback;
        // A null callback throws NullPointerException here, before the name is checked.
        writerContext.getClass();
        // A null or empty name is rejected through TaskDispatcher2.throwIllegalArgumentMessage
        // instead of building a helper.
        if (str != null && str.length() != 0) {
            return new io.sentry.android.sqlite.f(new FrameworkOpenHelper(this.context, str, writerContext, true, true));
        }
        TaskDispatcher2.throwIllegalArgumentMessage("Must set a non-null database name to a configuration that uses the no backup directory.");
        return null;
    }
}
