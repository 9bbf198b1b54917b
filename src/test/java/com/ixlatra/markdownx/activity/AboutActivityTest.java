/*
 * Builds and resumes a fresh AboutActivity before each test. The tests tap its views, or
 * ChooserActivity's, and read back what Robolectric's shadows recorded: toasts, the latest dialog
 * and the next started activity. Two tests set the "data_compat" preference before building
 * ChooserActivity. The update test steers the newest version through system properties and clears
 * them in a finally block.
 */
package com.ixlatra.markdownx.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixlatra.markdownx.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * Issues 9 and 18: the About screen, its update check (and the start screen's) and easter egg;
 * the drawer's rate item.
 */
@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    private AboutActivity about;

    /**
     * setup() takes the activity through create, start and resume, so its views exist for
     * findViewById.
     */
    @Before
    public void openAbout() {
        about = Robolectric.buildActivity(AboutActivity.class).setup().get();
    }

    /**
     * getNextStartedActivity consumes the intent it returns, so each call checks a different
     * start. A missing extra_type reads as 0, which fails for the types 1 and 2 that are checked.
     */
    private void assertOpensInformation(int type) {
        Intent started = shadowOf(about).getNextStartedActivity();
        assertEquals(InformationActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(type, started.getIntExtra("extra_type", 0));
    }

    @Test
    public void showsTheVersionAndOpensTheGuide() {
        // Expects the app's version name to be 1.0.
        assertEquals("Version 1.0", ((TextView) about.findViewById(R.id.versionView)).getText().toString());
        about.findViewById(R.id.guideButton).performClick();
        assertOpensInformation(1);
    }

    @Test
    public void tappingTheLogoWalksThroughTheLogosAndRevealsTheCreators() {
        ImageView logo = about.findViewById(R.id.logoView);
        View creators = about.findViewById(R.id.creatorsButton);
        // The first four taps must change nothing: there is no toast, and the logo is still the
        // launcher icon.
        for (int tap = 1; tap <= 4; tap++) {
            logo.performClick();
        }
        assertNull(ShadowToast.getLatestToast());
        assertEquals(R.drawable.ic_launcher, shadowOf(logo.getDrawable()).getCreatedFromResId());

        // The fifth tap starts the walk: the toast names logo 1 and the image switches to
        // about_logo_1.
        logo.performClick();
        assertEquals("Logo 1: the first sketch", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.about_logo_1, shadowOf(logo.getDrawable()).getCreatedFromResId());
        // Taps 6 to 10 go on to logo 6, one toast per tap, while the creators button stays hidden.
        for (int tap = 6; tap <= 10; tap++) {
            logo.performClick();
        }
        assertEquals("Logo 6: the one you know", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, creators.getVisibility());

        // The eleventh tap shows the creators button. The count of 6 toasts (taps 5 through 10)
        // shows this tap added no toast of its own.
        logo.performClick();
        assertEquals(View.VISIBLE, creators.getVisibility());
        assertEquals(6, ShadowToast.shownToastCount());
        creators.performClick();
        assertOpensInformation(2);
    }

    @Test
    public void updateCheckComparesTheInstalledWithTheNewestVersion() {
        try {
            // This is the flag the first start sets after exporting old articles (see
            // FirstStartExportTest). Setting it keeps ChooserActivity's start to its update check.
            RuntimeEnvironment.getApplication().getSharedPreferences("data", 0).edit()
                    .putBoolean("data_compat", true).commit();
            // The start screen runs its own update check. With no update.version_code set, the
            // idle looper delivers "latest version".
            Robolectric.buildActivity(ChooserActivity.class).setup();
            ShadowLooper.idleMainLooper();
            assertEquals("You have the latest version", ShadowToast.getTextOfLatestToast());

            View update = about.findViewById(R.id.updateButton);
            // A newest version code of 1 gives "No new version", so the installed code is not
            // below it.
            System.setProperty("update.version_code", "1");
            update.performClick();
            // The "checking" toast comes at once on the click; the result only arrives once the
            // looper is idled.
            assertEquals("Checking for updates…", ShadowToast.getTextOfLatestToast());
            ShadowLooper.idleMainLooper();
            assertEquals("No new version", ShadowToast.getTextOfLatestToast());

            // Code 2 is newer, so the result is a dialog, and its title takes the version name
            // 1.1.
            System.setProperty("update.version_code", "2");
            System.setProperty("update.version_name", "1.1");
            update.performClick();
            ShadowLooper.idleMainLooper();
            assertEquals("New version 1.1", shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getTitle().toString());
        } finally {
            // Cleared in finally so a failed assertion does not leave the properties set for later
            // tests in the same JVM.
            System.clearProperty("update.version_code");
            System.clearProperty("update.version_name");
        }
    }

    @Test
    public void rateListsTheMarketAppsAndStartsTheChosenOne() {
        RuntimeEnvironment.getApplication().getSharedPreferences("data", 0).edit()
                .putBoolean("data_compat", true).commit();
        ChooserActivity chooser = Robolectric.buildActivity(ChooserActivity.class).setup().get();
        ViewGroup drawer = chooser.findViewById(R.id.navigation);
        View rate = null;
        // Drawer rows carry their MenuItem as the tag; the row whose item id is nav_rate is the
        // rate entry.
        for (int i = 0; i < drawer.getChildCount(); i++) {
            Object tag = drawer.getChildAt(i).getTag();
            if (tag instanceof MenuItem && ((MenuItem) tag).getItemId() == R.id.nav_rate) {
                rate = drawer.getChildAt(i);
            }
        }
        rate.performClick();
        // Nothing resolves the market intent yet, so the click ends in the toast instead of a
        // chooser.
        assertEquals("No app store found", ShadowToast.getTextOfLatestToast());

        Uri page = Uri.parse("market://details?id=" + chooser.getPackageName());
        ResolveInfo market = new ResolveInfo();
        market.activityInfo = new ActivityInfo();
        market.activityInfo.packageName = "com.example.market";
        market.activityInfo.name = "com.example.market.Details";
        market.nonLocalizedLabel = "Market";
        // Registers a fake store for exactly this ACTION_VIEW intent. The resolution only matches
        // if the app queries the same action and market URI.
        shadowOf(chooser.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, page), market);
        rate.performClick();

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // One resolved store gives one row, labelled with its nonLocalizedLabel.
        assertEquals(1, dialog.getListView().getAdapter().getCount());
        assertEquals("Market", dialog.getListView().getAdapter().getItem(0).toString());
        // Choosing the row must start that store's exact component with the details page as data.
        shadowOf(dialog).clickOnItem(0);
        Intent started = shadowOf(chooser).getNextStartedActivity();
        assertEquals("com.example.market.Details", started.getComponent().getClassName());
        assertEquals(page, started.getData());
    }
}
