// Stand-in for com.zoho.livechat.android.databinding.ActivityPreChatFormBinding (the chat SDK's view binding,
// not served here): the pre-chat form screen's views, made in code (the SDK's layout isn't here): a toolbar over
// the container of the form's fragment.
package com.zoho.livechat.android.databinding

import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentContainerView

/**
 * Unlike a generated view binding, this stub doesn't implement ViewBinding and lacks bind(view)
 * and the three-argument inflate.
 */
class ActivityPreChatFormBinding private constructor(
    val root: LinearLayout,
    val siqPreChatFormsToolbar: Toolbar,
    val fragmentContainerView: FragmentContainerView,
) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ActivityPreChatFormBinding {
            val context = inflater.context
            val toolbar = Toolbar(context)
            val container = FragmentContainerView(context).apply { id = android.view.View.generateViewId() }
            val root = LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
                addView(toolbar)
                addView(container)
            }
            return ActivityPreChatFormBinding(root, toolbar, container)
        }
    }
}
