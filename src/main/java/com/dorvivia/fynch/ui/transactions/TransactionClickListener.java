/*
 * A single click listener serves two unrelated views: a transaction row and a chat attachment.
 * Each constructor fixes kind and fills the five untyped slots with its own arguments. On a click,
 * onClick casts the slots back and forwards them, together with the clicked view, to the static
 * handler for that kind.
 */
package com.dorvivia.fynch.ui.transactions;

import android.view.View;

import com.zoho.livechat.android.models.SalesIQChat;
import com.zoho.livechat.android.modules.messages.domain.entities.Message;
import com.zoho.livechat.android.ui.adapters.viewholder.MessagesAttachmentViewHolder;

import okhttp3.HttpUrl;

public final class TransactionClickListener implements View.OnClickListener {
    /**
     * Set only by the constructors: 0 for the transaction row and 1 for the attachment view.
     * onClick treats any value other than 0 as the attachment case.
     */
    public final int kind;
    public final Object owner;
    public final Object subject;
    public final Object link;
    public final Object extra;
    public final Object payload;

    public TransactionClickListener(TransactionAdapter owner, String subject, String link, TransactionAdapter.TransactionViewHolder extra, String payload) {
        this.kind = 0;
        this.owner = owner;
        this.subject = subject;
        this.link = link;
        this.extra = extra;
        this.payload = payload;
    }

    public TransactionClickListener(MessagesAttachmentViewHolder owner, Message subject, HttpUrl.Builder link, Message.Attachment payload, SalesIQChat extra) {
        this.kind = 1;
        this.owner = owner;
        this.subject = subject;
        this.link = link;
        this.payload = payload;
        this.extra = extra;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        switch (this.kind) {
            case 0:
                TransactionAdapter.selectObjectiveAndConfirm((TransactionAdapter) owner, (String) subject, (String) link, (TransactionAdapter.TransactionViewHolder) this.extra, (String) payload, v);
                return;
            default:
                // The slot names follow the first constructor, so in this branch payload holds the
                // attachment and extra holds the chat.
                Message.Attachment attachment = (Message.Attachment) this.payload;
                MessagesAttachmentViewHolder.Q((MessagesAttachmentViewHolder) owner, (Message) subject, (HttpUrl.Builder) link, attachment, (SalesIQChat) extra, v);
                return;
        }
    }
}
