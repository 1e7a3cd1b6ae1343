/*
 * Adds Tenant, User-Agent and Accept-Language headers to every outgoing request before passing it
 * down the chain.
 */
package com.dorvivia.fynch.di;

import android.os.Build;

import com.dorvivia.fynch.utils.AppConstants;
import com.dorvivia.fynch.utils.SharedPreferenceUtil;
import com.google.firebase.auth.FirebaseAuth;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HeaderInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {

        // The project ID of the default Firebase app is used as the tenant value.
        String tenant = FirebaseAuth.getInstance().getApp().getOptions().getProjectId();

        // Accept-Language falls back to en when no language preference is stored. User-Agent
        // combines the app build string with the device manufacturer, device name and SDK level.
        Request request = chain
                .request()
                .newBuilder()
                .addHeader("Tenant", tenant)
                .addHeader("User-Agent", "Fynch App Android 1.34.0 (297) - " + Build.MANUFACTURER + " "
                        + Build.DEVICE + " (SDK: " + Build.VERSION.SDK_INT + ")")
                .addHeader("Accept-Language", SharedPreferenceUtil.getString(AppConstants.PREF_SELECTEDLANG, "en"))
                .build();
        return chain.proceed(request);
    }
}
