package unnamed

import android.view.View
import ru.talvira.app.screens.chat.ChatScreen

/** A tap on a chat file saves it to Downloads (asking for the storage permission where needed). */
class OpenFileClickListener(
    private val url: String,
    private val screen: ChatScreen,
    private val fileName: String,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        screen.contentPickerLauncher.launch(FileInfo(url, fileName))
    }
}
