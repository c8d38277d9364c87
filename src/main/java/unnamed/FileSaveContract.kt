package unnamed

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat

/**
 * Asks for the storage permission a download to Downloads needs before Android 10. The result is the
 * file to save, or null when the permission was refused.
 */
class FileSaveContract : ActivityResultContract<FileInfo, FileInfo?>() {
    private val permission = ActivityResultContracts.RequestPermission()
    private var pending: FileInfo? = null

    override fun createIntent(context: Context, input: FileInfo): Intent {
        pending = input
        return permission.createIntent(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    override fun getSynchronousResult(context: Context, input: FileInfo): SynchronousResult<FileInfo?>? {
        val granted = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ||
            ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
        return if (granted) SynchronousResult(input) else null
    }

    override fun parseResult(resultCode: Int, intent: Intent?): FileInfo? =
        if (permission.parseResult(resultCode, intent)) pending else null
}
