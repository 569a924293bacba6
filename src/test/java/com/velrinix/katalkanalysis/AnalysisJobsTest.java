/*
 * Drives the whole analysis the way a person would, through Phone. A test writes an export, starts
 * MainActivity, taps the first room, waits for the analysis thread and builds the ResultActivity
 * it launched, then reads the charts on that screen's pages. FAMILY is the shared sample. page
 * switches the ViewPager and returns the attached fragment of a given type. ys, bars and labels
 * turn chart data into plain lists that the assertions compare. Before each test, storage read is
 * granted and the guide is marked seen.
 */
package com.velrinix.katalkanalysis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.ads.NativeAdLoader;
import app.chat.model.ChatResult;
import app.result.ui.CardAdapter;
import app.result.ui.CardItem;
import app.result.ui.ChartFragment;
import app.result.ui.ChatStatsFragment;
import app.result.ui.RankingFragment;

import c.c.a.a.d.g;
import c.c.a.a.e.a_2;
import c.c.a.a.e.l;
import com.github.mikephil.charting.data.Entry;

import com.github.mikephil.charting.charts.BarChart;
import com.google.android.ads.nativetemplates.TemplateView;
import com.velrinix.katalkanalysis.main.MainActivity;
import com.velrinix.katalkanalysis.result.ResultActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AnalysisJobsTest {

    /**
     * A header line, a saved-date line and a blank line come before nine messages. 엄마, 아빠 and 동생
     * send three each. There are four messages on 5월 7일, three on 5월 8일 and two on 5월 9일, and the
     * expected chart values below are traced from these counts.
     */
    static final String[] FAMILY = {
            "가족방 3 님과 카카오톡 대화",
            "저장한 날짜 : 2023년 5월 9일 오후 10:00",
            "",
            "2023년 5월 7일 오전 12:05, 엄마 : 안녕하세요 반가워요",
            "2023년 5월 7일 오전 9:10, 아빠 : 안녕하세요 좋은",
            "2023년 5월 7일 오후 12:30, 엄마 : 사진",
            "2023년 5월 7일 오후 3:25, 동생 : 이모티콘",
            "2023년 5월 8일 오전 11:00, 동생 : https://example.com",
            "2023년 5월 8일 오후 1:15, 아빠 : 보고서.pdf",
            "2023년 5월 8일 오후 1:20, 엄마 : 안녕하세요 좋은 저녁",
            "2023년 5월 9일 오후 9:40, 동생 : 좋은 하루",
            "2023년 5월 9일 오후 9:41, 아빠 : IMG_0001.jpg",
    };

    @Before
    public void phone() {
        Phone.prepare(true, true);
    }

    /**
     * Returns null when MainActivity started no result screen, as openedResult does, so a failed
     * analysis shows up as a null rather than an exception.
     */
    static ResultActivity analyse(String room, String... lines) throws Exception {
        Phone.export(room, lines);
        MainActivity main = Phone.start();
        Phone.tapRoom(main, 0);
        return Phone.openedResult(main);
    }

    /**
     * Setting the page and idling the main looper lets the pager attach that page's fragment. The
     * first attached fragment of the type is returned. If none is attached, an AssertionError
     * names the type.
     */
    @SuppressWarnings("unchecked")
    static <T extends Fragment> T page(ResultActivity result, int index, Class<T> type) {
        ((ViewPager) result.findViewById(R.id.viewpager)).setCurrentItem(index);
        Phone.idle();
        for (Fragment fragment : result.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) return (T) fragment;
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /**
     * Collects each entry's y value in entry order, so a chart series compares directly with a
     * list of floats.
     */
    static List<Float> ys(List<? extends Entry> entries) {
        List<Float> ys = new ArrayList<>();
        for (Entry entry : entries) ys.add(entry.y);
        return ys;
    }

    static List<Float> bars(BarChart chart) {
        return ys(((a_2) chart.getData()).a(0).p);
    }

    static List<String> labels(BarChart chart) {
        return Arrays.asList(chart.getXAxis().g.labels);
    }

    /**
     * This test taps the room without the analyse helper, so it can check the loading dialog
     * before the result screen is built.
     */
    @Test
    public void tappingARoomAnalysesItBehindALoadingDialogAndOpensTheResult() throws Exception {
        Phone.export("가족방", FAMILY);
        MainActivity main = Phone.start();
        Phone.tapRoom(main, 0);

        // tapRoom has already joined the analysis thread, so the loading dialog must be
        // non-cancelable and already hidden.
        assertFalse(main.progressDialog.isCancelable());
        Dialog loading = ShadowDialog.getLatestDialog();
        assertNotNull(loading);
        assertFalse(loading.isShowing());
        // The log is cleared just before the result screen is built, so the first entry under the
        // ad tag must come from opening that screen.
        ShadowLog.clear();
        ResultActivity result = Phone.openedResult(main);
        assertNotNull(result);
        assertTrue(ShadowLog.getLogsForTag("GoogleAdmob").get(0).msg.contains("onAdOpened"));
        Phone.idle();
        TextView title = result.getSupportActionBar().getCustomView().findViewById(R.id.tv_result_title);
        TextView period = result.getSupportActionBar().getCustomView().findViewById(R.id.tv_result_period);
        // The title is the room name from the header "가족방 3" with the number in brackets. The
        // period runs from the first message date to the last, written as two-digit year, month
        // and day.
        assertEquals("가족방(3)", title.getText().toString());
        assertEquals("23.5.7 ~ 23.5.9", period.getText().toString());
    }

    /**
     * This header carries no number, so the title gets no bracket. The long name is cut to its
     * first seven characters followed by two middle dots.
     */
    @Test
    public void aLongRoomNameIsCutAndTwoSendersAddNoCount() throws Exception {
        ResultActivity result = analyse("긴방", "아주아주긴단체대화방이름입니다 님과 카카오톡 대화",
                "2023년 5월 7일 오후 3:25, 홍길동 : 안녕하세요",
                "2023년 5월 7일 오후 3:26, 김철수 : 반가워요");
        assertEquals("아주아주긴단체\u00b7\u00b7\u00b7", ChatResult.ResultHolder.instance.title);
        // Both messages fall on one day, so both ends of the period are the same.
        assertEquals("23.5.7 ~ 23.5.7", result.period);
    }

    /**
     * Two failure paths must each show the unsupported-file toast and start no result screen. The
     * first taps row 0 before anything is exported. The second uses a room folder whose chat file
     * is gone.
     */
    @Test
    public void aPlaceholderRowOrAnUnreadableExportOpensNothing() throws Exception {
        MainActivity main = Phone.start();
        Phone.tapRoom(main, 0);
        assertEquals(main.getString(R.string.unsupport_file), ShadowToast.getTextOfLatestToast());
        assertNull(Phone.openedResult(main));

        // The toast is reset so the second check cannot pass on the toast left by the first.
        ShadowToast.reset();
        // export creates the room folder and the file, then the file is deleted, leaving the
        // folder without its chat text.
        new java.io.File(Phone.export("빈방", "빈방 님과 카카오톡 대화").getParentFile(), "KakaoTalkChats.txt").delete();
        main = Phone.start();
        Phone.tapRoom(main, 0);
        assertEquals(main.getString(R.string.unsupport_file), ShadowToast.getTextOfLatestToast());
        assertNull(Phone.openedResult(main));
    }

    @Test
    public void overviewChartsDaysHoursWeekdaysSendersAndTopWords() throws Exception {
        ResultActivity result = analyse("가족방", FAMILY);
        ChatStatsFragment overview = page(result, 0, ChatStatsFragment.class);

        l days = ((c.c.a.a.e.k) overview.lineChartDate.getData()).sets.get(0);
        // Messages per day for 5월 7일, 8일 and 9일, as counted in FAMILY.
        assertEquals(Arrays.asList(4f, 3f, 2f), ys(days.p));
        assertEquals(Arrays.asList("23.5.7", "23.5.8", "23.5.9"), Arrays.asList(overview.lineChartDate.getXAxis().g.labels));
        List<Float> dayLines = new ArrayList<>();
        for (g line : overview.lineChartDate.getAxisLeft().z) dayLines.add(line.value);
        // 2, 4 and 3 are the lowest, the highest and the mean of the daily counts: (4 + 3 + 2) / 3
        // = 3.
        assertEquals(Arrays.asList(2f, 4f, 3f), dayLines);

        // There is one value per hour, 0 to 23. Hour 13 holds 오후 1:15 and 1:20. Hour 21 holds 오후
        // 9:40 and 9:41. Every other hour holds at most one message.
        List<Float> hours = ys(((c.c.a.a.e.k) overview.lineChartTime.getData()).sets.get(0).p);
        assertEquals(24, hours.size());
        assertEquals(1f, hours.get(0), 0f);   // 오전 12:05
        assertEquals(1f, hours.get(12), 0f);  // 오후 12:30
        assertEquals(2f, hours.get(13), 0f);
        assertEquals(2f, hours.get(21), 0f);
        assertEquals(2, overview.lineChartTime.getXAxis().z.size());

        // 2023-05-07 was a Sunday. The expected bars put 8일's three messages first, 9일's two
        // second and 7일's four last, so the bars run Monday to Sunday.
        assertEquals(Arrays.asList(3f, 2f, 0f, 0f, 0f, 0f, 4f), bars(overview.dayBarChart));

        // Each of the three senders sent three messages.
        assertEquals(Arrays.asList(3f, 3f, 3f), bars(overview.userWordChart));
        assertEquals(3, labels(overview.userWordChart).size());

        List<String> words = labels(overview.topWordChart);
        List<Float> counts = bars(overview.topWordChart);
        // 안녕하세요 and 좋은 each occur three times. The bare 사진 message still must not appear as a top
        // word.
        assertEquals(3f, counts.get(words.indexOf("안녕하세요")), 0f);
        assertEquals(3f, counts.get(words.indexOf("좋은")), 0f);
        assertFalse(words.contains("사진"));
        // No unsupported-file toast may appear during a successful analysis.
        assertNotEquals(result.getString(R.string.unsupport_file), ShadowToast.getTextOfLatestToast());
        TemplateView template = overview.getView().findViewById(R.id.my_template1);
        assertTrue(((TextView) template.getChildAt(0)).getText().toString().contains(result.getString(R.string.ad_native_real)));
    }

    @Test
    public void rankingHasACardPerSenderMostDistinctWordsFirst() throws Exception {
        ResultActivity result = analyse("가족방", FAMILY);
        page(result, 1, RankingFragment.class);

        // There is one card per sender. 엄마's card comes first and holds four word counts in
        // ascending order, 1, 1, 1, 2. It ends with 안녕하세요, which 엄마 sent twice.
        assertEquals(3, RankingFragment.cards.size());
        CardItem first = RankingFragment.cards.get(0);
        assertEquals("엄마", first.title);
        assertEquals(Arrays.asList(1f, 1f, 1f, 2f), ys(first.entries));
        assertEquals("안녕하세요", first.words.get(3));
        // The first laid-out row shows that card, titled with the sender and the result_top_word
        // text.
        TextView cardTitle = RankingFragment.recyclerView.getChildAt(0).findViewById(R.id.title);
        assertEquals("엄마 " + result.getString(R.string.result_top_word), cardTitle.getText().toString());
    }

    @Test
    public void aReusedRankingCardShowsItsOwnCard() throws Exception {
        // Eight senders give eight cards, more than the list lays out at once. Scrolling therefore
        // makes the RecyclerView rebind holders, and each visible holder's chart must match the
        // card at its own adapter position.
        List<String> lines = new ArrayList<>(Arrays.asList("동창회 8 님과 카카오톡 대화"));
        // i from 1 to 8 gives times 오후 3:21 to 3:28. Each sender also uses a word of its own, so
        // the cards differ.
        for (int i = 1; i <= 8; i++) lines.add("2023년 5월 7일 오후 3:2" + i + ", 친구" + i + " : 안녕하세요 반가워요 친구" + i);
        ResultActivity result = analyse("동창회", lines.toArray(new String[0]));
        page(result, 1, RankingFragment.class);
        RecyclerView cards = RankingFragment.recyclerView;

        // Thirty steps of 150 pixels each, checking every visible holder after each step.
        for (int step = 0; step < 30; step++) {
            cards.scrollBy(0, 150);
            for (int i = 0; i < cards.getChildCount(); i++) {
                CardAdapter.CardViewHolder card = (CardAdapter.CardViewHolder) cards.getChildViewHolder(cards.getChildAt(i));
                CardItem item = RankingFragment.cards.get(card.getAdapterPosition());
                assertEquals(ys(item.entries), bars(card.chart));
                assertEquals(item.words, labels(card.chart));
            }
        }
    }

    @Test
    public void attachmentsTotalsAndOneChartPerKind() throws Exception {
        ResultActivity result = analyse("가족방", FAMILY);
        // The expected totals trace from FAMILY. 동생 sent one emoticon message and one link. 아빠's
        // .jpg is tagged as a photo and the .pdf as a file. 엄마's bare 사진 text gets no tag.
        ChartFragment attachments = page(result, 2, ChartFragment.class);

        // 이모티콘, 샵검색, 링크, 사진, 동영상, 파일, 톡게시판
        assertEquals(Arrays.asList(1f, 0f, 1f, 1f, 0f, 1f, 0f), bars(attachments.barChart));
        assertEquals(3, bars(attachments.countChart1).size());
        assertEquals("동생", labels(attachments.countChart1).get(2));
        assertEquals(1f, bars(attachments.countChart1).get(2), 0f);
        assertEquals("아빠", labels(attachments.countChart6).get(2));
        // The attachments page's placeholder must hold an inflated ad view whose headline text
        // equals what the loaded native ad returns.
        FrameLayout adPlaceholder = attachments.getView().findViewById(R.id.fl_adplaceholder_2);
        assertEquals(NativeAdLoader.InstanceHolder.instance.nativeAd.e(),
                ((TextView) adPlaceholder.getChildAt(0).findViewById(R.id.ad_headline)).getText().toString());
    }

    /**
     * Three ways to close a fresh result screen: the back key, the back button on the custom bar,
     * and the home menu item.
     */
    @Test
    public void backKeyTheBarsBackButtonAndHomeCloseTheResult() throws Exception {
        ResultActivity result = analyse("가족방", FAMILY);
        result.onBackPressed();
        assertTrue(result.isFinishing());

        result = analyse("가족방", FAMILY);
        result.getSupportActionBar().getCustomView().findViewById(R.id.btn_back).performClick();
        assertTrue(result.isFinishing());

        result = analyse("가족방", FAMILY);
        // clickMenuItem must report the home item as handled, and the screen must then be
        // finishing.
        assertTrue(shadowOf(result).clickMenuItem(android.R.id.home));
        assertTrue(result.isFinishing());
    }
}
