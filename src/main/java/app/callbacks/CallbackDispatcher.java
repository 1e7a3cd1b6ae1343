/*
 * Adapts one delegate object to many callback interfaces, so a single class can be registered for
 * Tasks continuations, Firebase deferred handlers, transport critical sections, view and canvas
 * callbacks, Branch init and chat UI events. The constructor fixes a delegate and a kind. Each
 * callback method casts the delegate to the type its target needs and forwards the callback's own
 * arguments to that target. Methods with several targets choose by kind and send any unmatched
 * kind to their default branch, while single-target methods ignore kind. A delegate whose type
 * does not fit the chosen branch fails with ClassCastException when the callback fires.
 */
package app.callbacks;

import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultCallback;
import androidx.constraintlayout.core.state.Interpolator;
import androidx.constraintlayout.core.state.Transition;
import androidx.core.view.accessibility.AccessibilityViewCommand;
import androidx.core.view.inputmethod.InputConnectionCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;

import com.dorvivia.fynch.ui.myprofile.MyProfileFragment;
import com.dorvivia.fynch.ui.transactions.TransactionFragment;
import com.github.dewinjm.monthyearpicker.MonthYearPickerDialog;
import com.google.android.datatransport.Transformer;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.canvas.CanvasCompat;
import com.google.android.material.carousel.MaskableFrameLayout;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.firebase.appcheck.AppCheckToken;
import com.google.firebase.appcheck.debug.internal.DebugAppCheckProvider;
import com.google.firebase.appcheck.internal.DefaultFirebaseAppCheck;
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy;
import com.google.firebase.crashlytics.internal.CrashlyticsRemoteConfigListener;
import com.google.firebase.crashlytics.internal.RemoteConfigDeferredProxy;
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator;
import com.google.firebase.crashlytics.internal.common.Utils;
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorker;
import com.google.firebase.database.android.AndroidAppCheckTokenProvider;
import com.google.firebase.database.android.AndroidAuthTokenProvider;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.google.firebase.sessions.EventGDTLogger;
import com.google.firebase.sessions.SessionEvent;
import com.zoho.livechat.android.config.DeviceConfig;
import com.zoho.livechat.android.modules.conversations.data.local.entities.WaitingChatDetails;
import com.zoho.livechat.android.modules.triggers.ui.TriggersHelper;

import io.branch.referral.Branch;
import io.branch.referral.BranchError;
import io.branch.referral.TrackingController;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;

import okhttp3.Call;
import okhttp3.EventListener;
import okhttp3.internal.Util;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Callback implementation that performs the action selected by kind.
 */
public final class CallbackDispatcher implements EventListener.Factory,
        SuccessContinuation, Interpolator,
        InputConnectionCompat.OnCommitContentListener,
        MonthYearPickerDialog.OnDateSetListener, ActivityResultCallback,
        SynchronizationGuard.CriticalSection, AccessibilityViewCommand,
        MaterialShapeDrawable.OnCornerSizeChangeListener,
        CanvasCompat.CanvasOperation,
        Continuation,
        Deferred.DeferredHandler,
        Transformer,
        DeviceConfig.ChatUIListener,
        Branch.BranchReferralInitListener {

    /**
     * Picks the target inside methods that serve several callbacks; one number can lead to
     * different targets in different methods, for example 5 reaches cleanUp in execute but the
     * default branch in then.
     */
    public final int kind;
    /**
     * Stored as Object because its required type depends on the method and kind; it is cast at
     * each call.
     */
    public final Object delegate;

    /**
     * Takes the delegate before the kind, the reverse of the other dispatchers here, which take
     * kind first.
     */
    public CallbackDispatcher(Object delegate, int kind) {
        this.kind = kind;
        this.delegate = delegate;
    }

    /**
     * Runs with the previous task's successful result t and returns the task that continues the
     * chain. Kind 13 expects a DebugAppCheckProvider and a String, and kind 14 a
     * DefaultFirebaseAppCheck and an AppCheckToken; every other kind expects a FetchResponse
     * delegate and a ConfigContainer result.
     */
    @SuppressWarnings("unchecked")
    @Override
    public final Task then(Object t) {
        return switch (kind) {
            case 13 ->
                    DebugAppCheckProvider.a((DebugAppCheckProvider) delegate, (String) t);
            case 14 ->
                    DefaultFirebaseAppCheck.c((DefaultFirebaseAppCheck) delegate, (AppCheckToken) t);
            default ->
                    ConfigFetchHandler.b((ConfigFetchHandler.FetchResponse) delegate, (ConfigContainer) t);
        };
    }

    /**
     * Overloads then by argument type: this one receives the finished task itself, whether it
     * succeeded or not. Checked exceptions from the targets are not caught here.
     */
    @Override
    public final Object then(Task task) throws InterruptedException, ExecutionException, JSONException {
        return switch (kind) {
            case 17 ->
                    SessionReportingCoordinator.b((SessionReportingCoordinator) delegate, task);
            // Here the delegate is a CountDownLatch, handed to the helper together with the task.
            case 18 -> Utils.a((CountDownLatch) delegate, task);
            case 19 -> CrashlyticsWorker.d((Runnable) delegate, task);
            case 20 -> CrashlyticsWorker.e((SuccessContinuation) delegate, task);
            // Any kind other than 17 to 20 treats the delegate as a second Task passed alongside
            // the finished one.
            default -> FirebaseRemoteConfig.e((Task) delegate, task);
        };
    }

    /**
     * Builds a listener for each new call from the one stored EventListener; kind plays no part.
     */
    @Override
    public final EventListener create(Call call) {
        return Util.a((EventListener) delegate, call);
    }

    /**
     * The input must be a SessionEvent; kind is ignored.
     */
    @Override
    public final Object apply(Object obj) {
        return EventGDTLogger.a((EventGDTLogger) delegate, (SessionEvent) obj);
    }

    /**
     * Runs inside the synchronization guard, and its return value becomes the guarded call's
     * result.
     */
    @Override
    public final Object execute() {
        return switch (kind) {
            case 7 -> Uploader.c((Uploader) delegate);
            // Kinds 6 and 5 call the store's own methods on the delegate rather than a static
            // helper.
            case 6 -> ((ClientHealthMetricsStore) delegate).loadClientMetrics();
            case 5 -> ((EventStore) delegate).cleanUp();
            default -> WorkInitializer.a((WorkInitializer) delegate);
        };
    }

    /**
     * The JSON and the error are forwarded unchanged, and kind is ignored.
     */
    @SuppressWarnings("deprecation")
    @Override
    public final void onInitFinished(JSONObject json, BranchError error) {

        TrackingController.a(
                (Branch.TrackingStateCallback) delegate,
                json, error);
    }

    /**
     * Here the delegate is a String, passed along with each progress value.
     */
    @Override
    public final float getInterpolation(float progress) {
        return Transition.d(
                (String) delegate, progress);
    }

    /**
     * The boolean returned tells the input connection whether the committed content was handled.
     */
    @Override
    public final boolean onCommitContent(InputContentInfoCompat inputContentInfo,
                                         int flags, Bundle opts) {
        return InputConnectionCompat.a(
                (View) delegate, inputContentInfo,
                flags, opts);
    }

    @Override
    public final void onDateSet(int year, int month) {
        TransactionFragment.onMonthSelected(
                (TransactionFragment) delegate, year, month);
    }

    /**
     * The result must be a Uri; a null result passes the cast and reaches the fragment as null.
     */
    @Override
    public final void onActivityResult(Object result) {
        MyProfileFragment.handlePickedImage(
                (MyProfileFragment) delegate,
                (Uri) result);
    }

    /**
     * Kind 16 casts the delegate to the remote config listener, not to the proxy whose helper it
     * calls; unmatched kinds go to the auth token provider.
     */
    @Override
    public final void handle(Provider provider) {
        switch (kind) {
            case 21 ->
                    AndroidAppCheckTokenProvider.b((AndroidAppCheckTokenProvider) delegate, provider);
            case 15 ->
                    CrashlyticsNativeComponentDeferredProxy.b((CrashlyticsNativeComponentDeferredProxy) delegate, provider);
            case 16 ->
                    RemoteConfigDeferredProxy.a((CrashlyticsRemoteConfigListener) delegate, provider);
            default -> AndroidAuthTokenProvider.d((AndroidAuthTokenProvider) delegate, provider);
        }
    }

    /**
     * Returns the helper's result as whether the accessibility action was performed.
     */
    @Override
    public final boolean perform(View view, CommandArguments arguments) {
        return BottomSheetDragHandleView.a(
                (BottomSheetDragHandleView) delegate,
                view, arguments);
    }

    @Override
    public final void onCornerSizeChange(float cornerSize) {
        MaterialButton.b(
                (MaterialButton) delegate,
                cornerSize);
    }

    /**
     * Kind 11 draws through the carousel frame layout; any other kind draws through the navigation
     * view.
     */
    @Override
    public final void run(Canvas canvas) {
        switch (kind) {
            case 11 -> MaskableFrameLayout.b(
                    (MaskableFrameLayout) delegate, canvas);
            default -> NavigationView.b((NavigationView) delegate, canvas);
        }
    }

    /**
     * Forwards the chat UI open flag with the stored waiting chat details; kind is ignored.
     */
    @Override
    public final void onChatUIOpened(boolean chatUIOpened) {
        TriggersHelper.a((WaitingChatDetails) delegate, chatUIOpened);
    }
}
