// Stand-in for com.zoho.salesiqembed.ZohoSalesIQ (Zoho SalesIQ Mobilisten SDK, not served here).
// No chat service is reached from here, so init always reports onInitError; the launcher, visitor
// and chat settings are only kept in memory, and no chat opens.
package com.zoho.salesiqembed;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.zoho.commons.InitConfig;
import com.zoho.livechat.android.listeners.InitListener;

public class ZohoSalesIQ {

    public static final int INVALID_KEYS = 1;
    public static final int SERVICE_UNREACHABLE = 2;

    private static Application application;

    private ZohoSalesIQ() {
    }

    /** The application that init was given, or null before init. */
    public static synchronized Application getApplication() {
        return application;
    }

    /** Reports on the main thread: placeholder keys are refused, and no service can check the others. */
    public static void init(Application application, String appKey, String accessKey, InitConfig initConfig, InitListener listener) {
        synchronized (ZohoSalesIQ.class) {
            ZohoSalesIQ.application = application;
        }
        boolean placeholder = appKey == null || accessKey == null || appKey.isEmpty() || accessKey.isEmpty()
                || appKey.startsWith("YOUR_") || accessKey.startsWith("YOUR_");
        new Handler(Looper.getMainLooper()).post(() -> {
            if (placeholder) {
                listener.onInitError(INVALID_KEYS, "The app key and access key are not SalesIQ keys.");
            } else {
                listener.onInitError(SERVICE_UNREACHABLE, "No SalesIQ service is reachable from here.");
            }
        });
    }

    /** Who handles a tap on a chat notification: the SDK, or the app. */
    public enum ActionSource { SDK, APP }

    public static class Launcher {

        public enum VisibilityMode { ALWAYS, NEVER, WHEN_ACTIVE_CHAT }

        private static VisibilityMode mode = VisibilityMode.ALWAYS;

        public static synchronized void show(VisibilityMode visibilityMode) {
            mode = visibilityMode;
        }
    }

    public static class Visitor {

        private static String name;
        private static String email;

        public static synchronized void setName(String visitorName) {
            name = visitorName;
        }

        public static synchronized void setEmail(String visitorEmail) {
            email = visitorEmail;
        }
    }

    /** The SDK's theme for its screens; the app sets none, so the framework's default. */
    public static int getStyleForCurrentThemeMode() {
        return android.R.style.Theme_DeviceDefault_Light;
    }

    /** Page tracking; the page's title is the shown activity's. */
    public static class Tracking {
        public static String getPageTitle(android.app.Activity activity) {
            return activity == null || activity.getTitle() == null ? null : activity.getTitle().toString();
        }
    }

    public static class Chat {

        private static String language;
        private static final java.util.List<String> departments = new java.util.ArrayList<>();

        /** The departments the app set for new chats; the app sets none. */
        public static synchronized java.util.List<String> getDepts() {
            return new java.util.ArrayList<>(departments);
        }

        public static synchronized void setLanguage(String languageCode) {
            language = languageCode;
        }

        /** No chat service here: nothing opens. */
        public static void show() {
        }
    }
}
