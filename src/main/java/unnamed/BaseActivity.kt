package unnamed

import androidx.appcompat.app.AppCompatActivity

/** Base of the app's activities; isStarted is true between onStart and onStop. */
abstract class BaseActivity : AppCompatActivity() {

    var isStarted: Boolean = false
        private set

    override fun onStart() {
        super.onStart()
        isStarted = true
    }

    override fun onStop() {
        isStarted = false
        super.onStop()
    }
}
