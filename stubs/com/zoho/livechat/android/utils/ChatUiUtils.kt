// Stand-in for com.zoho.livechat.android.utils.DepartmentsUtil and ResourceUtil (the chat SDK, not served
// here): the portal's departments, which the service sends (none here), and the SDK's theme colours.
package com.zoho.livechat.android.utils

import android.content.Context
import android.graphics.drawable.GradientDrawable
import com.zoho.livechat.android.modules.core.domain.entities.Channel
import com.zoho.salesiqembed.ktx.getColorAttribute

object DepartmentsUtil {
    private val departments = mutableListOf<Channel.Department>()

    @JvmStatic
    fun getDepartmentId(name: String): String? = synchronized(departments) { departments.firstOrNull { it.name == name }?.id }

    @JvmStatic
    fun getDepartmentEntity(id: String?): Channel.Department? = synchronized(departments) { departments.firstOrNull { it.id == id } }
}

object ResourceUtil {
    @JvmStatic
    fun getColorAttribute(context: Context?, attr: Int): Int = context?.getColorAttribute(attr) ?: 0

    @JvmStatic
    fun fetchAccentColor(context: Context?): Int = getColorAttribute(context, androidx.appcompat.R.attr.colorAccent)

    /** A filled shape of the given kind (GradientDrawable's RECTANGLE, OVAL …) in the given colour. */
    @JvmStatic
    fun getBackgroundShape(shape: Int, color: Int) = GradientDrawable().apply {
        this.shape = shape
        setColor(color)
    }
}
