// Stand-in for com.zoho.livechat.android.models.SalesIQChat (the chat SDK, not served here): a chat or
// call as the SDK keeps it locally, with the fields that the chat code reads and sets.
package com.zoho.livechat.android.models;

import com.zoho.livechat.android.modules.messages.domain.entities.Message;
import com.zoho.livechat.android.modules.triggers.domain.entities.ActionType;

public class SalesIQChat {

    public enum Type { Chat, Call }

    public static class Media {
        public enum Status { INITIATED, INVITED, ACCEPTED, MISSED, CANCELLED, CONNECTED, ENDED }

        public enum UserType { VISITOR, OPERATOR }

        private String id;
        public String getId() { return id; }
        public void setId(String value) { id = value; }
    
        private String type;
        public String getType() { return type; }
        public void setType(String value) { type = value; }
    
        private Status status;
        public Status getStatus() { return status; }
        public void setStatus(Status value) { status = value; }
    
        private UserType initiatedBy;
        public UserType getInitiatedBy() { return initiatedBy; }
        public void setInitiatedBy(UserType value) { initiatedBy = value; }
    
        private UserType endedBy;
        public UserType getEndedBy() { return endedBy; }
        public void setEndedBy(UserType value) { endedBy = value; }
    
        private Long createdTime;
        public Long getCreatedTime() { return createdTime; }
        public void setCreatedTime(Long value) { createdTime = value; }
    
        private Long pickupTime;
        public Long getPickupTime() { return pickupTime; }
        public void setPickupTime(Long value) { pickupTime = value; }
    
        private Long connectedTime;
        public Long getConnectedTime() { return connectedTime; }
        public void setConnectedTime(Long value) { connectedTime = value; }
    
        private Long endTime;
        public Long getEndTime() { return endTime; }
        public void setEndTime(Long value) { endTime = value; }
    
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
        public void setActionType(ActionType value) { actionType = value; }
    
        private Long delay;
        public Long getDelay() { return delay; }
        public void setDelay(Long value) { delay = value; }
    
        private String encryptedObject;
        public String getEncryptedObject() { return encryptedObject; }
        public void setEncryptedObject(String value) { encryptedObject = value; }
    
        private String params;
        public String getParams() { return params; }
        public void setParams(String value) { params = value; }
    
        private String vtsParams;
        public String getVtsParams() { return vtsParams; }
        public void setVtsParams(String value) { vtsParams = value; }
    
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
    public void setConvID(String value) { convID = value; }

    private String chid;
    public String getChid() { return chid; }
    public void setChid(String value) { chid = value; }

    private String rchatid;
    public String getRchatid() { return rchatid; }
    public void setRchatid(String value) { rchatid = value; }

    private String visitorid;
    public String getVisitorid() { return visitorid; }
    public void setVisitorid(String value) { visitorid = value; }

    private String visitid;
    public String getVisitid() { return visitid; }
    public void setVisitid(String value) { visitid = value; }

    private int status;
    public int getStatus() { return status; }
    public void setStatus(int value) { status = value; }

    private Type type;
    public Type getType() { return type; }
    public void setType(Type value) { type = value; }

    private TriggerData triggerData;
    public TriggerData getTriggerData() { return triggerData; }
    public void setTriggerData(TriggerData value) { triggerData = value; }

    private String deptid;
    public String getDeptid() { return deptid; }
    public void setDeptid(String value) { deptid = value; }

    private String departmentName;
    public String getDepartmentName() { return departmentName; }
    public void setDepartmentName(String value) { departmentName = value; }

    private String attenderid;
    public String getAttenderid() { return attenderid; }
    public void setAttenderid(String value) { attenderid = value; }

    private String attenderName;
    public String getAttenderName() { return attenderName; }
    public void setAttenderName(String value) { attenderName = value; }

    private String attenderEmail;
    public String getAttenderEmail() { return attenderEmail; }
    public void setAttenderEmail(String value) { attenderEmail = value; }

    private boolean isBotAttender;
    public boolean isBotAttender() { return isBotAttender; }
    public void setBotAttender(boolean value) { isBotAttender = value; }

    private boolean isTriggeredChat;
    public boolean isTriggeredChat() { return isTriggeredChat; }
    public void setTriggeredChat(boolean value) { isTriggeredChat = value; }

    private boolean isCallEnabledForAttender;
    public boolean isCallEnabledForAttender() { return isCallEnabledForAttender; }
    public void setCallEnabledForAttender(boolean value) { isCallEnabledForAttender = value; }

    private int queuePosition;
    public int getQueuePosition() { return queuePosition; }
    public void setQueuePosition(int value) { queuePosition = value; }

    private boolean canShowQueue;
    public boolean isCanShowQueue() { return canShowQueue; }
    public void setCanShowQueue(boolean value) { canShowQueue = value; }
    public boolean canShowQueue() { return canShowQueue; }

    private long timerStartTime;
    public long getTimerStartTime() { return timerStartTime; }
    public void setTimerStartTime(long value) { timerStartTime = value; }

    private long timerEndTime;
    public long getTimerEndTime() { return timerEndTime; }
    public void setTimerEndTime(long value) { timerEndTime = value; }

    private long waitingTimerStartTime;
    public long getWaitingTimerStartTime() { return waitingTimerStartTime; }
    public void setWaitingTimerStartTime(long value) { waitingTimerStartTime = value; }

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
    public void setRating(Integer value) { rating = value; }

    private String feedback;
    public String getFeedback() { return feedback; }
    public void setFeedback(String value) { feedback = value; }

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
