// Stand-in for com.zoho.livechat.android.modules.common.DataModule (the chat SDK, not served here): the SDK's
// JSON mapper and its Retrofit client for the chat service. No chat service is reachable from here; the client
// points at an address that answers nothing.
package com.zoho.livechat.android.modules.common

import com.google.gson.Gson
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object DataModule {
    @JvmStatic
    val gson: Gson = Gson()

    @JvmStatic
    val retrofitInstance: Retrofit by lazy {
        Retrofit.Builder().baseUrl("http://localhost:9/").addConverterFactory(GsonConverterFactory.create(gson)).build()
    }
}
