package unnamed

import androidx.appcompat.app.AppCompatActivity

/**
 * Base of the app's activities. isStarted: the soft keyboard covers the content (MainUI tells); the map hides its
 * floating controls meanwhile (AppScreen.isMainUiReady), as the older map does with isKeyboardVisible.
 */
abstract class BaseActivity : AppCompatActivity() {

    open val isStarted: Boolean get() = false
}
