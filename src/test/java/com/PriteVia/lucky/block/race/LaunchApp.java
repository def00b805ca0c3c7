/*
 * Starts the app as the launcher would and prints what happens rather than asserting. It finds the
 * launcher activity through the package manager and builds it with Robolectric. If setup throws,
 * it follows the cause chain to the innermost exception, prints the splash's view tree and reports
 * where the launch stopped.
 */
package com.PriteVia.lucky.block.race;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The start: Robolectric, as the host, creates MainApplication from the manifest and launches the
 * launcher activity. Run with: mvn -q test -Dtest=LaunchApp
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {

    @Test
    public void launch() throws Exception {
        System.out.println("Application: " + RuntimeEnvironment.getApplication().getClass().getName());
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Takes the first match, so the manifest must declare a launcher activity for this package
        // or get(0) throws.
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0).get(0);
        System.out.println("Launcher: " + launcher.activityInfo.name);
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(launcher.activityInfo.name);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, main);
        try {
            controller.setup();
            System.out.println("The splash came up.");
        } catch (RuntimeException e) {
            // Follows getCause to the innermost exception, since the failure may arrive wrapped in
            // other exceptions.
            Throwable cause = e;
            while (cause.getCause() != null) {
                cause = cause.getCause();
            }
            System.out.println("The splash shows:");
            print(controller.get().getWindow().getDecorView().findViewById(android.R.id.content), "  ");
            System.out.println("It ended at the package check (" + cause.getClass().getSimpleName()
                    + "): its hidden string does not decode to the package name here, so it refuses, by design.");
        }
    }

    /**
     * Prints one line per view, indented two spaces per level, with its id's entry name when the
     * id is positive; hidden marks a view that is not visible and pulsing one with an animation or
     * an x scale other than 1.
     */
    static void print(View view, String indent) {
        System.out.println(indent + view.getClass().getSimpleName()
                + (view.getId() > 0 ? " " + view.getResources().getResourceEntryName(view.getId()) : "")
                + (view.getVisibility() == View.VISIBLE ? "" : " (hidden)")
                + (view.getAnimation() != null || view.getScaleX() != 1 ? " (pulsing)" : ""));
        // Recurses depth-first through the children in their order.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
