package unnamed

/** A shown message's handle is the notifications' Notification (dismiss()); this name stands for it. */
typealias ToastHandle = ru.talvira.app.ui.notification.Notification
