/*
 * Posts an UnauthorizedEvent on the default EventBus whenever a response carries the Unauthorized
 * status code, then returns the response unchanged.
 */
package com.dorvivia.fynch.di;

import androidx.annotation.NonNull;

import com.dorvivia.fynch.data.model.UnauthorizedEvent;
import com.dorvivia.fynch.utils.HttpStatus;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class UnauthorizedInterceptor implements Interceptor {
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        if (response.code() == HttpStatus.Unauthorized.getCode()) {

            // The event is skipped for DELETE on /auth/session and DELETE on /user, so a 401 from
            // those two requests posts nothing. Paths must match exactly.
            if (!(chain.request().method().equals("DELETE") && chain.request().url().url().getPath().equals("/auth/session"))
                    && !(chain.request().method().equals("DELETE") && chain.request().url().url().getPath().equals("/user"))) {
                EventBus.getDefault().post(UnauthorizedEvent.instance());
            }
        }

        return response;
    }
}
