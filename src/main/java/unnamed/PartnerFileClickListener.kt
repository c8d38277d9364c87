/*
 * Handles a click on a partner's attached file inside a dialog. Kind 0 saves the file under its
 * name and extension, and any other kind opens the URL through a share chooser. Both paths dismiss
 * the dialog, except a save click when the partner has no file URL, which does nothing.
 */
package unnamed

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.View
import ru.talvira.api.model.ApiPartner
import ru.talvira.app.screens.menu.PartnerDetailsScreen

class PartnerFileClickListener(val partner: ApiPartner, val screen: PartnerDetailsScreen, val dialog: Dialog, val kind: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (this.kind) {
            0 -> {
                val fileUrl: String? = partner.fileUrl
                if (fileUrl != null) {
                    val name: String = CommonUtils.concat3(partner.fileName, ".", partner.fileExt)
                    // From API 33 no storage permission is checked. Below it, a missing
                    // WRITE_EXTERNAL_STORAGE grant passes the file to fileSavePermission instead
                    // of downloading now.
                    if (Build.VERSION.SDK_INT >= 33) {
                        screen.downloadFile(fileUrl, name)
                    } else if (screen.hasPermission("android.permission.WRITE_EXTERNAL_STORAGE")) {
                        screen.downloadFile(fileUrl, name)
                    } else {
                        screen.fileSavePermission.save(FileInfo(fileUrl, name))
                    }
                    dialog.dismiss()
                }
            }
            else -> {
                val intent: Intent = Intent(Intent.ACTION_VIEW)
                val fileUrl: String? = partner.fileUrl
                intent.setDataAndType(
                    (if (fileUrl == null) null else Uri.parse(fileUrl)),
                    BadgeFormatter.mimeTypeOf(partner.fileExt)
                )
                val chooser: Intent = Intent.createChooser(intent, screen.getString(R.string.share))
                // FLAG_ACTIVITY_NEW_TASK replaces any other flags already set on the chooser.
                chooser.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                screen.startActivity(chooser)
                dialog.dismiss()
            }
        }
    }
}
