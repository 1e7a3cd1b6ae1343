/*
 * Adds a Firebase ID token as a Bearer Authorization header to requests whose Retrofit service
 * method carries InterceptAuth or InterceptAuthOldAPI. The method is read from the request's
 * Invocation tag, and unmarked requests pass through unchanged. When no user is signed in or the
 * token is empty, an UnauthorizedEvent is posted on the default EventBus and the request still
 * goes out without the header. Any exception is logged and reported to Crashlytics. The call is
 * then cancelled, a popup is shown, and a locally built 408 response is returned.
 */
package com.dorvivia.fynch.di;

import android.content.Context;

import com.dorvivia.fynch.R;
import com.dorvivia.fynch.data.model.UnauthorizedEvent;
import com.dorvivia.fynch.data.model.api.DTO.ProblemDetail;
import com.dorvivia.fynch.utils.CommonUtils;
import com.dorvivia.fynch.utils.CustomLog;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GetTokenResult;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.lang.reflect.Method;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Invocation;

public class FirebaseUserIdTokenInterceptor implements Interceptor {
    private static final String AUTH_HEADER = "Authorization";
    /**
     * Upper bound, in seconds, on blocking while waiting for the token task; the wait runs on the
     * interceptor's calling thread.
     */
    private static final int TIMEOUT_SECONDS = 60;

    /**
     * Used for the failure message string and for the popup in the catch block.
     */
    private final Context context;

    public FirebaseUserIdTokenInterceptor(Context context) {
        this.context = context;
    }

    @Override
    public Response intercept(Chain chain) {
        try {
            // Retrieve method's annotations (used to determine whether interception needed)
            Method method = null;
            // Retrofit tags each request it builds with an Invocation. Requests built without
            // Retrofit have no tag, so method stays null and the request passes through untouched.
            Invocation invocation = chain.request().tag(Invocation.class);
            if (invocation != null) {
                method = invocation.method();
            }
            InterceptAuth annotation = method != null ? method.getAnnotation(InterceptAuth.class) : null;
            InterceptAuthOldAPI oldAPIannotation = method != null ? method.getAnnotation(InterceptAuthOldAPI.class) : null;

            // Do not attempt to intercept if annotation not present
            if (annotation == null && oldAPIannotation == null) {
                Request request = chain.request().newBuilder().build();
                return chain.proceed(request);
            }

            // Get idToken from Firebase
            FirebaseUser firebaseUser = FirebaseAuth.getInstance().getCurrentUser();
            if (firebaseUser == null) {
                // With no signed-in user, UnauthorizedEvent is posted before the request is passed
                // on without a header.
                EventBus.getDefault().post(UnauthorizedEvent.instance());
                Request request = chain.request().newBuilder().build();
                return chain.proceed(request);
            }

            String idToken;
            // Passing false asks for the cached token, which Firebase refreshes only once it has
            // expired.
            Task<GetTokenResult> task = firebaseUser.getIdToken(false);
            // Tasks.await blocks until the task completes; a timeout, task failure or interruption
            // throws and ends in the catch block.
            idToken = Tasks.await(task, TIMEOUT_SECONDS, TimeUnit.SECONDS).getToken();

            // Attach idToken to request header and continue
            if (idToken == null || idToken.length() == 0) {
                EventBus.getDefault().post(UnauthorizedEvent.instance());
                Request request = chain.request().newBuilder().build();
                return chain.proceed(request);
            } else {
                if (annotation != null || oldAPIannotation != null) {
                    Request request = chain.request().newBuilder()
                            .addHeader(AUTH_HEADER, "Bearer " + idToken)
                            .build();
                    return chain.proceed(request);
                } else {
                    Request request = chain.request().newBuilder().build();
                    return chain.proceed(request);
                }
            }
        } catch (Exception e) {
            // This also catches IOExceptions from chain.proceed, not only token failures, so
            // network errors likewise become the 408 response below.
            CustomLog.e("FirebaseInt", e.getMessage());
            FirebaseCrashlytics.getInstance().log("API call failed to get idToken.. still making call");
            FirebaseCrashlytics.getInstance().log(e.getMessage());
            FirebaseCrashlytics.getInstance().recordException(e);
            chain.call().cancel();
            ProblemDetail problemDetail = new ProblemDetail(e.getMessage(),
                    408,
                    context.getResources().getString(R.string.failed_to_load_page));
            CommonUtils.showGenericPopupMessage(context, problemDetail.getTitle(), problemDetail.getDetail());
            // Built locally with an empty body and code 408, so the caller receives a normal
            // response rather than an exception.
            return new Response.Builder()
                    .request(chain.request())
                    .protocol(Protocol.HTTP_1_1)
                    .body(ResponseBody.create(null, ""))
                    .code(408)
                    .message(context.getResources().getString(R.string.failed_to_load_page))
                    .build();
        }
    }
}
