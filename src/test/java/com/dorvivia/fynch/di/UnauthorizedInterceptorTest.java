/*
 * Checks that the interceptor posts an UnauthorizedEvent on the default EventBus for a 401, except
 * on DELETE /auth/session and DELETE /user: three 401 calls yield exactly one event. The test
 * instance itself is the subscriber that counts them.
 */
package com.dorvivia.fynch.di;

import static org.junit.Assert.assertEquals;

import com.dorvivia.fynch.data.model.UnauthorizedEvent;

import java.net.InetAddress;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;

public class UnauthorizedInterceptorTest {

    /**
     * Starts at zero for each test, as JUnit makes a new instance per test method.
     */
    public int events;

    @Subscribe
    public void onUnauthorized(UnauthorizedEvent event) {
        events++;
    }

    @Test
    public void a401SignalsUnauthorizedExceptOnDeletingTheSessionOrTheUser() throws Exception {
        MockWebServer server = new MockWebServer();
        // Loopback with port 0 takes a free local port, so the test needs no network.
        server.start(InetAddress.getLoopbackAddress(), 0);
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new UnauthorizedInterceptor()).build();
        EventBus.getDefault().register(this);
        try {
            for (String[] call : new String[][]{{"DELETE", "/auth/session"}, {"DELETE", "/user"}, {"GET", "/user"}}) {
                server.enqueue(new MockResponse().setResponseCode(401));
                // A null body is accepted for GET and DELETE; the response is closed unread.
                client.newCall(new Request.Builder().url(server.url(call[1])).method(call[0], null).build()).execute().close();
            }
            assertEquals(1, events);
        } finally {
            // Unregistering in finally keeps this instance off the shared default bus for later
            // tests, even when the assertion fails.
            EventBus.getDefault().unregister(this);
            server.shutdown();
        }
    }
}
