/*
 * Activity that finishes as soon as it is created, so it shows no screen.
 */
package sid.sdk.auth.view.activity

import android.os.Bundle
import unnamed.BaseActivity

class ReturnToCustomTabsSIDActivity : BaseActivity() {
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        finish()
    }
}
