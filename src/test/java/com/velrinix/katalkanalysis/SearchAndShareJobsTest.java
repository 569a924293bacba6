/*
 * Robolectric tests of the result screen's search and of the KakaoTalk share buttons, each run on
 * a chat analysed through AnalysisJobsTest. Searching goes through the action bar's search view
 * and a worker thread, and the outcome is a chart dialog or a toast. Sharing builds a template
 * request that is handled off the main thread and posted back, so the tests poll the main looper
 * until an activity starts or a toast appears. The outcomes covered are a started KakaoTalk
 * intent, the network check, the empty-data toast and a failure toast carrying its error code.
 */
package com.velrinix.katalkanalysis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

import app.result.ui.ChatStatsFragment;

import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.velrinix.katalkanalysis.result.ResultActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SearchAndShareJobsTest {

    @Before
    public void phone() {
        Phone.prepare(true, true);
    }

    /**
     * Registers an activity under the com.kakao.talk package that answers ACTION_VIEW on the
     * kakaolink scheme, so the share's intent resolves and is started instead of failing over to
     * the web page.
     */
    static void installKakaoTalk() {
        ComponentName share = new ComponentName("com.kakao.talk", "com.kakao.talk.Share");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addDataScheme("kakaolink");
        shadowOf(Phone.app().getPackageManager()).addActivityIfNotPresent(share);
        shadowOf(Phone.app().getPackageManager()).addIntentFilterForActivity(share, filter);
    }

    /**
     * Idling runs the submitted query, join waits up to 20 s for the search worker, and the second
     * idle runs what the worker posted back, such as the dialog or the toast. The latest dialog
     * may not be the search dialog, so callers check its content rather than whether it is null.
     */
    static Dialog search(ResultActivity result, String word) throws InterruptedException {
        SearchView searchView = result.getSupportActionBar().getCustomView().findViewById(R.id.btn_search);
        searchView.setIconified(false);
        searchView.setQuery(word, true);
        Phone.idle();
        result.workerThread.join(20000);
        Phone.idle();
        assertEquals("", searchView.getQuery().toString());
        assertTrue(searchView.isIconified());
        return ShadowDialog.getLatestDialog();
    }

    /** Waits for the share to end in a started activity (returned) or a toast (null). */
    static Intent shared() throws InterruptedException {
        // The response comes back on an executor and is posted to the main looper, so each round
        // idles that looper first; 1000 rounds of 10 ms give about 10 s before giving up with
        // null.
        for (int i = 0; i < 1000; i++) {
            Phone.idle();
            Intent next = shadowOf(Phone.app()).getNextStartedActivity();
            if (next != null || ShadowToast.getTextOfLatestToast() != null) return next;
            Thread.sleep(10);
        }
        return null;
    }

    static ChatStatsFragment overview(String... lines) throws Exception {
        return AnalysisJobsTest.page(AnalysisJobsTest.analyse("가족방", lines), 0, ChatStatsFragment.class);
    }

    @Test
    public void aSearchedWordIsCountedPerSenderInTheSearchDialog() throws Exception {
        ResultActivity result = AnalysisJobsTest.analyse("가족방", AnalysisJobsTest.FAMILY);
        // Clears the analysis logs so that the first GoogleAdmob entry afterwards belongs to the
        // search.
        ShadowLog.clear();
        Dialog dialog = search(result, "안녕하세요");

        assertTrue(ShadowLog.getLogsForTag("GoogleAdmob").get(0).msg.contains("onAdOpened"));
        assertTrue(dialog.isShowing());
        assertEquals("안녕하세요 " + result.getString(R.string.result_search_result),
                ((TextView) dialog.findViewById(R.id.dialog_title)).getText().toString());
        HorizontalBarChart chart = dialog.findViewById(R.id.dialog_hBarChart);
        // Bars follow the label order, so 아빠 has one match and 엄마 has two.
        assertEquals(Arrays.asList("아빠", "엄마"), AnalysisJobsTest.labels(chart));
        assertEquals(Arrays.asList(1f, 2f), AnalysisJobsTest.bars(chart));
    }

    @Test
    public void aWordNobodyWroteGivesAToastAndNoDialog() throws Exception {
        ResultActivity result = AnalysisJobsTest.analyse("가족방", AnalysisJobsTest.FAMILY);
        Dialog dialog = search(result, "없는말");

        assertEquals(result.getString(R.string.result_no_search), ShadowToast.getTextOfLatestToast());
        assertNull(dialog.findViewById(R.id.dialog_title));
    }

    @Test
    public void aShareButtonSendsTheSummaryToKakaoTalk() throws Exception {
        installKakaoTalk();
        ChatStatsFragment overview = overview(AnalysisJobsTest.FAMILY);
        shadowOf(Phone.app()).clearNextStartedActivities();

        overview.dateShareButton.performClick();
        Intent intent = shared();

        assertEquals("com.kakao.talk", intent.getPackage());
        // template_args arrives as one JSON string inside the query, so it is parsed again to read
        // each field.
        assertEquals("23440", intent.getData().getQueryParameter("template_id"));
        JSONObject args = new JSONObject(intent.getData().getQueryParameter("template_args"));
        assertEquals("가족방(3) 일자별 대화 수 분석", args.getString("header_title"));
        assertEquals("false", args.getString("RK"));
        assertEquals("기간 : 23.5.7 ~ 23.5.9", args.getString("list_title1"));
        assertEquals("3일 대화", args.getString("list_desc1"));
        assertEquals("일 최대 : 4" + Phone.app().getString(R.string.ghl), args.getString("list_title2"));
        assertEquals("23.5.7", args.getString("list_desc2"));
        assertEquals("23.5.9", args.getString("list_desc3"));
    }

    @Test
    public void withoutNetworkNothingIsSent() throws Exception {
        installKakaoTalk();
        ChatStatsFragment overview = overview(AnalysisJobsTest.FAMILY);
        // With no active network the share stops before any request is made, which is why no
        // activity is started.
        shadowOf((ConnectivityManager) Phone.app().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        shadowOf(Phone.app()).clearNextStartedActivities();

        overview.userShareButton.performClick();
        Phone.idle();

        assertEquals("네트워크 연결 상태를 확인하여 주세요.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(Phone.app()).getNextStartedActivity());
    }

    @Test
    public void withNothingToShareAToastShows() throws Exception {
        // The only messages are a photo and an emoticon, which leaves the top-word share with
        // nothing to send.
        ChatStatsFragment overview = overview("사진방 님과 카카오톡 대화",
                "2023년 5월 7일 오후 3:25, 홍길동 : 사진",
                "2023년 5월 7일 오후 3:26, 김철수 : 이모티콘");

        overview.topWordShareButton.performClick();

        assertEquals(Phone.app().getString(R.string.result_no_share_data), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFailedShareShowsTheFailureWithItsCode() throws Exception {
        // KakaoTalk is not installed here and nothing can open the web fallback, so the share ends
        // in an error whose code is -1 and shows up in the toast.
        ChatStatsFragment overview = overview(AnalysisJobsTest.FAMILY);
        shadowOf(Phone.app()).clearNextStartedActivities();

        overview.topWordShareButton.performClick();

        assertNull(shared());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("현재 카카오톡 공유를 사용할 수 없습니다. [-1]"));
    }
}
