/*
 * Defers one of five context-taking startup calls so it can be handed to anything that accepts a
 * Runnable, with kind choosing the call when run executes.
 */
package androidx.profileinstaller;

import android.content.Context;

import com.zoho.livechat.android.ZohoLiveChat;
import com.zoho.livechat.android.config.DeviceConfig;
import com.zoho.livechat.android.image.MobilistenImageUtil;

// Runs one of several context-based startup tasks, selected by "kind".
public final class StartupTaskRunnable implements Runnable {
    public final int kind;
    public final Context context;

    /**
     * Arguments come context first and kind second, the reverse of the field order.
     */
    public StartupTaskRunnable(Context context2, int i) {
        this.kind = i;
        this.context = context2;
    }

    @Override
    public final void run() {
        int i = this.kind;
        Context context2 = this.context;
        // Kinds 0 to 3 map to fixed calls; any other value, negative ones included, runs the
        // DeviceConfig call.
        switch (i) {
            case 0:
                ProfileInstallerInitializer.b(context2);
                return;
            case 1:
                ProfileInstallerInitializer.a(context2);
                return;
            case 2:
                ZohoLiveChat.c(context2);
                return;
            case 3:
                MobilistenImageUtil.a(context2);
                return;
            default:
                DeviceConfig.a(context2);
                return;
        }
    }
}
