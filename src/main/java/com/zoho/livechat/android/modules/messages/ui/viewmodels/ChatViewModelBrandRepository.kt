/*
 * Exposes the brand repository to chat view model code through a getter run on each read.
 */
package com.zoho.livechat.android.modules.messages.ui.viewmodels

import com.zoho.livechat.android.modules.brand.data.repositories.BrandRepository
import com.zoho.livechat.android.provider.MobilistenInitProvider

/**
 * The !! throws if the init provider has no application yet.
 */
internal val chatViewModelBrandRepository get() = BrandRepository.getInstance(MobilistenInitProvider.application()!!)
