/*
 * Robolectric tests of MainActivity's list screen: tabs built from the stored map and mod lists,
 * the favorites tab and its refresh, opening a row's detail, banners and toolbar under the live
 * flag, the daily alarm, the RaceNotify notification and the back key. Before each test setUp
 * writes both lists into shared preferences. start() runs the activity through its lifecycle,
 * page() selects a tab and returns the shown page's row container, and rows() flattens that
 * container into one string. Tests that need favorites or the live flag set them before start(),
 * so the new activity reads them while it is built.
 */
package com.PriteVia.lucky.block.race;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.race.AddonInfo;
import app.race.FavoritesStore;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.Arrays;
import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class ListScreenTest {
    /**
     * Set by start(); the controller is kept so a test can pause and resume the same activity.
     */
    ActivityController<MainActivity> controller;
    MainActivity activity;

    /**
     * Builds an AddonInfo from an empty list, the title, a text of "about " plus the title, one
     * archive named after the folder, and the folder itself, which is the id that favorites and
     * the detail intent carry; item("m2", "Sky Map") gets archive "m2.zip".
     */
    static AddonInfo item(String folder, String title) {
        return new AddonInfo(new java.util.ArrayList<String>(), title, "about " + title, new String[]{folder + ".zip"}, folder);
    }

    @Before
    public void setUp() {
        // Maps go under key "mapDetails" and mods under "mapDetails2", both in the preferences
        // file "mapDetails"; commit writes synchronously, so the lists are stored before any
        // activity is built.
        MainApplication.appContext.getSharedPreferences("mapDetails", 0).edit()
                .putString("mapDetails", new Gson().toJson(Arrays.asList(item("m1", "Race Map"), item("m2", "Sky Map"))))
                .putString("mapDetails2", new Gson().toJson(Arrays.asList(item("d1", "Car Mod"))))
                .commit();
    }

    void start() {
        // setup() runs create, start, postCreate, resume and visible, so the lists are already
        // bound when it returns.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    ViewGroup page(int index) {
        ViewPager pager = activity.findViewById(R.id.viewpager);
        TabLayout tabs = activity.findViewById(R.id.tabs);
        // The loop below relies on the pager leaving only the current page VISIBLE, with every
        // other page GONE, after this click.
        tabs.getChildAt(index).performClick();
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getVisibility() == View.VISIBLE) {
                // The page view's first child is the container whose children rows() reads, one
                // per row.
                return (ViewGroup) ((ViewGroup) pager.getChildAt(i)).getChildAt(0);
            }
        }
        throw new AssertionError("no page shown");
    }

    /**
     * Joins each child's text with a trailing ';': rows "Race Map" and "Sky Map" give "Race
     * Map;Sky Map;", an empty page gives "", and a child that is not a TextView throws
     * ClassCastException.
     */
    static String rows(ViewGroup page) {
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < page.getChildCount(); i++) {
            rows.append(((TextView) page.getChildAt(i)).getText()).append(';');
        }
        return rows.toString();
    }

    @Test
    public void tabsListTheStoredMapsModsAndFavorites() {
        // Added before start() so the favorites tab already holds d1 when the activity builds it;
        // d1 is in the mods list, so favorites draw on both stored lists.
        new FavoritesStore(MainApplication.appContext).addFavorite("d1");
        start();
        TabLayout tabs = activity.findViewById(R.id.tabs);
        assertEquals(3, tabs.getChildCount());
        assertEquals("Favorites", ((TextView) tabs.getChildAt(2)).getText().toString());
        assertEquals("Race Map;Sky Map;", rows(page(0)));
        assertEquals("Car Mod;", rows(page(1)));
        assertEquals("Car Mod;", rows(page(2)));
    }

    @Test
    public void refreshAfterARemovedFavoriteDropsItFromTheFavoritesTab() {
        FavoritesStore favorites = new FavoritesStore(MainApplication.appContext);
        favorites.addFavorite("m2");
        start();
        assertEquals("Sky Map;", rows(page(2)));

        // After the store change the test sets the static refreshPending flag and pauses and
        // resumes the same controller; the favorites page must then be empty and the flag cleared.
        favorites.removeFavorite("m2");
        MainActivity.refreshPending = true;
        controller.pause().resume();
        assertEquals("", rows(page(2)));
        assertFalse(MainActivity.refreshPending);
    }

    @Test
    public void tappingARowOpensItsDetail() {
        start();
        // Row 1 of the maps tab is "Sky Map", so the opened detail must carry folder m2.
        page(0).getChildAt(1).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(RaceBlockActi.class.getName(), intent.getComponent().getClassName());
        // The item travels as a Parcelable inside a Bundle extra, both under the key
        // "details_map_mod".
        AddonInfo opened = intent.getBundleExtra("details_map_mod").getParcelable("details_map_mod");
        assertEquals("m2", opened.folder);
    }

    @Test
    public void toolbarAndBannersFollowTheLiveFlag() throws Exception {
        start();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.startAppBanner).getVisibility());
        // Before the live flag is set, the title display bit must be clear, so the action bar
        // shows no title.
        assertEquals(0, activity.getActionBar().getDisplayOptions() & android.app.ActionBar.DISPLAY_SHOW_TITLE);

        // The second start() builds a new activity that reads the flag just written.
        TestSupport.setAppLive(true);
        start();
        // Runs work the new activity posted to the main looper before the banner visibility is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.faceBannerManager).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.adView).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.startAppBanner).getVisibility());
    }

    @Test
    public void dailyAlarmFallsAtSevenPm() {
        start();
        AlarmManager alarms = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).getNextScheduledAlarm();
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.getTriggerAtMs());
        // Worked case: at 20:30 the next trigger is 19:00 tomorrow, 22.5 hours away; at 10:00 it
        // is 9 hours away. Either way it lies after now and within INTERVAL_DAY, which rules out a
        // 19:00 that has already passed today.
        assertEquals(19, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(0, at.get(Calendar.MINUTE));
        long fromNow = alarm.getTriggerAtMs() - System.currentTimeMillis();
        assertTrue(fromNow > 0 && fromNow <= AlarmManager.INTERVAL_DAY);
        // The alarm repeats daily and its PendingIntent targets the RaceNotify receiver.
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
        assertEquals(RaceNotify.class.getName(), shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void notificationShowsStoredTextsOrTheDefaults() {
        Context context = MainApplication.appContext;
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Fired before any activity has run, the notification must carry the defaults "Error" and
        // "Increase device performance" with its trailing newline.
        new RaceNotify().onReceive(context, new Intent());
        Notification notification = shadowOf(manager).getNotification(0);
        assertEquals("Error", shadowOf(notification).getContentTitle().toString());
        assertEquals("Increase device performance\n", shadowOf(notification).getContentText().toString());

        // After start() the title must match R.string.ugytyuytyttty; the new notification is
        // posted under the same id 0, so reading id 0 again returns it.
        start();
        new RaceNotify().onReceive(context, new Intent());
        notification = shadowOf(manager).getNotification(0);
        assertEquals(context.getString(R.string.ugytyuytyttty), shadowOf(notification).getContentTitle().toString());
        assertEquals("com.example.notificationDemo.channelId", notification.getChannelId());
        assertEquals(MainActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void backOpensTheMenu() {
        start();
        // Back must start MainRaceAct and also finish this activity.
        activity.onBackPressed();
        assertEquals(MainRaceAct.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
