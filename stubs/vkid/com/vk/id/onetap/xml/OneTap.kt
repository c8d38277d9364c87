// Stand-in for com.vk.id:onetap-xml (not served by the registry): the VK ID sign-in button of the layouts.
// It is a plain view here; no VK ID service is behind it.
package com.vk.id.onetap.xml

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class OneTap @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)
