/*
 * Wraps one deferred static call as a Runnable: a constructor stores an integer selector plus
 * three untyped values, and run later switches on the selector, casts the values and forwards them
 * as arguments. The values are only type-checked when run executes, so building an instance never
 * fails on a wrong type. Each selector pairs a receiver or first argument in b with further
 * arguments in c and d, except the PrechatFormFragment path, which stores its last two arguments
 * in the opposite order.
 */
package androidx.room

import android.content.ContentResolver
import android.content.Context

import com.google.android.gms.common.util.BiConsumer
import com.google.firebase.crashlytics.internal.common.CrashlyticsCore
import com.google.firebase.perf.session.PerfSession
import com.google.firebase.perf.session.SessionManager
import com.google.firebase.perf.transport.TransportManager
import com.google.firebase.perf.v1.ApplicationProcessState
import com.google.firebase.perf.v1.GaugeMetric
import com.google.firebase.perf.v1.NetworkRequestMetric
import com.google.firebase.perf.v1.TraceMetric
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.remoteconfig.internal.ConfigGetParameterHandler
import com.qonversion.android.sdk.internal.FacebookAttribution
import com.zoho.livechat.android.comm.ChatMessageHandler
import com.zoho.livechat.android.listeners.SalesIQChatListener
import com.zoho.livechat.android.models.SalesIQChat
import com.zoho.livechat.android.modules.conversations.ui.fragments.PrechatFormFragment
import com.zoho.livechat.android.modules.core.domain.entities.Channel
import com.zoho.livechat.android.modules.messages.domain.entities.Message
import com.zoho.livechat.android.ui.adapters.viewholder.MessagesImageViewHolder
import com.zoho.livechat.android.utils.LiveChatUtil

import java.lang.ref.WeakReference
import java.util.Hashtable

import kotlin.jvm.internal.Ref

// Runs one of several deferred calls; [a] selects the call, [b], [c] and [d] are its arguments.
class e : Runnable {
    /**
     * Receiver or first argument of the selected call; for selector 9 it must be an array of
     * SalesIQChat, and for the fallback branch a single SalesIQChat.
     */
    @JvmField val b: Any?
    @JvmField val a: Int
    /**
     * Second argument for every selector except 10, where the dedicated constructor stores the
     * title here and run passes it third.
     */
    @JvmField val c: Any?
    @JvmField val d: Any?

    constructor(target: Any?, firstArg: Any?, opcode: Int, secondArg: Any?) {
        this.a = opcode
        this.b = target
        this.c = firstArg
        this.d = secondArg
    }

    /**
     * Fixes the selector at 10 and stores title in c and department in d, which is the reverse of
     * the parameter order.
     */
    constructor(target: PrechatFormFragment?, department: Channel.Department?, title: String?) {
       this.a = 10
        this.b = target
        this.c = title
        this.d = department
    }

    override fun run() {
        // Casts are nullable, so null values pass through to the target call, while a non-null
        // value of the wrong class throws ClassCastException here rather than at construction.
        when (this.a) {
            4 ->{
                TransportManager.f(this.b as TransportManager?, this.c as GaugeMetric?, this.d as ApplicationProcessState?)
            }
            5 ->{
                TransportManager.c(this.b as TransportManager?, this.c as TraceMetric?, this.d as ApplicationProcessState?)
            }
            6 ->{
                TransportManager.d(this.b as TransportManager?, this.c as NetworkRequestMetric?, this.d as ApplicationProcessState?)
            }
            7 ->{
                ConfigGetParameterHandler.a(this.b as BiConsumer<*, *>?, this.c as String?, this.d as ConfigContainer?)
            }
            3 ->{
                SessionManager.c(this.b as SessionManager?, this.c as Context?, this.d as PerfSession?)
            }
            8 ->{
                FacebookAttribution.a(this.b as FacebookAttribution?, c as ContentResolver?, this.d as WeakReference<*>?)
            }
            12 -> {
                MessagesImageViewHolder.N(this.b as MessagesImageViewHolder?, this.c as Ref.LongRef?, this.d as Message?)
            }
            11-> {
                MessagesImageViewHolder.P(this.b as MessagesImageViewHolder?, this.c as Message?, this.d as Ref.ObjectRef<*>?)
            }
            10 -> {
                // Passes d before c to restore the (fragment, department, title) order that the
                // dedicated constructor swapped when storing them.
                PrechatFormFragment.d(this.b as PrechatFormFragment?, this.d as Channel.Department?, this.c as String?)
            }
            9 -> {
                // Only the array's element class is checked at runtime; the Hashtable's type
                // arguments are erased, so mismatched keys or values surface later inside the
                // called code.
                ChatMessageHandler.a(this.b as Array<SalesIQChat>?, c as String?, this.d as Hashtable<String, Any>?)
            }
            2 ->{
                CrashlyticsCore.i(this.b as CrashlyticsCore?, c as Throwable?, this.d as Map<String?, String?>?)

            }
            0 -> {
                QueryInterceptorDatabase.g(
                    this.b as QueryInterceptorDatabase?,
                    this.c as String?,
                    this.d as Array<Any?>?
                )

            }
            1->{
                QueryInterceptorDatabase.d(
                    this.b as QueryInterceptorDatabase?,
                    this.c as String?,
                    this.d as MutableList<Any?>?
                )
            }

            else -> {
                // Reached for any selector without its own branch, such as 13 or a negative
                // number, so an unknown selector still makes a call instead of doing nothing.
                LiveChatUtil.d(this.b as SalesIQChat?, this.c as String?,
                    d as SalesIQChatListener?
                )
            }
        }
    }
}
