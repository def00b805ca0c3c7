/*
 * Robolectric tests of the detail activity, each opening it with an AddonInfo bundled under
 * details_map_mod as the list screen does. They cover the slider image served from the local
 * server and sampled to fit, the favourite toggle and the refresh flag, the rating dialog's
 * counter, the promo button driven by MainActivity.adLinks, and the up arrow. Static state such as
 * refreshPending and adLinks is set explicitly before each check.
 */
package com.PriteVia.lucky.block.race;

import static com.PriteVia.lucky.block.race.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.race.AddonInfo;
import app.race.CrossPromoItem;
import app.race.FavoritesStore;

import com.smarteist.autoimageslider.SliderLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class DetailTest extends TestSupport {

    /**
     * Builds the same nested shape as MapListFragment.openDetails, a Bundle inside an extra with
     * the same key, and runs the activity through setup to the resumed state.
     */
    static RaceBlockActi open(AddonInfo item) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("details_map_mod", item);
        return Robolectric.buildActivity(RaceBlockActi.class,
                new Intent().putExtra("details_map_mod", bundle)).setup().get();
    }

    static AddonInfo item(String... tags) {
        // The arguments are the tags, title, description, downloadable files and folder; folder
        // race with tag shot.png points at ftp/addons/race/shot.png on the test server.
        return new AddonInfo(new ArrayList<>(Arrays.asList(tags)), "Race Map", "A map", new String[]{"race.zip"}, "race");
    }

    @Test
    public void slideShowsTheServedImageSampledToItsSize() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A blank 1280 by 640 PNG, wide enough that the slider's width forces a sample size above
        // 1.
        ImageIO.write(new BufferedImage(1280, 640, BufferedImage.TYPE_INT_RGB), "png", png);
        TestSupport.serve("ftp/addons/race/shot.png", png.toByteArray());

        RaceBlockActi activity = open(item("shot.png"));
        SliderLayout slider = activity.findViewById(R.id.imageSlider);
        ImageView slide = (ImageView) slider.getChildAt(0);
        await(() -> slide.getDrawable() != null);

        assertEquals("Race Map", ((TextView) activity.findViewById(R.id.textNamePack)).getText().toString());
        // Whole-number division gives the expected sample: a slider 480 pixels wide gives 1280 /
        // 480 = 2, so the bitmap must be 640 wide.
        int sample = 1280 / slider.getWidth();
        assertTrue(sample > 1);
        assertEquals(1280 / sample, ((BitmapDrawable) slide.getDrawable()).getBitmap().getWidth());
    }

    @Test
    public void favoriteTogglesIsKeptAndRequestsARefreshOnBack() {
        RaceBlockActi activity = open(item());
        activity.findViewById(R.id.floatingActionButton).performClick();
        assertTrue(Arrays.asList(new FavoritesStore(activity).getFavorites()).contains("race"));

        RaceBlockActi again = open(item());
        ImageView heart = again.findViewById(R.id.floatingActionButton);
        // The second activity must show the red heart, which proves the favourite is read back
        // from FavoritesStore at creation.
        assertEquals(R.drawable.heart_red, shadowOf(heart.getDrawable()).getCreatedFromResId());
        // Cleared first so the check after back proves that this toggle set it.
        MainActivity.refreshPending = false;
        again.findViewById(R.id.floatingActionButton).performClick();
        assertFalse(Arrays.asList(new FavoritesStore(activity).getFavorites()).contains("race"));
        again.onBackPressed();
        assertTrue(MainActivity.refreshPending);
        assertTrue(again.isFinishing());
    }

    @Test
    public void ratingDialogFollowsItsCount() {
        RaceBlockActi activity = open(item());
        SharedPreferences prefs = activity.getSharedPreferences("COUNT_TO_SHOW", Context.MODE_PRIVATE);
        // A count above zero only counts down: 2 becomes 1 and no dialog is shown.
        prefs.edit().putInt("COUNT", 2).commit();
        activity.showRatingDialog();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(1, prefs.getInt("COUNT", 0));

        // At zero the dialog shows; five stars opens this app's store page, dismisses the dialog
        // and stores -1.
        prefs.edit().putInt("COUNT", 0).commit();
        activity.showRatingDialog();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        dialog.findViewById(R.id.star5).performClick();
        assertEquals("market://details?id=com.PriteVia.lucky.block.race",
                shadowOf(activity).getNextStartedActivity().getDataString());
        assertEquals(-1, prefs.getInt("COUNT", 0));
        assertFalse(dialog.isShowing());

        // Clearing the last dialog first means a null afterwards proves that -1 stopped a new
        // dialog.
        ShadowAlertDialog.reset();
        activity.showRatingDialog();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(-1, prefs.getInt("COUNT", 0));
    }

    @Test
    public void promoButtonOpensThePromotedAppOrIsGone() {
        // adLinks is static and shared between tests, so each case sets it and the last line
        // clears it again.
        MainActivity.adLinks = null;
        assertEquals(View.GONE, open(item()).findViewById(R.id.btnAds).getVisibility());

        MainActivity.adLinks = new ArrayList<>(Arrays.asList(new CrossPromoItem("com.other.app", "Other app", "link")));
        RaceBlockActi activity = open(item());
        assertEquals("Other app", ((TextView) activity.findViewById(R.id.tvAds)).getText().toString());
        activity.findViewById(R.id.btnAds).performClick();
        assertEquals("market://details?id=com.other.app", shadowOf(activity).getNextStartedActivity().getDataString());
        MainActivity.adLinks = null;
    }

    @Test
    public void upArrowFinishes() {
        RaceBlockActi activity = open(item());
        // android.R.id.home is the action bar's up item.
        assertTrue(shadowOf(activity).clickMenuItem(android.R.id.home));
        assertTrue(activity.isFinishing());
    }
}
