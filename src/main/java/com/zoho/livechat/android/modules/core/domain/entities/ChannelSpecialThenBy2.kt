/*
 * The supplied comparator decides first, and only a zero result falls through to comparing
 * Department names.
 */
package com.zoho.livechat.android.modules.core.domain.entities

import kotlin.comparisons.compareValues

class ChannelSpecialThenBy2<T>(private val comparator: Comparator<T>) : Comparator<T> {

    override fun compare(a: T, b: T): Int {
        fun sortRec(o1: T, o2: T, ct: Comparator<T>): Int {
            val result: Int = ct.compare(o1, o2)
            return if (result != 0) result else {
                // Items that are not Channel.Department fail this cast with ClassCastException.
                compareValues((o1 as Channel.Department).name, (o2 as Channel.Department).name)
            }
        }
        return sortRec(a, b, comparator)
    }
}
