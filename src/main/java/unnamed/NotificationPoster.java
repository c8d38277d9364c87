/*
 * Posts one notification as a coroutine block that finishes without suspending. invoke uses create
 * to make a fresh copy bound to the given continuation, then runs that copy with Unit.
 * invokeSuspend rethrows any failure carried in its argument, then calls
 * NotificationManager.notify with the stored id and notification and returns Unit. kind is copied
 * into each new instance as 0 or 1, and both values follow the same path in every method.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NotificationPoster extends SuspendBlock implements Function2
{
	public final NotificationManager manager;
	public final int id;
	public final Notification notification;

	@Override
	public final Object invoke(Object p0, Object p1)
		{
			CoroutineScope2 scope = (CoroutineScope2)p0;
			Resumable continuation = (Resumable)p1;
			switch (this.kind)
			{
				default:
					return ((NotificationPoster)create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
				case 0:
					return ((NotificationPoster)create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
			}
		}

	@Override
	public final Object invokeSuspend(Object obj) {
		int id;
		Notification notification;
		NotificationManager manager;
		switch (this.kind) {
			default: 
				CoroutineMarkers coroutineSingletons2 = CoroutineMarkers.COROUTINE_SUSPENDED;
				ResultChecks.throwOnFailure(obj);
				notification = this.notification;
				id = this.id;
				manager = this.manager;
				// On Android, posting again with the same id replaces the notification already
				// shown under that id.
				manager.notify(id, notification);
				return Unit.INSTANCE;
			case 0: 
				CoroutineMarkers coroutineSingletons = CoroutineMarkers.COROUTINE_SUSPENDED;
				ResultChecks.throwOnFailure(obj);
				notification = this.notification;
				id = this.id;
				manager = this.manager;
				manager.notify(id, notification);
				return Unit.INSTANCE;
		}
	}

	@Override
	public final Resumable create(Object p0, Resumable p1)
		{
			switch (this.kind)
			{
				default:
					// Any kind other than 0 produces a copy with kind 1.
					return new NotificationPoster(this.manager, this.id, this.notification, p1, 1);
				case 0:
					return new NotificationPoster(this.manager, this.id, this.notification, p1, 0);
			}
		}

	public NotificationPoster (NotificationManager manager2, int id, Notification notification, Resumable continuation, int kind) { super(2, continuation); this.kind = kind; this.manager = manager2; this.id = id; this.notification = notification; }
	public final int kind;
}
