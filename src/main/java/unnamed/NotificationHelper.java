/*
 * Posts system notifications that open the main UI when tapped. showNotification does the shared
 * work: it wraps the intent in a PendingIntent and builds the notification on channel "10001" with
 * the default sound and auto-cancel. It then posts it through a notification manager fetched
 * lazily on first use. The two other methods differ only in how they pick the id and fill the
 * intent's extras.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.provider.Settings;

import java.util.concurrent.atomic.AtomicInteger;

import ru.talvira.app.MainUI;

public final class NotificationHelper {
    /**
     * The counter starts at 10 and is read with getAndIncrement, so concurrent calls still get
     * distinct ids.
     */
    public static final AtomicInteger nextNotificationId;
    public final Context context;
    public final SynchronizedLazy notificationManagerLazy;

    public NotificationHelper(final Context context) {
        this.context = context;
        // The manager is looked up on first use and reused afterwards, and the lazy holder
        // synchronizes that first lookup.
        this.notificationManagerLazy = LazyFactory2.createSynchronizedLazy(new ScreenBindingLambda(this, 9));
    }

    public final void showNotification(final int id, final String title, final String text, final Intent intent) {
        final Context context = this.context;
        final int flags = 201326592;
        // The notification id doubles as the request code, so notifications with different ids
        // keep separate PendingIntents.
        final PendingIntent activity = PendingIntent.getActivity(context, id, intent, flags);
        final NotificationBuilder notificationBuilder = new NotificationBuilder(context, "10001");
        notificationBuilder.title = NotificationBuilder.toText(title);
        notificationBuilder.text = NotificationBuilder.toText(text);
        notificationBuilder.contentIntent = activity;
        notificationBuilder.setSound(Settings.System.DEFAULT_NOTIFICATION_URI);
        notificationBuilder.setAutoCancel(true);
        notificationBuilder.notification.icon = 2131231634;
        final Object value = this.notificationManagerLazy.getValue();
        final Notification notification = notificationBuilder.build();
        UiUtils.prepareNotification(notification);
        ((NotificationManager) value).notify(id, notification);
    }

    public final void showOrderNotification(final String title, final long orderId, final String text) {
        final ScreenType orderDetails = ScreenType.OrderDetails;
        final Intent intent = new Intent(this.context, MainUI.class);
        // The screen to open and the order id travel as extras for MainUI to read.
        intent.putExtra("OpenScreen", (Parcelable) orderDetails);
        intent.setFlags(268468224);
        intent.putExtra("DataId", orderId);
        // The long is truncated to int before 100000 is added, so order 42 gets id 100042, and ids
        // beyond the int range wrap.
        this.showNotification((int) orderId + 100000, title, text, intent);
    }

    public final void showUriNotification(final String uri, final String title, final String text) {
        // Each call takes a new id, so successive URI notifications don't replace one another.
        final int andIncrement = NotificationHelper.nextNotificationId.getAndIncrement();
        final Intent intent = new Intent(this.context, MainUI.class);
        intent.putExtra("DataUri", uri);
        intent.setFlags(268468224);
        this.showNotification(andIncrement, title, text, intent);
    }

    static {
        nextNotificationId = new AtomicInteger(10);
    }
}
