/*
 * Robolectric tests of what happens when the app starts. Each test calls Phone.prepare, starts
 * MainActivity and reads the intent it launched with Phone.next, which returns null when nothing
 * of that class was started. Each launched screen is then built by hand from that intent and
 * driven directly. Returns to MainActivity are fed back through receiveResult, and that is what
 * triggers its follow-up work: reloading the chat list or showing the interstitial ad.
 */
package com.velrinix.katalkanalysis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import androidx.viewpager.widget.ViewPager;

import app.ads.NativeAdLoader;

import com.velrinix.katalkanalysis.guide.GuideActivity;
import com.velrinix.katalkanalysis.intro.PermissionActivity;
import com.velrinix.katalkanalysis.intro.SplashActivity;
import com.velrinix.katalkanalysis.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The jobs of the app's start: first-run guide, storage permission, splash and the ads it shows. */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {
    /**
     * The one permission the permission screen requests and that the tests grant.
     */
    private static final String READ = Manifest.permission.READ_EXTERNAL_STORAGE;

    @Test
    public void firstStartShowsTheGuideUntilNeverShowAgain() {
        // This preparation is the one under which MainActivity opens the guide with the flag
        // "init".
        Phone.prepare(true, false);
        MainActivity main = Phone.start();
        Intent opened = Phone.next(main, GuideActivity.class);
        assertEquals("init", opened.getStringExtra("flag"));

        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, opened).setup().get();
        ViewPager pager = guide.findViewById(R.id.vpPager);
        assertEquals(8, pager.getAdapter().getCount());
        // Page index 2 still hides the never-show and exit buttons; by index 3 both are shown.
        pager.setCurrentItem(2, false);
        Phone.idle();
        assertEquals(View.GONE, guide.neverButton.getVisibility());
        assertEquals(View.GONE, guide.exitButton.getVisibility());
        pager.setCurrentItem(3, false);
        Phone.idle();
        assertEquals(View.VISIBLE, guide.neverButton.getVisibility());
        assertEquals(View.VISIBLE, guide.exitButton.getVisibility());

        // Back is ignored on the first-run guide, and only the never-show button finishes it.
        guide.onBackPressed();
        assertFalse(guide.isFinishing());
        guide.neverButton.performClick();
        assertTrue(guide.isFinishing());
        // The choice is kept as the string "true" under "guide" in pref_app, and it is what stops
        // the second start below from opening the guide.
        assertEquals("true", Phone.app().getSharedPreferences("pref_app", 0).getString("guide", null));

        MainActivity again = Phone.start();
        assertNull(Phone.next(again, GuideActivity.class));
    }

    @Test
    public void withoutPermissionTheListLoadsOnceItIsGranted() throws Exception {
        Phone.prepare(false, true);
        // One exported chat, so once the list loads it must hold exactly one entry.
        Phone.export("가족방", "가족방 3 님과 카카오톡 대화");
        MainActivity main = Phone.start();
        Intent opened = Phone.next(main, PermissionActivity.class);
        ListView list = main.findViewById(R.id.listview1);
        assertNull(list.getAdapter());

        PermissionActivity permission = Robolectric.buildActivity(PermissionActivity.class, opened).setup().get();
        permission.onBackPressed();
        assertFalse(permission.isFinishing());
        permission.findViewById(R.id.btn_ok).performClick();
        PermissionsRequest asked = shadowOf(permission).getLastRequestedPermission();
        // The request goes out with code 100, and the result below is delivered under that same
        // code.
        assertEquals(100, asked.requestCode);
        assertEquals(READ, asked.requestedPermissions[0]);

        // The grant is recorded before the callback so that any permission check made on return
        // already sees it.
        shadowOf(Phone.app()).grantPermissions(READ);
        permission.onRequestPermissionsResult(100, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        assertTrue(permission.isFinishing());
        // The list loads when the permission screen returns even though the result is
        // RESULT_CANCELED, so loading does not depend on the result code.
        shadowOf(main).receiveResult(opened, Activity.RESULT_CANCELED, null);
        assertEquals(1, list.getAdapter().getCount());
    }

    @Test
    public void refusedPermissionOpensTheAppSettingsAndOkClosesOnceGranted() {
        Phone.prepare(false, true);
        MainActivity main = Phone.start();
        Intent opened = Phone.next(main, PermissionActivity.class);
        PermissionActivity permission = Robolectric.buildActivity(PermissionActivity.class, opened).setup().get();
        permission.findViewById(R.id.btn_ok).performClick();
        PermissionsRequest asked = shadowOf(permission).getLastRequestedPermission();

        // A refusal keeps the screen open, shows a toast and opens this app's details page in the
        // system settings.
        permission.onRequestPermissionsResult(100, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        assertFalse(permission.isFinishing());
        assertEquals(permission.getString(R.string.permission_request), ShadowToast.getTextOfLatestToast());
        Intent settings = shadowOf(permission).getNextStartedActivity();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.getAction());
        assertEquals("package:" + permission.getPackageName(), settings.getDataString());

        // granted in the settings: back on the screen, OK only closes it
        shadowOf(Phone.app()).grantPermissions(READ);
        // Once the permission is held, OK only closes the screen: the last request is still the
        // same object, so no second request was made.
        permission.findViewById(R.id.btn_ok).performClick();
        assertTrue(permission.isFinishing());
        assertSame(asked, shadowOf(permission).getLastRequestedPermission());
    }

    @Test
    public void splashClosesAfterThreeSecondsAndTheInterstitialShowsOnItsReturn() {
        Phone.prepare(true, true);
        MainActivity main = Phone.start();
        // MainActivity binds the banner view and requests the interstitial during start, so the ad
        // is already loaded before the splash closes.
        NativeAdLoader ads = NativeAdLoader.InstanceHolder.instance;
        assertSame(main.findViewById(R.id.adView), ads.adView);
        assertTrue(ads.interstitialAd.a());

        Intent opened = Phone.next(main, SplashActivity.class);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, opened).setup().get();
        // Back does not shorten the splash: it is still open at 2900 ms and finishing at 3000 ms.
        splash.onBackPressed();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertFalse(splash.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(splash.isFinishing());

        // Nothing is shown while the splash is open; the interstitial opens and closes only after
        // MainActivity gets the splash's result.
        assertTrue(ShadowLog.getLogsForTag("GoogleAdmob").isEmpty());
        shadowOf(main).receiveResult(opened, Activity.RESULT_CANCELED, null);
        List<String> shown = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("GoogleAdmob")) {
            shown.add(item.msg);
        }
        assertEquals(Arrays.asList("FULL AD - onAdOpened", "FULL AD - onAdClosed"), shown);
        // Showing an ad clears its loaded flag, and only a new request sets it again, so this
        // shows that the app asks for another ad after the first one closes.
        assertTrue(ads.interstitialAd.a());
    }
}
