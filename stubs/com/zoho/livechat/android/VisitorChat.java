// Stand-in for com.zoho.livechat.android.VisitorChat (the chat SDK, not served here): a chat as the SDK's
// public API reports it to the app.
package com.zoho.livechat.android;

public class VisitorChat {

    private final String chatID;
    private final String conversationId;
    private final int status;
    private final String attenderName;

    public VisitorChat(String chatID, String conversationId, int status, String attenderName) {
        this.chatID = chatID;
        this.conversationId = conversationId;
        this.status = status;
        this.attenderName = attenderName;
    }

    public String getChatID() { return chatID; }
    public String getChid() { return chatID; }
    public String getConversationId() { return conversationId; }
    public int getStatus() { return status; }
    public String getAttenderName() { return attenderName; }
}
