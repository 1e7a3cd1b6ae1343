// Stand-in for com.zoho.livechat.android.R (the chat SDK's resources, not served here): the resource names
// that the chat code names. The SDK's resources are not packed, so no id resolves to a resource; nothing
// in the app reaches a chat screen (the SDK's init always fails here).
package com.zoho.livechat.android;

public final class R {
    public static final class attr {
        public static final int colorAccent = 0;
        public static final int siq_chat_screenshot_preview_icon_background_color = 0;
        public static final int siq_chillie_red = 0;
        public static final int siq_tabbar_activetab_iconcolor = 0;
        public static final int siq_tabbar_activetab_textcolor = 0;
        public static final int siq_tabbar_inactivetab_iconcolor = 0;
        public static final int siq_tabbar_inactivetab_textcolor = 0;
    }
    public static final class color {
        public static final int siq_white = 0;
    }
    public static final class drawable {
        public static final int ic_salesiq_file_filled = 0;
        public static final int salesiq_vector_send = 0;
    }
    public static final class id {
        public static final int siq_imagepreview = 0;
        public static final int siq_imagepreview_send_icon = 0;
        public static final int siq_imagepreview_send_layout = 0;
        public static final int siq_imgpreview_back = 0;
        public static final int siq_imgpreview_title = 0;
        public static final int siq_tab_icon = 0;
        public static final int siq_tab_text = 0;
    }
    public static final class layout {
        public static final int siq_image_preview = 0;
    }
    public static final class string {
        public static final int app_logs_txt_file_name = 0;
        public static final int call_state_failed = 0;
        public static final int livechat_common_nointernet = 0;
        public static final int livechat_conversation_title = 0;
        public static final int livechat_gdpr_chatconsent_accept = 0;
        public static final int livechat_gdpr_chatconsent_decline = 0;
        public static final int livechat_gdpr_chatconsent_in_form_field = 0;
        public static final int livechat_gdpr_chatconsent_okay = 0;
        public static final int livechat_gdpr_chatconsent_title = 0;
        public static final int livechat_gdpr_connect = 0;
        public static final int livechat_gdpr_disagree = 0;
        public static final int livechat_gdpr_googletranslate_concent = 0;
        public static final int livechat_gdpr_googletranslate_concent_title = 0;
        public static final int livechat_gdpr_learnmore = 0;
        public static final int livechat_messages_email_failure = 0;
        public static final int livechat_messages_email_success = 0;
        public static final int livechat_messages_operator_typing = 0;
        public static final int livechat_messages_option_sharefile = 0;
        public static final int livechat_messages_prechatform_conversation_campaign_no = 0;
        public static final int livechat_messages_prechatform_conversation_campaign_yes = 0;
        public static final int livechat_messages_prechatform_inline_message = 0;
        public static final int livechat_messages_prechatform_introduction_greeting_message = 0;
        public static final int livechat_messages_prechatform_introduction_name = 0;
        public static final int livechat_messages_sharefile_ques = 0;
        public static final int livechat_messages_shareimage = 0;
        public static final int livechat_messages_sharescreenshot = 0;
        public static final int livechat_operator_waiting_response = 0;
        public static final int livechat_permission_positive = 0;
        public static final int mobilisten_common_okay = 0;
        public static final int mobilisten_conversation_unavailable = 0;
        public static final int mobilisten_delete_local_message_alert_dialog_message = 0;
        public static final int mobilisten_delete_message_alert_dialog_message = 0;
        public static final int mobilisten_delete_message_alert_dialog_negative_button = 0;
        public static final int mobilisten_delete_message_alert_dialog_positive_button = 0;
        public static final int mobilisten_delete_message_alert_dialog_title = 0;
        public static final int mobilisten_error_chat_transfer_already_in_progress_failure = 0;
        public static final int mobilisten_error_chat_transfer_no_online_user_failure = 0;
        public static final int mobilisten_file_upload_size_limit_exceeded = 0;
        public static final int mobilisten_general_failure_error = 0;
        public static final int siq_call_in_queue_title = 0;
        public static final int siq_call_operators_unavailable_negative_button = 0;
        public static final int siq_call_operators_unavailable_positive_button = 0;
        public static final int siq_call_recording_consent_accept = 0;
        public static final int siq_call_recording_consent_decline = 0;
        public static final int siq_call_recording_consent_message = 0;
        public static final int siq_call_recording_consent_title = 0;
        public static final int siq_call_waiting_for_response = 0;
        public static final int siq_info_brand_back_to_online = 0;
        public static final int siq_permission_call_bluetooth_connect = 0;
        public static final int siq_permission_call_floating_window = 0;
        public static final int siq_permission_call_record_audio = 0;
        public static final int siq_permission_call_record_audio_and_bluetooth_connect = 0;
        public static final int siq_permission_negative_button_text = 0;
        public static final int siq_pre_chat_call_operators_unavailable_description = 0;
        public static final int siq_pre_chat_call_operators_unavailable_title = 0;
    }
}
