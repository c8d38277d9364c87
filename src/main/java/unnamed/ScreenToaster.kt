package unnamed

import ru.talvira.app.model.local.Text

/**
 * Shows short messages over the current screen. Every form returns the shown message's handle,
 * which is also passed to onClick.
 */
interface ScreenToaster {
    fun showToast(text: Text): ToastHandle
    fun showToast(text: Text, duration: Int): ToastHandle
    fun showToast(text: Text, onClick: ((ToastHandle) -> Unit)?): ToastHandle
    fun showToast(text: Text, duration: Int, onClick: ((ToastHandle) -> Unit)?): ToastHandle
    fun showToast(message: String): ToastHandle
    fun showToast(resId: Int, args: Array<out Any>): ToastHandle
    fun showToast(resId: Int, args: Array<out Any>, onClick: ((ToastHandle) -> Unit)?): ToastHandle
    fun showToast(resId: Int, duration: Int, args: Array<out Any>): ToastHandle
    fun showToast(resId: Int, args: Array<out Any>, duration: Int, onClick: ((ToastHandle) -> Unit)? = null): ToastHandle
    fun showErrorToast(): ToastHandle
    fun showErrorToast(message: String): ToastHandle
}
