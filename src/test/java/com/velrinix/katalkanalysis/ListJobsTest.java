/*
 * Exercises MainActivity's room-list screen: the popup menu behind the bar's guide button, the
 * finish dialog that back opens, and the button that launches the chat app. startWithGuideSeen
 * prepares the phone and drops the splash start, so each test reads only the intents its own
 * clicks produce. openMenu and choose stand in for opening the popup and tapping one of its items.
 * assertSharesTheStoreLink checks for a chooser that wraps a plain-text send of STORE.
 */
package com.velrinix.katalkanalysis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.ads.NativeAdLoader;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity;
import com.velrinix.katalkanalysis.guide.GuideActivity;
import com.velrinix.katalkanalysis.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

/** The jobs of the room list: the menu, the finish dialog and the KakaoTalk button. */
@RunWith(RobolectricTestRunner.class)
public class ListJobsTest {
    /**
     * The web store page. The share intents carry it, and the rate item opens it when the market
     * link cannot be opened.
     */
    private static final String STORE = "https://play.google.com/store/apps/details?id=com.velrinix.katalkanalysis";

    private static MainActivity startWithGuideSeen() {
        Phone.prepare(true, true);
        MainActivity main = Phone.start();
        // The splash intent is drained here, so later getNextStartedActivity calls return only
        // what the test triggers.
        shadowOf(main).getNextStartedActivity(); // the splash
        return main;
    }

    private static PopupMenu openMenu(MainActivity main) {
        // The menu is rebuilt and pending main-thread work is run before the bar's button is
        // clicked. Then the popup that the click shows is taken.
        main.invalidateOptionsMenu();
        Phone.idle();
        main.getSupportActionBar().getCustomView().findViewById(R.id.btn_guide).performClick();
        return ShadowPopupMenu.getLatestPopupMenu();
    }

    private static void choose(PopupMenu popup, int item) {
        // Calls the popup's click listener directly with the found item, as a tap on that item
        // would.
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(item));
    }

    private static void assertSharesTheStoreLink(Intent chooser) {
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals(STORE, send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void menuOpensGuideSharesRatesAndShowsLicences() {
        MainActivity main = startWithGuideSeen();
        PopupMenu popup = openMenu(main);

        // menu1 opens the guide with flag "btn". With that flag the guide shows its exit button,
        // hides neverButton, and finishes on back.
        choose(popup, R.id.menu1);
        Intent opened = Phone.next(main, GuideActivity.class);
        assertEquals("btn", opened.getStringExtra("flag"));
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, opened).setup().get();
        assertEquals(View.VISIBLE, guide.exitButton.getVisibility());
        assertEquals(View.GONE, guide.neverButton.getVisibility());
        guide.onBackPressed();
        assertTrue(guide.isFinishing());

        choose(popup, R.id.menu2);
        assertSharesTheStoreLink(shadowOf(main).getNextStartedActivity());

        choose(popup, R.id.menu3);
        Intent rate = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=com.velrinix.katalkanalysis", rate.getDataString());

        // Cleared first, so the check after menu4 sees only the value that this choice leaves.
        OssLicensesMenuActivity.v = null;
        choose(popup, R.id.menu4);
        assertEquals(OssLicensesMenuActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertEquals(main.getString(R.string.opensource_license), OssLicensesMenuActivity.v);
    }

    /**
     * With checkActivities on, a started intent must resolve. Only the web store URL is
     * registered, to a made-up browser, so the market link fails and the rate item falls back to
     * STORE.
     */
    @Test
    public void rateOpensTheWebStoreWhenNoMarketAppIsThere() {
        MainActivity main = startWithGuideSeen();
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "org.example.browser";
        browser.activityInfo.name = "org.example.browser.Browse";
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse(STORE)), browser);
        shadowOf(Phone.app()).checkActivities(true);

        choose(openMenu(main), R.id.menu3);

        assertEquals(STORE, shadowOf(main).getNextStartedActivity().getDataString());
    }

    /**
     * Back opens a dialog instead of finishing, and its placeholder holds the native ad view.
     * Buttons 1 and 2 share and rate without closing anything. Button 3 dismisses the dialog and
     * finishes the activity.
     */
    @Test
    public void backOpensTheFinishDialogWithAnAdThatSharesRatesAndExits() {
        MainActivity main = startWithGuideSeen();
        main.onBackPressed();

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        FrameLayout placeholder = dialog.findViewById(R.id.fl_adplaceholder_finish);
        UnifiedNativeAdView ad = (UnifiedNativeAdView) placeholder.getChildAt(0);
        assertEquals(NativeAdLoader.InstanceHolder.instance.nativeAd.e(),
                ((TextView) ad.findViewById(R.id.ad_headline)).getText().toString());

        dialog.findViewById(R.id.btn_finish1).performClick();
        assertSharesTheStoreLink(shadowOf(main).getNextStartedActivity());
        dialog.findViewById(R.id.btn_finish2).performClick();
        assertEquals("market://details?id=com.velrinix.katalkanalysis",
                shadowOf(main).getNextStartedActivity().getDataString());
        // Neither sharing nor rating finishes the screen; only the third button does.
        assertFalse(main.isFinishing());
        dialog.findViewById(R.id.btn_finish3).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(main.isFinishing());
    }

    @Test
    public void goToKakaoTalkStartsItWhenInstalled() {
        // The chat app's launcher activity is registered with a MAIN/LAUNCHER filter so a launch
        // intent for its package can resolve. The button must start that component with
        // FLAG_ACTIVITY_NEW_TASK set.
        ComponentName talk = new ComponentName("com.kakao.talk", "com.kakao.talk.Launcher");
        shadowOf(Phone.app().getPackageManager()).addActivityIfNotPresent(talk);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(Phone.app().getPackageManager()).addIntentFilterForActivity(talk, launcher);
        MainActivity main = startWithGuideSeen();

        main.findViewById(R.id.btn_go_kakao).performClick();

        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(talk, started.getComponent());
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void goToKakaoTalkSaysSoWhenItIsMissing() {
        // Nothing is registered here, so no activity starts and the uninstalled_chat_app toast
        // appears instead.
        MainActivity main = startWithGuideSeen();

        main.findViewById(R.id.btn_go_kakao).performClick();

        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals(main.getString(R.string.uninstalled_chat_app), ShadowToast.getTextOfLatestToast());
    }
}
