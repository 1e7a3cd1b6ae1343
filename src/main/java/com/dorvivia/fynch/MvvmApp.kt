/*
 * Application entry point that applies the saved locale before the base context is attached and
 * again on configuration changes, then in onCreate starts preferences, Zoho SalesIQ chat, Firebase
 * App Check, the sensing library, locale switching, Customer.io, Qonversion, Branch and the
 * security provider in a fixed order. Failures in the sensing library, Customer.io and the
 * security provider are caught and logged so that startup continues. Two results arrive later
 * through callbacks: Zoho success triggers registerZohoVisitor for a signed-in Firebase user, and
 * Qonversion success fills the shared QONVERSION_USER_ID.
 */
package com.dorvivia.fynch

import android.content.Context
import android.content.res.Configuration
import android.util.Log

import com.dorvivia.fynch.localization.LocaleChanger
import com.dorvivia.fynch.ui.sensinglibrarytest.SensingSingleton
import com.dorvivia.fynch.utils.CustomLog
import com.dorvivia.fynch.utils.LocaleManager
import com.dorvivia.fynch.utils.SharedPreferenceUtil
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import com.google.android.gms.security.ProviderInstaller
import com.google.firebase.FirebaseApp
import com.google.firebase.appcheck.FirebaseAppCheck
import com.google.firebase.appcheck.playintegrity.PlayIntegrityAppCheckProviderFactory
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.qonversion.android.sdk.Qonversion
import com.qonversion.android.sdk.QonversionConfig
import com.qonversion.android.sdk.dto.QEnvironment
import com.qonversion.android.sdk.dto.QLaunchMode
import com.qonversion.android.sdk.dto.QUser
import com.qonversion.android.sdk.dto.QonversionError
import com.qonversion.android.sdk.listeners.QonversionUserCallback
import com.zoho.commons.InitConfig
import com.zoho.livechat.android.ZohoLiveChat
import com.zoho.livechat.android.listeners.InitListener
import com.zoho.livechat.android.listeners.RegisterListener
import com.zoho.salesiqembed.ZohoSalesIQ

import dagger.hilt.android.HiltAndroidApp

import io.branch.referral.Branch
import io.customer.messaginginapp.MessagingInAppModuleConfig
import io.customer.messaginginapp.ModuleMessagingInApp
import io.customer.messaginginapp.type.InAppEventListener
import io.customer.messaginginapp.type.InAppMessage
import io.customer.sdk.CustomerIO
import io.customer.sdk.data.model.Region

import java.util.Locale

/**
 * Hilt requires the annotated application to extend the generated Hilt_MvvmApp base class.
 */
@HiltAndroidApp
class MvvmApp: Hilt_MvvmApp() {
    /**
     * Never throws: a repairable Play services problem posts a system notification built from the
     * error's status code, while an unavailable service or any other exception is only logged.
     */
    private fun updateSecurityProvider() {
        try {
            ProviderInstaller.installIfNeeded(applicationContext)
            Log.d("EmailSetupFragment", "Security provider updated successfully.")
        } catch (e: GooglePlayServicesRepairableException) {
            GoogleApiAvailability.getInstance().showErrorNotification(applicationContext, e.connectionStatusCode)
            Log.e("EmailSetupFragment", "Google Play services need to be updated.")
        } catch (e: GooglePlayServicesNotAvailableException) {
            Log.e("EmailSetupFragment", "Google Play services are not available.")
        } catch (e: Exception) {
            Log.e("EmailSetupFragment", "Error updating security provider: ${e.message}")
        }
    }
    override fun attachBaseContext(base: Context) {
        // Wrapping happens before super so that resources loaded through the attached context
        // already use the chosen locale.
        val newBase = LocaleManager.setLocale(base) // Set locale before attaching to context
        super.attachBaseContext(newBase)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // A system configuration change can reset the locale, so it is applied again after super
        // has handled the change.
        LocaleManager.setLocale(this) // Apply locale on configuration change
    }
    override fun onCreate() {
        super.onCreate()

        // init must run before save or any other SharedPreferenceUtil call.
        SharedPreferenceUtil.init(this)
        SharedPreferenceUtil.save()

        // Configuring initialization settings using InitConfig
        val initConfig: InitConfig = InitConfig()
        initConfig.setFont(1, "fonts/Lato-Regular.ttf")

        // The listener runs asynchronously, so visitor registration depends on the Firebase
        // sign-in state at the moment initialization succeeds, not when onCreate runs.
        ZohoSalesIQ.init(this, "YOUR_ZOHO_SALESIQ_APP_KEY", "YOUR_ZOHO_SALESIQ_ACCESS_KEY", initConfig, object : InitListener {
            override fun onInitError(errorCode: Int, errorMessage: String) {
                CustomLog.e("ZohoSalesIQ", "Initialization failed: $errorCode, $errorMessage")
            }

            override fun onInitSuccess() {
                CustomLog.d("ZohoSalesIQ", "Zoho SalesIQ initialized successfully!")
                // Keeps the floating chat launcher hidden; chat has to be opened from the app's
                // own UI.
                ZohoSalesIQ.Launcher.show(ZohoSalesIQ.Launcher.VisibilityMode.NEVER)

                // Register visitor
                val user = FirebaseAuth.getInstance().currentUser
                // With no signed-in user nothing is registered, and no later retry is made from
                // this class.
                user?.let { registerZohoVisitor(it) } // Register user if available
            }

        })
        FirebaseApp.initializeApp(this)
        val firebaseAppCheck = FirebaseAppCheck.getInstance()

        // The provider factory is installed after FirebaseApp is initialized, because getInstance
        // needs the default app.
        firebaseAppCheck.installAppCheckProviderFactory(
            PlayIntegrityAppCheckProviderFactory.getInstance())
        try {
            // An exception here is recorded in Crashlytics with a log line and swallowed, so the
            // remaining SDKs still start.
            SensingSingleton.getInstance(applicationContext)
                .configSensingLib()
        } catch (e: Exception) {
            Log.e(
                "SENSINGGGG",
                "did NOT DO config sensing lib ERROR"
            )
            FirebaseCrashlytics.getInstance()
                .log("SENSING configSensingLib failed")
            FirebaseCrashlytics.getInstance().recordException(e)
        }
        // Receives SUPPORTED_LOCALES, so only Dutch (Netherlands) and English (US) are offered.
        LocaleChanger.initialize(applicationContext, SUPPORTED_LOCALES)

        Log.e("CUSTOMERIO","Building customerio....")
        try {
            // A missing string resource throws Resources.NotFoundException, which the catch below
            // turns into a log entry instead of a crash.
            val siteId = resources.getString(R.string.customerio_site_id)
            val apiKey = resources.getString(R.string.customerio_api_key)

            val builder = CustomerIO.Builder(
                siteId = siteId,
                apiKey = apiKey,
                appContext = this,
            )
            builder.setRegion(Region.EU)
            // Request timeout in milliseconds, 8000 ms being eight seconds.
            builder.setRequestTimeout(8000.toLong())
            builder.autoTrackScreenViews(true)
            builder.addCustomerIOModule(module = ModuleMessagingInApp())
            builder.build()
        } catch (e: Exception) {
            // Logs an empty message when the exception carries none, followed by a fixed failure
            // line.
            Log.e(
                "CustomerIO",
                e.message ?: ""
            )
            Log.e(
                "CustomerIO",

                "CustomerIO build failed"
            )
        }

        val inAppConfig = MessagingInAppModuleConfig.Builder()
            .setEventListener(object : InAppEventListener {
                override fun messageShown(message: InAppMessage) {
                }

                override fun messageDismissed(message: InAppMessage) {
                }

                override fun errorWithMessage(message: InAppMessage) {
                }

                override fun messageActionTaken(
                    message: InAppMessage,
                    actionValue: String,
                    actionName: String
                ) {
                }
            })
            .build()

        ModuleMessagingInApp(inAppConfig)

        val environmentMode = QEnvironment.Production

        // Production environment with subscription-management launch mode; the project key comes
        // from string resources.
        val config = QonversionConfig.Builder(
            context = this,
            projectKey = resources.getString(R.string.qonversion_project_key),
            launchMode = QLaunchMode.SubscriptionManagement
        )
            .setEnvironment(environmentMode)
            .build()

        // Initialize Qonversion using previously created configuration
        Qonversion.initialize(config)

        // shared is read only after initialize, which it depends on.
        val qonversionSharedInstance = Qonversion.shared
        // The callback is asynchronous; on error the stored id stays null, so readers of
        // QONVERSION_USER_ID must handle null.
        qonversionSharedInstance.userInfo(object : QonversionUserCallback {
            override fun onError(qonversionError: QonversionError) {
            }

            override fun onSuccess(user: QUser) {
                QONVERSION_USER_ID = user.qonversionId
            }
        })

        Log.e("BUILD_TYPE", "release")
        Log.e("BUILD_DEBUG", "false")
        // Logging is switched on before the Branch instance is created.
        Branch.enableLogging()
        Branch.getAutoInstance(this)
        // Runs last, after every SDK has been started, and blocks this thread while the provider
        // is checked.
        updateSecurityProvider()



    }
    /**
     * Uses the Firebase uid as the visitor id; the outcome is only logged, and name and email are
     * set at once without waiting for the registration callback, with a missing name sent as
     * "Unknown" and a missing email as an empty string.
     */
    fun registerZohoVisitor(user: FirebaseUser) {
        ZohoLiveChat.registerVisitor(user.uid, object : RegisterListener {
            override fun onFailure(code: Int, message: String) {
                CustomLog.e("ZohoSalesIQ", "Failed to register user: $code, $message")
            }

            override fun onSuccess() {
                CustomLog.d("ZohoSalesIQ", "User registered in Zoho SalesIQ successfully!")
            }
        })

        // Set user details
        ZohoSalesIQ.Visitor.setName(user.displayName ?: "Unknown")
        ZohoSalesIQ.Visitor.setEmail(user.email ?: "")

    }
    companion object {
        /**
         * Order is Dutch first, then English; the list is passed unchanged to LocaleChanger.
         */
        val SUPPORTED_LOCALES: List<Locale> = listOf(
            Locale("nl", "NL"),
            Locale("en", "US")
        )
        /**
         * Process-wide and null until Qonversion's userInfo callback succeeds; it is never cleared
         * by this class.
         */
        var QONVERSION_USER_ID: String? = null
    }
}
