// Stand-in for com.zoho.livechat.android.models.SalesIQChat (the chat SDK, not served here): a chat or
// call as the SDK keeps it locally, with the fields that the chat code reads and sets.
package com.zoho.livechat.android.models;

import com.zoho.livechat.android.modules.messages.domain.entities.Message;
import com.zoho.livechat.android.modules.triggers.domain.entities.ActionType;

/**
 * Holds one local chat or call record. The constructor sets the ids, the last message time, the
 * status and the type, and every other field starts at its Java default of null, 0 or false.
 * Fields with no setter, such as the attender fields, rating, feedback, trigger data and
 * isTriggeredChat, stay at that default here. isCanShowQueue and canShowQueue read the same field.
 * The no-argument constructor of Extras.Call leaves all three of its values null, and only its
 * picture can change later.
 */
public class SalesIQChat {

    public enum Type { Chat, Call }

    /**
     * Media, like TriggerData, has no constructor or setters here, so every getter of one made in
     * this stub gives null.
     */
    public static class Media {
        public enum Status { INITIATED, INVITED, ACCEPTED, MISSED, CANCELLED, CONNECTED, ENDED }

        public enum UserType { VISITOR, OPERATOR }

        private String id;
        public String getId() { return id; }
    
        private String type;
        public String getType() { return type; }
    
        private Status status;
        public Status getStatus() { return status; }
    
        private UserType initiatedBy;
        public UserType getInitiatedBy() { return initiatedBy; }
    
        private UserType endedBy;
        public UserType getEndedBy() { return endedBy; }
    
        private Long createdTime;
        public Long getCreatedTime() { return createdTime; }
    
        private Long pickupTime;
        public Long getPickupTime() { return pickupTime; }
    
        private Long connectedTime;
        public Long getConnectedTime() { return connectedTime; }
    
        private Long endTime;
        public Long getEndTime() { return endTime; }
    
    }

    public static class Extras {
        public static class Call {
            private final String name;
            private final String additionalInfo;
            private String encodedDisplayPicture;

            public Call() {
                this(null, null, null);
            }

            public Call(String name, String additionalInfo, String encodedDisplayPicture) {
                this.name = name;
                this.additionalInfo = additionalInfo;
                this.encodedDisplayPicture = encodedDisplayPicture;
            }

            public String getName() { return name; }
            public String getAdditionalInfo() { return additionalInfo; }
            public String getEncodedDisplayPicture() { return encodedDisplayPicture; }
            public void setEncodedDisplayPicture(String value) { encodedDisplayPicture = value; }
        }

        private final Call call;

        public Extras(Call call) {
            this.call = call;
        }

        public Call getCall() { return call; }
    }

    /** The trigger that started a triggered chat. */
    public static class TriggerData {
        private ActionType actionType;
        public ActionType getActionType() { return actionType; }
    
        private Long delay;
        public Long getDelay() { return delay; }
    
        private String encryptedObject;
        public String getEncryptedObject() { return encryptedObject; }
    
        private String params;
        public String getParams() { return params; }
    
        private String vtsParams;
        public String getVtsParams() { return vtsParams; }
    
    }

    public SalesIQChat(String convID, String chid, String rchatid, long lastmsgtime, int status, Type type) {
        this.convID = convID;
        this.chid = chid;
        this.rchatid = rchatid;
        this.lastmsgtime = lastmsgtime;
        this.status = status;
        this.type = type;
    }

    private String convID;
    public String getConvID() { return convID; }

    private String chid;
    public String getChid() { return chid; }
    public void setChid(String value) { chid = value; }

    private String rchatid;
    public String getRchatid() { return rchatid; }

    private String visitorid;
    public String getVisitorid() { return visitorid; }

    private String visitid;
    public String getVisitid() { return visitid; }

    private int status;
    public int getStatus() { return status; }

    private Type type;
    public Type getType() { return type; }

    private TriggerData triggerData;
    public TriggerData getTriggerData() { return triggerData; }

    private String deptid;
    public String getDeptid() { return deptid; }
    public void setDeptid(String value) { deptid = value; }

    private String departmentName;
    public String getDepartmentName() { return departmentName; }
    public void setDepartmentName(String value) { departmentName = value; }

    private String attenderid;
    public String getAttenderid() { return attenderid; }

    private String attenderName;
    public String getAttenderName() { return attenderName; }

    private String attenderEmail;
    public String getAttenderEmail() { return attenderEmail; }

    private boolean isBotAttender;
    public boolean isBotAttender() { return isBotAttender; }

    private boolean isTriggeredChat;
    public boolean isTriggeredChat() { return isTriggeredChat; }

    private boolean isCallEnabledForAttender;
    public boolean isCallEnabledForAttender() { return isCallEnabledForAttender; }

    private int queuePosition;
    public int getQueuePosition() { return queuePosition; }
    public void setQueuePosition(int value) { queuePosition = value; }

    private boolean canShowQueue;
    public boolean isCanShowQueue() { return canShowQueue; }
    public boolean canShowQueue() { return canShowQueue; }

    private long timerStartTime;
    public long getTimerStartTime() { return timerStartTime; }
    public void setTimerStartTime(long value) { timerStartTime = value; }

    private long timerEndTime;
    public long getTimerEndTime() { return timerEndTime; }
    public void setTimerEndTime(long value) { timerEndTime = value; }

    private long waitingTimerStartTime;
    public long getWaitingTimerStartTime() { return waitingTimerStartTime; }

    private Long chatLastInitiatedTime;
    public Long getChatLastInitiatedTime() { return chatLastInitiatedTime; }
    public void setChatLastInitiatedTime(Long value) { chatLastInitiatedTime = value; }

    private long lastmsgtime;
    public long getLastmsgtime() { return lastmsgtime; }
    public void setLastmsgtime(long value) { lastmsgtime = value; }

    private String question;
    public String getQuestion() { return question; }
    public void setQuestion(String value) { question = value; }

    private Integer rating;
    public Integer getRating() { return rating; }

    private String feedback;
    public String getFeedback() { return feedback; }

    private Media media;
    public Media getMedia() { return media; }
    public void setMedia(Media value) { media = value; }

    private Extras extras;
    public Extras getExtras() { return extras; }
    public void setExtras(Extras value) { extras = value; }

    private Message lastMessage;
    public Message getLastMessage() { return lastMessage; }
    public void setLastMessage(Message value) { lastMessage = value; }

    private int unreadCount;
    public int getUnreadCount() { return unreadCount; }
    public void setUnreadCount(int value) { unreadCount = value; }

    private String draft;
    public String getDraft() { return draft; }
    public void setDraft(String value) { draft = value; }

}
