/*
 * Implements Kotlin's Function1 once and reuses it for twenty-six unrelated one-argument
 * callbacks, with the kind given at construction choosing both the target call and the cast
 * applied to the incoming value. No state except kind is kept, so one instance can be shared and
 * invoked any number of times. invoke returns exactly what the selected static call returns,
 * without wrapping or conversion.
 */
package androidx.savedstate.serialization;

import androidx.fragment.app.Fragment;

import com.dorvivia.fynch.ui.transactions.TransactionFragment;
import com.zoho.livechat.android.api.CloseChat;
import com.zoho.livechat.android.api.GetWmsIdDetails;
import com.zoho.livechat.android.api.MissedVisitor;
import com.zoho.livechat.android.api.PredictMessageStatus;
import com.zoho.livechat.android.modules.common.ui.result.entities.SalesIQError;
import com.zoho.livechat.android.modules.conversations.ui.fragments.PrechatFormFragment;
import com.zoho.livechat.android.operation.SalesIQApplicationManager;
import com.zoho.livechat.android.ui.adapters.viewholder.MessagesWidgetSliderViewHolder;
import com.zoho.livechat.android.utils.GetConversationsUtil;
import com.zoho.livechat.android.utils.LDPEXUtil;

import java.util.List;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.time.InstantKt;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.ExecutorCoroutineDispatcher;
import kotlinx.coroutines.debug.internal.DebugProbesImpl;
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;

// Shared one-argument function; "kind" selects which function is applied.
public final class SerializationFunction implements Function1 {
    public final int kind;

    /**
     * Any int is accepted; values above 24 or below 0 reach the default branch rather than
     * failing.
     */
    public SerializationFunction(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj) {
        // The incoming value must match the cast of the chosen branch; for example, kind 9 needs a
        // Float, and passing a Boolean there throws ClassCastException.
        switch (this.kind) {
            case 0:
                return SavedStateConfig_androidKt.a((List) obj);
            case 1:
                return TransactionFragment.ignoreString((String) obj);
            case 2:
                return CloseChat.a((Boolean) obj);
            case 3:
                return GetWmsIdDetails.a((Boolean) obj);
            case 4:
                return MissedVisitor.b((Boolean) obj);
            case 5:
                return MissedVisitor.a((Boolean) obj);
            case 6:
                return PredictMessageStatus.a((Boolean) obj);
            case 7:
                // The cast is to the base Fragment type, so any Fragment passes this branch's
                // cast.
                return PrechatFormFragment.D((Fragment) obj);
            case 8:
                // Kind 8 is the only branch that casts its argument to SalesIQError.
                return SalesIQApplicationManager.f((SalesIQError) obj);
            case 9:
                // Kinds 9, 10 and 11 all take a Float but route to three different methods of the
                // same view holder.
                return MessagesWidgetSliderViewHolder.N((Float) obj);
            case 10:
                return MessagesWidgetSliderViewHolder.R((Float) obj);
            case 11:
                return MessagesWidgetSliderViewHolder.P((Float) obj);
            case 12:
                // Kind 12 is the only branch that passes its argument on uncast.
                return GetConversationsUtil.a(obj);
            case 13:
                return LDPEXUtil.b((Boolean) obj);
            case 14:
                return LDPEXUtil.a((Boolean) obj);
            case 15:
                // Kinds 15 through 20 each take a Character and differ only in which InstantKt
                // method receives it.
                return InstantKt.f((Character) obj);
            case 16:
                return InstantKt.e((Character) obj);
            case 17:
                return InstantKt.a((Character) obj);
            case 18:
                return InstantKt.d((Character) obj);
            case 19:
                return InstantKt.c((Character) obj);
            case 20:
                return InstantKt.b((Character) obj);
            case 21:
                CoroutineDispatcher.Key coroutineDispatcher = null;
                return coroutineDispatcher.a((CoroutineContext.Element) obj);
            case 22:
                ExecutorCoroutineDispatcher.Key executorCoroutineDispatcher = null;
                return executorCoroutineDispatcher.a((CoroutineContext.Element) obj);
            case 23:
                // The argument must already be a DebugProbesImpl.CoroutineOwner; a plain coroutine
                // object fails the cast.
                return DebugProbesImpl.b((DebugProbesImpl.CoroutineOwner) obj);
            case 24:
                return SerialDescriptorsKt.a((ClassSerialDescriptorBuilder) obj);
            // Covers kind 25 and every value outside 0 to 24, all cast to
            // ClassSerialDescriptorBuilder like kind 24.
            default:
                return SerialDescriptorsKt.b((ClassSerialDescriptorBuilder) obj);
        }
    }
}
