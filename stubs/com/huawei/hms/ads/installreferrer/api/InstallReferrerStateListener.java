/*
 * Stand-in for the Huawei AppGallery install-referrer listener, which no registry here serves. The
 * served Branch SDK refers to it (an optional store) and fails to load its referrer bookkeeping
 * without it; no Huawei store is ever connected here.
 */
package com.huawei.hms.ads.installreferrer.api;

public interface InstallReferrerStateListener {
    void onInstallReferrerSetupFinished(int responseCode);

    void onInstallReferrerServiceDisconnected();
}
