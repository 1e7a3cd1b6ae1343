// Stand-in for io.customer.messagingpush.provider.FCMTokenProviderImpl (Customer.io push for FCM, not
// served here): the member that app/listeners/TaskCompleteListener calls when an FCM token task completes.
package io.customer.messagingpush.provider;

import com.google.android.gms.tasks.Task;

import kotlin.jvm.functions.Function1;

public class FCMTokenProviderImpl {

    /** Hands the task's token to the callback, or null when the task failed. */
    public static void a(FCMTokenProviderImpl provider, Function1 onToken, Task task) {
        onToken.invoke(task.isSuccessful() ? task.getResult() : null);
    }
}
