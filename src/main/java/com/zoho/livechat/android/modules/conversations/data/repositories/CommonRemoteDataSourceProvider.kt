/*
 * Supplies the CommonRemoteDataSource returned by its getInstance accessor whenever this
 * no-argument function value is invoked.
 */
package com.zoho.livechat.android.modules.conversations.data.repositories

import com.zoho.livechat.android.modules.common.data.remote.CommonRemoteDataSource

private object CommonRemoteDataSourceProvider : () -> CommonRemoteDataSource {
    override fun invoke(): CommonRemoteDataSource = CommonRemoteDataSource.getInstance()
}
