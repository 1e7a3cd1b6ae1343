/*
 * Exposes the calls repository from getInstance, which is called again on every property read.
 */
package com.zoho.livechat.android.modules.messages.ui.viewmodels

import com.zoho.livechat.android.modules.calls.data.repositories.CallsRepository

internal val chatViewModelCallsRepository get() = CallsRepository.getInstance()
