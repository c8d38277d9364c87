package unnamed

import ru.talvira.app.model.local.Text

/** A screen that shows short messages through its activity; null while it has none. */
interface ScreenHost {
    fun showText(value: Text, duration: Int): ToastHandle?
    fun showTextWithCallback(value: Text, duration: Int, callback: ((ToastHandle) -> Unit)?): ToastHandle?
    fun showTextWithAction(value: Text, callback: ((ToastHandle) -> Unit)?): ToastHandle?
    fun showTextSimple(value: Text): ToastHandle?
}
