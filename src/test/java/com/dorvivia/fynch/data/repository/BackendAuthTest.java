package com.dorvivia.fynch.data.repository;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.LiveData;

import com.dorvivia.fynch.data.model.api.DTO.APIResponse;
import com.dorvivia.fynch.data.model.api.DTO.Email;
import com.dorvivia.fynch.data.model.api.DTO.Subscription;
import com.dorvivia.fynch.data.model.api.DTO.UserQonversionSubscribe;
import com.dorvivia.fynch.data.model.api.DTO.UserSubscribe;
import com.dorvivia.fynch.data.model.api.Resource;
import com.dorvivia.fynch.di.module.AppModule;
import com.google.firebase.auth.FirebaseAuth;

import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;
import okhttp3.OkHttpClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's NewAuthRepositoryHelper, over AppModule's Retrofit and OkHttp, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class BackendAuthTest {

    private static final String EMAIL = "ann@example.com";
    private static final String SUBSCRIPTION = "{\"type\":\"business\",\"features\":[\"transactions\"],\"license\":{\"id\":7,\"name\":\"Acme\"}}";

    private BackendServer backend;
    private NewAuthRepositoryHelper repository;

    @Before
    public void setUp() throws Exception {
        FirebaseAuth.resetForTests();
        backend = new BackendServer();
        System.setProperty("fynch.gatewayUrl", backend.getUrl());
        AppModule module = new AppModule();
        repository = new NewAuthRepositoryHelper(module.provideGithubServiceNew(module.provideOkHttpClient(RuntimeEnvironment.getApplication())));
        FirebaseAuth.getInstance().createUserWithEmailAndPassword(EMAIL, "Secret1!x").getResult();
    }

    @After
    public void tearDown() {
        backend.stop();
        System.clearProperty("fynch.gatewayUrl");
    }

    /** Runs the main looper until the LiveData has been given a value, and returns that value. */
    private static Resource await(LiveData<Resource> live) throws InterruptedException {
        List<Resource> values = new ArrayList<>();
        live.observeForever(values::add);
        for (int i = 0; i < 500 && values.isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, values.size());
        return values.get(0);
    }

    /** The app's resend-verification call mails a code; following it verifies, and the token is refreshed as the app does. */
    private void verifyEmail() throws Exception {
        assertEquals(202, await(repository.postVerifyEmail(new Email(EMAIL))).status);
        List<String> codes = FirebaseAuth.mailedActionCodes(EMAIL);
        FirebaseAuth.getInstance().applyActionCode(codes.get(codes.size() - 1)).getResult();
        FirebaseAuth.getInstance().getCurrentUser().reload().getResult();
        FirebaseAuth.getInstance().getCurrentUser().getIdToken(true).getResult();
    }

    @Test
    public void theSessionCreatesTheAccountThenFindsItWithItsSubscriptions() throws Exception {
        assertEquals(201, await(repository.postSession()).status);
        backend.grantSubscriptionForTest(EMAIL, SUBSCRIPTION);

        Resource again = await(repository.postSession());

        assertEquals(303, again.status);
        Subscription first = (Subscription) ((APIResponse<?>) again.data).getItems().get(0);
        assertEquals("Acme", first.getLicense().getName());
    }

    @Test
    public void theSubscriptionIsRefusedUntilTheEmailIsVerified() throws Exception {
        backend.grantSubscriptionForTest(EMAIL, SUBSCRIPTION);
        await(repository.postSession());

        Resource refused = await(repository.postUserSubscription(new UserSubscribe(EMAIL, null)));
        verifyEmail();
        Resource granted = await(repository.postUserSubscription(new UserSubscribe(EMAIL, null)));

        assertEquals(403, refused.status);
        assertEquals("The email address is not verified.", refused.message);
        assertEquals(200, granted.status);
        assertEquals(7, ((Subscription) granted.data).getLicense().getId());
    }

    @Test
    public void theLicenceServerRefusesPromoCodesAndPurchasePosts() throws Exception {
        await(repository.postSession());
        verifyEmail();

        Resource promo = await(repository.postUserSubscription(new UserSubscribe(EMAIL, "FREE2024")));
        Resource purchase = await(repository.postUserSubscriptionQonversion(new UserQonversionSubscribe("Android")));

        assertEquals(404, promo.status);
        assertEquals("This code is not valid.", promo.message);
        assertEquals(404, purchase.status);
        assertEquals(404, await(repository.getSubscriptionsPrimary()).status);
    }

    @Test
    public void aTestGrantedSubscriptionIsThePrimaryOne() throws Exception {
        await(repository.postSession());
        backend.grantSubscriptionForTest(EMAIL, SUBSCRIPTION);

        Resource primary = await(repository.getSubscriptionsPrimary());

        assertEquals(200, primary.status);
        Subscription subscription = (Subscription) primary.data;
        assertEquals(EMAIL, subscription.getEmail());
        assertEquals("Acme", subscription.getLicense().getName());
    }

    @Test
    public void aMissingOrForgedIdTokenIsUnauthorized() throws Exception {
        AppModule module = new AppModule();
        NewAuthRepositoryHelper noToken = new NewAuthRepositoryHelper(module.provideGithubServiceNew(new OkHttpClient()));
        NewAuthRepositoryHelper forged = new NewAuthRepositoryHelper(module.provideGithubServiceNew(new OkHttpClient.Builder()
                .addInterceptor(chain -> chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer forged.token").build()))
                .build()));

        assertEquals(401, await(noToken.postSession()).status);
        assertEquals(401, await(forged.getSubscriptionsPrimary()).status);
    }
}
