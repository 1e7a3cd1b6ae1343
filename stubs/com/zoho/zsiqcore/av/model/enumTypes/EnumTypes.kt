// Stand-in for the enums of com.zoho.zsiqcore.av.model.enumTypes (the chat SDK's calls core, not served
// here): CallState, CallAction, ZSIQAVTheme and BannerType, with the constants the chat code names.
package com.zoho.zsiqcore.av.model.enumTypes

enum class CallState { NONE, RINGING, CONNECTING, CONNECTED, RECONNECTING, ENDED }

enum class CallAction { INVITE, ACCEPT, REJECT, CANCEL, MISS, END }

enum class ZSIQAVTheme { LIGHT, DARK }

enum class BannerType { PIP_MODE }
