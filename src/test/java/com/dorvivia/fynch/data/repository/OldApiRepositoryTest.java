package com.dorvivia.fynch.data.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.lifecycle.LiveData;

import com.dorvivia.fynch.data.remote.ApiService;
import com.dorvivia.fynch.utils.AppConstants;
import com.dorvivia.fynch.utils.SharedPreferenceUtil;
import com.google.gson.JsonObject;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OldApiRepositoryTest {

    private final MockWebServer server = new MockWebServer();
    private ApiService api;

    @Before
    public void setUp() throws Exception {
        server.start(java.net.InetAddress.getLoopbackAddress(), 0);
        api = new Retrofit.Builder().baseUrl(server.url("/"))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build().create(ApiService.class);
        SharedPreferenceUtil.init(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /** Runs the main looper until the LiveData has been given a value, and returns that value. */
    private static <T> T await(LiveData<T> live) throws InterruptedException {
        List<T> values = new ArrayList<>();
        live.observeForever(values::add);
        for (int i = 0; i < 500 && values.isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, values.size());
        return values.get(0);
    }

    @Test
    public void userInfoIsFetchedInTheSelectedLanguageAndPostedAsTheBody() throws Exception {
        SharedPreferenceUtil.putValue(AppConstants.PREF_SELECTEDLANG, "nl");
        server.enqueue(new MockResponse().setBody("{\"FirstName\":\"Ann\"}"));

        JsonObject body = await(new TripRepositoryHelper(api, null).getUserInfo("u1", "d1"));

        assertEquals("Ann", body.get("FirstName").getAsString());
        RecordedRequest request = server.takeRequest();
        assertEquals("GET /user/u1/d1", request.getMethod() + " " + request.getPath());
        assertEquals("nl", request.getHeader("Accept-Language"));
    }

    @Test
    public void anHttpErrorIsPostedAsNull() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(500).setBody("{\"Message\":\"boom\"}"));

        assertNull(await(new AuthRepositoryHelper(api).deleteAccount("u1")));
        assertEquals("/offboard/u1", server.takeRequest().getPath());
    }
}
