// Stand-in for com.zoho.livechat.android.SIQDepartment (the chat SDK, not served here): a department as the
// SDK's public API reports it.
package com.zoho.livechat.android;

import com.zoho.livechat.android.modules.conversations.models.CommunicationMode;

public class SIQDepartment {

    private final String id;
    private final String name;
    private final boolean available;
    private final String displayName;
    private final boolean engaged;
    private final long queueSize;
    private final long currentQueueSize;
    private final CommunicationMode communicationMode;

    public SIQDepartment(String id, String name, CommunicationMode communicationMode) {
        this(id, name, false, null, false, -1L, -1L, communicationMode);
    }

    public SIQDepartment(String id, String name, boolean available, String displayName, boolean engaged, long queueSize,
            long currentQueueSize, CommunicationMode communicationMode) {
        this.id = id;
        this.name = name;
        this.available = available;
        this.displayName = displayName;
        this.engaged = engaged;
        this.queueSize = queueSize;
        this.currentQueueSize = currentQueueSize;
        this.communicationMode = communicationMode;
    }

    public String getId() { return id; }
    public String getName() { return name; }
    public boolean isAvailable() { return available; }
    public String getDisplayName() { return displayName; }
    public boolean isEngaged() { return engaged; }
    public long getQueueSize() { return queueSize; }
    public long getCurrentQueueSize() { return currentQueueSize; }
    public CommunicationMode getCommunicationMode() { return communicationMode; }
}
