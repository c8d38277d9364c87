// Stand-in for com.vk.id:onetap-xml (not served by the registry): the VK ID sign-in button of the layouts.
// It is a plain view with the button's word on it; no VK ID service is behind it.
package com.vk.id.onetap.xml

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView

class OneTap @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    init {
        setBackgroundColor(Color.rgb(0, 0x77, 0xFF))
        addView(TextView(context).apply {
            text = "Войти с VK ID"
            setTextColor(Color.WHITE)
            gravity = Gravity.CENTER
        }, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }
}
