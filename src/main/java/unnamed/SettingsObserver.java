/*
 * Content observer that reloads its owner on every change notification, including self-changes,
 * with callbacks delivered on the handler given to the constructor. The owner, resolver and uri
 * are fixed at construction.
 */
package unnamed;

import android.content.ContentResolver;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;

public final class SettingsObserver extends ContentObserver {
    public final ScreenReloader owner;
    public final ContentResolver resolver;
    public final Uri uri;

    public SettingsObserver(ScreenReloader screenReloader, Handler handler, ContentResolver contentResolver, Uri uri) {
        super(handler);
        this.owner = screenReloader;
        this.resolver = contentResolver;
        this.uri = uri;
    }

    @Override
    public final void onChange(boolean selfChange) {
        this.owner.reload();
    }
}
