/*
 * Runs LocaleChanger.initialize on a plain Application and checks which supported locale it picks:
 * a default whose language is supported becomes that supported locale, nl becoming nl_NL, and an
 * unsupported one becomes the first in the list.
 */
package com.dorvivia.fynch.localization;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LocaleChangerTest {

    private static final List<Locale> SUPPORTED = Arrays.asList(new Locale("nl", "NL"), new Locale("en", "US"));
    /**
     * Captured when the instance is built, before a test changes it, so restore puts the JVM-wide
     * default back.
     */
    private final Locale before = Locale.getDefault();
    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void restore() {
        Locale.setDefault(before);
    }

    @Test
    public void chosenLanguageBecomesItsSupportedLocale() {
        Locale.setDefault(new Locale("nl"));
        LocaleChanger.initialize(context, SUPPORTED);
        // Checks both the JVM default and the resources' configuration, so initialize must update
        // both.
        assertEquals(new Locale("nl", "NL"), Locale.getDefault());
        assertEquals(new Locale("nl", "NL"), context.getResources().getConfiguration().getLocales().get(0));
    }

    @Test
    public void anUnsupportedLanguageFallsBackToTheFirstSupportedLocale() {
        Locale.setDefault(Locale.GERMANY);
        LocaleChanger.initialize(context, SUPPORTED);
        assertEquals(new Locale("nl", "NL"), Locale.getDefault());
    }
}
