/*
 * Starts a backend server, points the core and gateway URL properties at it, then runs its own
 * start test through JUnit and exits with 0 or 1. The test installs the sensing host before the
 * lazy application is first requested, launches the launcher activity and each activity it starts
 * in turn, reports whether sensing measures, and renders the last screen to a PNG.
 */
package com.dorvivia.fynch;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import backend.BackendServer;
import com.dorvivia.fynch.ui.sensinglibrarytest.SensingSingleton;
import sensingserver.SensingServer;

/**
 * Starts the app the way Android would, with Robolectric as the host: the application class from
 * the manifest, then the launcher activity, following the screens it opens on its own. Prints
 * what started and saves the screen it shows as a PNG (path: system property fynch.screen,
 * default target/screen.png). Run with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
@LazyApplication(LazyApplication.LazyLoad.ON)
public class StartApp {

    public static void main(String[] args) throws Exception {
        // Set before runClasses, because Robolectric reads its system properties when the run sets
        // up.
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        BackendServer backend = new BackendServer();
        System.setProperty("fynch.coreUrl", backend.getUrl());
        System.setProperty("fynch.gatewayUrl", backend.getUrl());
        System.out.println("Backend stand-in: " + backend.getUrl());
        // runClasses runs the test on this thread and returns when it ends; failures are printed
        // here, not thrown.
        Result result = JUnitCore.runClasses(StartApp.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        backend.stop();
        // exit also ends any thread the app or the servers left running.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        // Must come before getApplication: with lazy loading that call creates the app, and the
        // host's callback needs its PRE_ON_CREATE stage.
        SensingServer sensing = SensingHost.install();
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("Application started: " + app.getClass().getName());

        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = launch(intent);
        System.out.println("Launcher activity opened: " + activity.getClass().getName());
        // Each launched activity is asked for the intent it started next, and that one is launched
        // in turn, so the loop ends on the screen shown last.
        while ((intent = shadowOf(activity).getNextStartedActivity()) != null) {
            activity = launch(intent);
            System.out.println("Screen opened: " + activity.getClass().getName());
        }
        // Measuring needs the bound service, so it shows that the app's own bind got it.
        System.out.println(SensingSingleton.getInstance(app).isSensingMeasure()
                ? "Sensing library bound, measuring; server stand-in: " + sensing.getUrl()
                : "Sensing library not measuring");

        // The decor view has its laid-out size from the w360dp-h640dp qualifiers, and native
        // graphics mode makes the drawn pixels real.
        View root = activity.getWindow().getDecorView().getRootView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File(System.getProperty("fynch.screen", "target/screen.png"));
        // Quality 100 is ignored for PNG, which is lossless; a missing parent directory makes
        // FileOutputStream throw.
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen saved: " + png.getAbsolutePath());
        sensing.stop();
    }

    private static Activity launch(Intent intent) throws ClassNotFoundException {
        // The intent's component names the activity class; an intent without a component throws
        // here.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        // Idling runs work posted to the main looper, such as the app's bind or startActivity
        // calls, before the next started activity is checked.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }
}
