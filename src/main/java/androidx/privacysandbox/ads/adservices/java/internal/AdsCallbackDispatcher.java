/*
 * Packs an integer selector and two untyped objects into one instance that can serve as several
 * callback types: a future resolver, a synchronization critical section, a Task continuation, a
 * chat click listener and a chat UI listener. Each callback casts target and argument to the types
 * its branch expects. It then forwards them, plus any value the callback itself receives, to a
 * static helper and returns that helper's result. Only execute, onChatUIOpened and then read kind,
 * while attachCompleter and onChatClicked ignore it.
 */
package androidx.privacysandbox.ads.adservices.java.internal;

import android.view.ViewGroup;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.google.firebase.remoteconfig.internal.ConfigRealtimeHttpClient;
import com.zoho.livechat.android.config.DeviceConfig;
import com.zoho.livechat.android.models.SalesIQChat;
import com.zoho.livechat.android.modules.conversations.data.local.entities.Bot;
import com.zoho.livechat.android.modules.conversations.data.local.entities.WaitingChatDetails;
import com.zoho.livechat.android.ui.adapters.ConversationAdapter;
import com.zoho.livechat.android.ui.fragments.ConversationFragment;
import com.zoho.salesiqembed.android.tracking.UTSUtil;

import java.util.Date;
import java.util.HashMap;

import kotlinx.coroutines.Deferred;

// Shared callback implementation; "kind" selects which target/argument pair a callback forwards to.
public final class AdsCallbackDispatcher implements CallbackToFutureAdapter.Resolver, SynchronizationGuard.CriticalSection, Continuation, ConversationFragment.ConversationClickListener, DeviceConfig.ChatUIListener {
    /**
     * Fixed at construction; its meaning depends on which callback is invoked, so the same value
     * is read differently by execute, onChatUIOpened and then.
     */
    public final int kind;
    public final Object target;
    public final Object argument;

    /**
     * Stores the three values without checks; a kind that does not match the stored objects only
     * fails later, as a ClassCastException inside the callback.
     */
    public AdsCallbackDispatcher(int i, Object obj, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        // The target must be a Deferred; the completer supplied by the future adapter is passed
        // through with the stored argument.
        return CoroutineAdapterKt.a((Deferred) this.target, this.argument, completer);
    }

    @Override
    public Object execute() {
        switch (this.kind) {
            case 1:
                // Only kind 1 treats the argument as an Iterable; every other value, 0 included,
                // takes the HashMap branch.
                return Uploader.e((Uploader) this.target, (Iterable) this.argument);
            default:
                return Uploader.h((Uploader) this.target, (HashMap) this.argument);
        }
    }

    @Override
    public void onChatClicked(SalesIQChat salesIQChat) {
        ConversationAdapter.b((ConversationAdapter) this.target, (ViewGroup) this.argument, salesIQChat);
    }

    @Override
    public void onChatUIOpened(boolean z) {
        switch (this.kind) {
            case 7:
                // Kind 7 expects the argument to be a Bot; any other kind expects a String in the
                // same slot.
                UTSUtil.f((WaitingChatDetails) this.target, (Bot) this.argument, z);
                return;
            default:
                UTSUtil.d((WaitingChatDetails) this.target, (String) this.argument, z);
                return;
        }
    }

    @Override
    public Object then(Task task) {
        switch (this.kind) {
            case 3:
                return ConfigFetchHandler.c((ConfigFetchHandler) this.target, (Date) this.argument, task);
            case 4:
                return ConfigFetchHandler.d((ConfigFetchHandler) this.target, (HashMap) this.argument, task);
            default:
                // Any kind other than 3 or 4 lands here with the stored argument itself a Task, so
                // this branch receives two tasks: the stored one and the one just completed.
                return ConfigRealtimeHttpClient.a((ConfigRealtimeHttpClient) this.target, (Task) this.argument, task);
        }
    }
}
