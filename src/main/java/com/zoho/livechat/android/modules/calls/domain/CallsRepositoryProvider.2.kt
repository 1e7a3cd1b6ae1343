/*
 * Lambda that yields the CallsRepository from getInstance each time it is invoked.
 */
package com.zoho.livechat.android.modules.calls.domain

import com.zoho.livechat.android.modules.calls.data.repositories.CallsRepository

internal val callsRepositoryProvider = { CallsRepository.getInstance() }
