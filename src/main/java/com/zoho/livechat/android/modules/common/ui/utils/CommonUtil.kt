package com.zoho.livechat.android.modules.common.ui.utils

import android.app.Application
import com.zoho.livechat.android.coroutines.MobilistenCoroutine
import com.zoho.livechat.android.modules.brand.data.repositories.BrandRepository
import com.zoho.livechat.android.modules.brand.domain.usecases.ClearFormUseCase
import com.zoho.livechat.android.modules.brand.domain.usecases.GetCurrentFormMessageUseCase
import com.zoho.livechat.android.modules.brand.domain.usecases.GetFormUseCase
import com.zoho.livechat.android.modules.brand.domain.usecases.GetIsFormEmptyUseCase
import com.zoho.livechat.android.modules.brand.domain.usecases.GetIsFormSyncedUseCase
import com.zoho.livechat.android.modules.brand.domain.usecases.SyncFormUseCase
import com.zoho.livechat.android.modules.common.domain.entities.AppStatus
import com.zoho.livechat.android.modules.common.domain.entities.Form
import com.zoho.livechat.android.modules.commonpreferences.data.repositories.CommonPreferencesRepository
import com.zoho.livechat.android.modules.commonpreferences.domain.usecases.GetChannelDataUseCase
import com.zoho.livechat.android.modules.core.domain.entities.Channel
import com.zoho.livechat.android.provider.MobilistenInitProvider
import com.zoho.salesiqembed.ktx.orFalse
import com.zoho.salesiqembed.ktx.orTrue
import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

object CommonUtil {

    /**
     * The first access to any member that needs the application throws if MobilistenInitProvider
     * has not yet supplied it. Every repository and use case below depends on this value, so none
     * of them may be touched before initialization.
     */
    internal val application: Application by lazy { MobilistenInitProvider.application()!! }

    /**
     * All form use cases share this one repository instance, so they read and clear the same form
     * state.
     */
    internal val brandRepository: BrandRepository by lazy { BrandRepository.getInstance(application) }

    internal val commonPreferencesRepository: CommonPreferencesRepository by lazy {
        CommonPreferencesRepository.getInstance(application)
    }

    /**
     * This is a getter, not a lazy value, so each launch uses whatever
     * MobilistenCoroutine.applicationScope holds at that moment.
     */
    private val appScope: CoroutineScope get() = MobilistenCoroutine.applicationScope

    private val getChannelDataUseCase: GetChannelDataUseCase by lazy { GetChannelDataUseCase(commonPreferencesRepository) }

    internal val syncFormUseCase: SyncFormUseCase by lazy { SyncFormUseCase(brandRepository) }

    private val clearFormUseCase: ClearFormUseCase by lazy { ClearFormUseCase(brandRepository) }

    private val getFormUseCase: GetFormUseCase by lazy { GetFormUseCase(brandRepository) }

    private val getCurrentFormMessageUseCase: GetCurrentFormMessageUseCase by lazy {
        GetCurrentFormMessageUseCase(brandRepository)
    }

    private val getIsFormSyncedUseCase: GetIsFormSyncedUseCase by lazy { GetIsFormSyncedUseCase(brandRepository) }

    private val getIsFormEmptyUseCase: GetIsFormEmptyUseCase by lazy { GetIsFormEmptyUseCase(brandRepository) }

    /**
     * Clears the current form message.
     *
     * The work runs in the application-level coroutine scope, and [onComplete]
     * is invoked from that coroutine once the message is cleared.
     */
    @JvmStatic
    @JvmOverloads
    fun clearCurrentFormMessage(onComplete: (() -> Unit)? = null) {
        // This returns right away, before the message is cleared. Only [onComplete] marks when the
        // clear is done.
        appScope.launch {
            clearFormUseCase.currentMessage()
            onComplete?.invoke()
        }
    }

    /**
     * Syncs form data based on the given [AppStatus].
     *
     * The work runs in the application-level coroutine scope, and [onComplete]
     * is invoked from that coroutine when finished.
     */
    @JvmStatic
    @JvmOverloads
    fun syncForms(clearContext: Boolean = false, appStatus: AppStatus, onComplete: (() -> Unit)? = null) {
        appScope.launch {
            val result = syncFormUseCase.invoke(clearContext, null, appStatus)
            // This runs whatever the sync outcome, because the result is never checked. Callers
            // can't tell success from failure through this callback.
            onComplete?.invoke()
        }
    }

    /**
     * Retrieves the current channel data.
     *
     * @return The [Channel] on success, or `null` otherwise.
     */
    @JvmStatic
    fun getChannel(): Channel? {
        return getChannelDataUseCase.invoke().data
    }

    /**
     * The current form message, or `null` on failure.
     */
    @JvmStatic
    val currentFormMessage: Form.Message?
        get() = getCurrentFormMessageUseCase.invoke().data

    /**
     * Retrieves the current form data based on the given [AppStatus].
     *
     * @return A [Form] on success, or `null` on failure.
     */
    @JvmStatic
    fun getForm(appStatus: AppStatus): Form? {
        return getFormUseCase.invoke(appStatus).data
    }

    /**
     * Checks if the form is empty given the [AppStatus], [acknowledgementKey], [departmentId] and [isTriggeredChat].
     *
     * @return `true` if the form is empty, `false` if not, or `true` on failure.
     */
    @JvmStatic
    fun isFormEmpty(
        appStatus: AppStatus,
        acknowledgementKey: String?,
        departmentId: String?,
        isTriggeredChat: Boolean
    ): Boolean {
        // A missing result counts as an empty form, so a failed lookup reports the same as a form
        // with nothing to show.
        return getIsFormEmptyUseCase.invoke(appStatus, acknowledgementKey, departmentId, isTriggeredChat).data.orTrue()
    }

    /**
     * Checks if the form is synced given the [AppStatus].
     *
     * @return `true` if the form is synced, `false` otherwise.
     */
    @JvmStatic
    fun isFormSynced(appStatus: AppStatus): Boolean {
        // A missing result counts as not synced, so a failed lookup reports the same as an
        // unsynced form.
        return getIsFormSyncedUseCase.invoke(appStatus).data.orFalse()
    }
}
