/*
 * Exposes the common repository to chat view model code, looked up on each read.
 */
package com.zoho.livechat.android.modules.messages.ui.viewmodels

import com.zoho.livechat.android.modules.common.data.repositories.CommonRepository
import com.zoho.livechat.android.provider.MobilistenInitProvider

/**
 * The !! throws if the init provider returns no application.
 */
internal val chatViewModelCommonRepository get() = CommonRepository.getInstance(MobilistenInitProvider.application()!!)
