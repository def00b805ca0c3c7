/*
 * Robolectric tests of the menu (MainRaceAct), settings (RaceSettings) and instructions (Instruct)
 * screens: which activity or link each button starts, the transition animations, native ads under
 * the live flag, the back-press ad and the close button. Each test builds its screens with
 * setup(), and click() presses a view and returns the intent that press started.
 */
package com.PriteVia.lucky.block.race;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ComponentName;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.startapp.sdk.adsbase.StartAppAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    /**
     * getNextStartedActivity removes the intent it returns, so consecutive clicks each read their
     * own intent, and a click that starts nothing returns null.
     */
    static Intent click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void menuButtonsOpenTheirScreens() {
        // A marker bundle passed in as "args" must reach MainActivity unchanged.
        Bundle args = new Bundle();
        args.putString("marker", "forwarded");
        MainRaceAct menu = Robolectric.buildActivity(MainRaceAct.class,
                new Intent().putExtra("args", args)).setup().get();

        Intent list = click(menu, R.id.gun_mode);
        assertEquals(MainActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("forwarded", list.getBundleExtra("args").getString("marker"));
        // gun_mode also finishes the menu; Robolectric does not destroy a finishing activity, so
        // the later clicks still run on it.
        assertTrue(menu.isFinishing());
        assertEquals(Instruct.class.getName(), click(menu, R.id.main_Instruc).getComponent().getClassName());
        // Read right after the Instruct click, so this is the enter animation of that transition.
        assertEquals(R.anim.right_in, shadowOf(menu).getPendingTransitionEnterAnimationResourceId());
        assertEquals(RaceSettings.class.getName(), click(menu, R.id.main_sett).getComponent().getClassName());
        assertEquals("market://search?q=pub:Example+Developer", click(menu, R.id.more_apps_her).getDataString());
    }

    @Test
    public void settingsLinksFallBackToTheWebWithoutAStoreApp() {
        RaceSettings settings = Robolectric.buildActivity(RaceSettings.class).setup().get();
        // These two links are clicked before activity checking is turned on, so their intents are
        // recorded whether or not anything handles them.
        assertEquals(settings.getString(R.string.privacy_policy_url), click(settings, R.id.pp_link).getDataString());
        assertEquals("market://details?id=com.PriteVia.lucky.block.race", click(settings, R.id.rateus_button).getDataString());

        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("http");
        ComponentName browser = new ComponentName("org.browser", "org.browser.Browser");
        shadowOf(settings.getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(settings.getPackageManager()).addIntentFilterForActivity(browser, web);
        shadowOf(settings.getApplication()).checkActivities(true);
        assertEquals("http://play.google.com/store/apps/developer?id=Example+Developer",
                click(settings, R.id.more_apps).getDataString());
    }

    @Test
    public void nativeAdsBindOnlyWhenTheAppIsLive() throws Exception {
        MainRaceAct offMenu = Robolectric.buildActivity(MainRaceAct.class).setup().get();
        assertEquals(View.VISIBLE, offMenu.findViewById(R.id.startAppBannerStart).getVisibility());
        // Without the live flag the StartApp banner shows and the native ad layout stays
        // INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, offMenu.findViewById(R.id.adlayout).getVisibility());

        TestSupport.setAppLive(true);
        MainRaceAct menu = Robolectric.buildActivity(MainRaceAct.class).setup().get();
        RaceSettings settings = Robolectric.buildActivity(RaceSettings.class).setup().get();
        // Runs the ad callbacks both screens posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle();
        for (Activity screen : new Activity[]{menu, settings}) {
            ViewGroup container = screen.findViewById(R.id.native_ad_container);
            // Each container must hold exactly one ad view with the title three parents below it,
            // and the loading text must be hidden once the ad is bound.
            assertEquals(1, container.getChildCount());
            assertSame(container.getChildAt(0), screen.findViewById(R.id.native_ad_title).getParent().getParent().getParent());
            assertEquals(View.GONE, screen.findViewById(R.id.txt_adload).getVisibility());
        }
    }

    @Test
    public void backLeavesSettingsAfterTheBackPressAd() {
        // The static counter carries over from other tests, so the check compares against the
        // value read here.
        int shown = StartAppAd.backPressAds;
        RaceSettings settings = Robolectric.buildActivity(RaceSettings.class).setup().get();
        // The back image must show one back-press ad, finish the screen and use the left_in enter
        // animation.
        settings.findViewById(R.id.img_back_settings).performClick();

        assertTrue(settings.isFinishing());
        assertEquals(shown + 1, StartAppAd.backPressAds);
        assertEquals(R.anim.left_in, shadowOf(settings).getPendingTransitionEnterAnimationResourceId());
    }

    @Test
    public void instructionsCloseButtonFinishes() {
        Instruct instruct = Robolectric.buildActivity(Instruct.class).setup().get();
        // The close image alone must finish the instructions screen.
        instruct.findViewById(R.id.imageCloseDialog).performClick();
        assertTrue(instruct.isFinishing());
    }
}
