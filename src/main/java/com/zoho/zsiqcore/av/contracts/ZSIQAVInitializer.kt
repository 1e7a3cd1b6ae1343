package com.zoho.zsiqcore.av.contracts

import android.app.Activity

object ZSIQAVInitializer {
    private const val TAG = "ZSIQAVInitializer"

    /**
     * Initializes the ZSIQAVContract.
     *
     * Loads the `ZSIQAVContractImpl` class dynamically using reflection. If the loaded class is
     * assignable to the `ZSIQAVContract` interface, an instance of it is created and passed to
     * `onContractInit`. Any failure while loading or creating the implementation is ignored.
     *
     * @param onContractInit Receives the newly created `ZSIQAVContract` instance.
     */
    @JvmStatic
    fun init(
        onContractInit: Result<ZSIQAVContract>
    ) {
        // A missing class, a failing constructor or any other exception is swallowed here, and a
        // class that is not a ZSIQAVContract is skipped; either way onContractInit is never
        // notified.
        runCatching {
            Class.forName("com.zoho.zsiqavlibrary.openApi.ZSIQAVContractImpl").also { contractImplClass ->
                if (ZSIQAVContract::class.java.isAssignableFrom(contractImplClass)) {
                    val zsiqContractImpl =
                        contractImplClass.getConstructor().newInstance() as ZSIQAVContract
                    onContractInit.onSuccess(zsiqContractImpl)
                }
            }
        }
    }

    @JvmStatic
    fun isCallScreen(activity: Activity): Boolean {
        // localClassName drops the app's package prefix, so this full name matches only when that
        // prefix is not part of it.
        return activity.localClassName == "com.zoho.zsiqavlibrary.ui.CallActivity"
    }
}
