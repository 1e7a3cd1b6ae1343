// Stand-in for com.zoho.livechat.android.utils.LiveChatUtil (the chat SDK, not served here). Keeps the chats
// of this process in memory (the SDK keeps them in its database); every chat feature reads as off, since
// the SDK's init always fails here and no chat service is reachable.
package com.zoho.livechat.android.utils;

import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;
import androidx.appcompat.widget.Toolbar;

import com.zoho.livechat.android.VisitorChat;
import com.zoho.livechat.android.models.SalesIQChat;
import com.zoho.livechat.android.provider.MobilistenInitProvider;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class LiveChatUtil {

    private static final String TAG = "LiveChatUtil";
    private static final Map<String, SalesIQChat> CHATS = new LinkedHashMap<>();
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();
    private static final int CLOSED = 4;
    private static String currentChatId;
    private static boolean formContextStarted;

    private LiveChatUtil() {
    }

    /** Keeps a chat by its chat id; the SDK's database does this on a device. */
    public static synchronized void saveChat(SalesIQChat chat) {
        CHATS.put(chat.getChid(), chat);
    }

    public static void log(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    public static void log(Throwable throwable) {
        Log.e(TAG, String.valueOf(throwable), throwable);
    }

    public static synchronized void clearChats() {
        CHATS.clear();
    }

    public static synchronized SalesIQChat getChat(String chatId) {
        return chatId == null ? null : CHATS.get(chatId);
    }

    public static synchronized SalesIQChat getCall(String chatId) {
        SalesIQChat chat = getChat(chatId);
        return chat != null && chat.getType() == SalesIQChat.Type.Call ? chat : null;
    }

    public static synchronized SalesIQChat getChatFromConvID(String conversationId) {
        for (SalesIQChat chat : CHATS.values()) {
            if (conversationId != null && conversationId.equals(chat.getConvID())) return chat;
        }
        return null;
    }

    /** A chat found by its chat id, conversation id or acknowledgement key. */
    public static synchronized SalesIQChat getChatWithAnyId(String anyId) {
        SalesIQChat chat = getChat(anyId);
        if (chat == null) chat = getChatFromConvID(anyId);
        if (chat == null) {
            for (SalesIQChat candidate : CHATS.values()) {
                if (anyId != null && anyId.equals(candidate.getRchatid())) return candidate;
            }
        }
        return chat;
    }

    public static synchronized List<SalesIQChat> getAllChats(SalesIQChat.Type type) {
        List<SalesIQChat> chats = new ArrayList<>();
        for (SalesIQChat chat : CHATS.values()) {
            if (chat.getType() == type) chats.add(chat);
        }
        return chats;
    }

    public static List<String> getAllOpenChatIds() {
        return getAllOpenChatIds(null);
    }

    public static synchronized List<String> getAllOpenChatIds(SalesIQChat.Type type) {
        List<String> ids = new ArrayList<>();
        for (SalesIQChat chat : CHATS.values()) {
            if (chat.getStatus() != CLOSED && (type == null || chat.getType() == type)) ids.add(chat.getChid());
        }
        return ids;
    }

    public static synchronized List<String> getConnectedChatIds() {
        return getAllOpenChatIds(SalesIQChat.Type.Chat);
    }

    public static synchronized SalesIQChat getRecentChat() {
        SalesIQChat recent = null;
        for (SalesIQChat chat : CHATS.values()) {
            if (recent == null || chat.getLastmsgtime() > recent.getLastmsgtime()) recent = chat;
        }
        return recent;
    }

    public static VisitorChat getVisitorChatObject(SalesIQChat chat) {
        return chat == null ? null : new VisitorChat(chat.getChid(), chat.getConvID(), chat.getStatus(), chat.getAttenderName());
    }

    public static void setCurrentChatID(String chatId) {
        currentChatId = chatId;
    }

    public static boolean isFormContextStarted() {
        return formContextStarted;
    }

    public static void setFormContextStarted() {
        formContextStarted = true;
    }

    public static void setFormContextCompleted() {
        formContextStarted = false;
    }

    // No chat service here: the SDK is never enabled, so each chat feature reads as off.
    public static boolean isEnabled() { return false; }
    public static boolean isChatEnabled() { return false; }
    public static boolean isConversationEnabled() { return false; }
    public static boolean isArticlesEnabled() { return false; }
    public static boolean isReopenEnabled() { return false; }
    public static boolean isFileSharingEnabled() { return false; }
    public static boolean isVoiceMessageEnabled() { return false; }
    public static boolean isMultipleChatRestricted() { return false; }
    public static boolean isMultipleChatsDisabled() { return false; }
    public static boolean checkMultipleChatRestriction() { return false; }
    public static boolean isSDKDisabledWithOutsideBusinessHoursAndOffline() { return true; }
    public static boolean isTriggerChatAvailable() { return false; }
    public static boolean enableChatInOfflineMode() { return false; }
    public static boolean requireChatGDPRConsent() { return false; }
    public static boolean canAllowOpenChatActivityInOfflineState(SalesIQChat chat) { return false; }
    public static boolean isAnnonVisitorbyName(String name) { return name == null || name.startsWith("Visitor"); }
    public static Object getGoogleTranslateConsentConfig() { return null; }
    public static String getGoogleTranslateConsentPolicyUrl() { return null; }
    public static int getChatWaitingTime() { return 0; }

    // The visitor's ids and the portal's screen name come from the service: none here.
    public static String getAVUID() { return null; }
    public static String getCVUID() { return null; }
    public static String getSID() { return null; }
    public static String getAnnonID() { return null; }
    public static String getScreenName() { return null; }

    public static String getConversationTitle() {
        return application() == null ? null : application().getString(com.zoho.livechat.android.R.string.livechat_conversation_title);
    }

    public static String getFeedbackResponse(SalesIQChat chat, Application application) { return chat.getFeedback(); }
    public static String getRatingResponse(Application application, int rating) { return String.valueOf(rating); }
    public static String getThankingResponse(SalesIQChat chat, Application application) { return null; }

    public static String unescapeHtml(String text) {
        return text == null ? null : Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY).toString();
    }

    public static synchronized void deleteTriggerChat() {
        CHATS.values().removeIf(SalesIQChat::isTriggeredChat);
    }

    public static void updateAsyncDialogueIdsAndSCID(String chatId) {
    }

    public static void syncFormConfiguration(boolean isTriggeredChat) {
    }

    /** The form's configuration comes from the chat service, which can't be reached: onSynced never runs. */
    public static void syncFormConfiguration(boolean isTriggeredChat, Runnable onSynced) {
    }

    public static void triggerChatListener(String event, SalesIQChat chat) {
        log("Chat event " + event + (chat == null ? "" : " for " + chat.getChid()));
    }

    public static void submitTaskToExecutorServiceSafely(Runnable task) {
        try {
            EXECUTOR.submit(task);
        } catch (RuntimeException e) {
            log(e);
        }
    }

    public static void showToast(String message, int duration, Context context) {
        Toast.makeText(context, message, duration).show();
    }

    public static void hideKeyboard(View view) {
        if (view == null) return;
        InputMethodManager manager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void copyText(String text) {
        Application application = application();
        if (application == null) return;
        ClipboardManager clipboard = (ClipboardManager) application.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) clipboard.setPrimaryClip(ClipData.newPlainText("message", text));
    }

    public static void openUrl(String url) {
        Application application = application();
        if (application == null || url == null) return;
        application.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public static void applyFontForToolbarTitle(Toolbar toolbar) {
    }

    private static Application application() {
        return MobilistenInitProvider.application();
    }
}
