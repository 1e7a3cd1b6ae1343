/*
 * Checks that with Firebase signed out, a call through the API service built by AppModule reaches
 * the gateway with no Authorization header, and that the 401 reply comes back unchanged. A
 * MockWebServer on loopback serves as the gateway, and its URL is passed through the
 * fynch.gatewayUrl system property. The finally block clears that property and shuts the server
 * down, so later tests are unaffected.
 */
package com.dorvivia.fynch.di;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.dorvivia.fynch.data.remote.NewApiService;
import com.dorvivia.fynch.di.module.AppModule;
import com.google.firebase.auth.FirebaseAuth;

import java.net.InetAddress;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FirebaseUserIdTokenInterceptorTest {

    @Test
    public void withNoSignedInUserAnAuthorizedCallIsPassedOnWithoutAToken() throws Exception {
        MockWebServer server = new MockWebServer();
        // Port 0 lets the system pick a free port.
        server.start(InetAddress.getLoopbackAddress(), 0);
        System.setProperty("fynch.gatewayUrl", server.url("/").toString());
        try {
            FirebaseAuth.getInstance().signOut();
            AppModule module = new AppModule();
            NewApiService api = module.provideGithubServiceNew(
                    module.provideOkHttpClient((Application) RuntimeEnvironment.getApplication()));
            server.enqueue(new MockResponse().setResponseCode(401));
            // The timeout keeps a hung call from blocking the test.
            assertEquals(401, api.getOfficeAddress().timeout(10, TimeUnit.SECONDS).blockingFirst().code());
            assertNull(server.takeRequest().getHeader("Authorization"));
        } finally {
            System.clearProperty("fynch.gatewayUrl");
            server.shutdown();
        }
    }
}
