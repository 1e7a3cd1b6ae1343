package com.dorvivia.fynch.di;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.dorvivia.fynch.data.model.api.DTO.Email;
import com.dorvivia.fynch.data.remote.NewApiService;
import com.dorvivia.fynch.utils.HttpStatus;
import com.google.gson.JsonObject;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import java.net.InetAddress;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;

import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class NullOnEmptyConverterFactoryTest {

    @Test
    public void anEmptyAcceptedReplyToAResetEmailPostHasANullBody() throws Exception {
        MockWebServer server = new MockWebServer();
        server.start(InetAddress.getLoopbackAddress(), 0);
        try {
            server.enqueue(new MockResponse().setResponseCode(202));
            NewApiService api = new Retrofit.Builder().baseUrl(server.url("/"))
                    .addConverterFactory(NullOnEmptyConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build().create(NewApiService.class);

            Response<JsonObject> reply = api.authResetEmailPost(new Email("ann@example.org")).blockingFirst();

            assertEquals(HttpStatus.Accepted.getCode(), reply.code());
            assertNull(reply.body());
            RecordedRequest request = server.takeRequest();
            assertEquals("POST /auth/email/reset", request.getMethod() + " " + request.getPath());
            assertEquals("{\"email\":\"ann@example.org\"}", request.getBody().readUtf8());
        } finally {
            server.shutdown();
        }
    }
}
