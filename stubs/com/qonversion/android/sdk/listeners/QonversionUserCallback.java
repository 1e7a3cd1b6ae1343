// Stand-in for com.qonversion.android.sdk.listeners.QonversionUserCallback (Qonversion SDK, not served here).
package com.qonversion.android.sdk.listeners;

import com.qonversion.android.sdk.dto.QUser;
import com.qonversion.android.sdk.dto.QonversionError;

public interface QonversionUserCallback {
    void onSuccess(QUser user);

    void onError(QonversionError error);
}
