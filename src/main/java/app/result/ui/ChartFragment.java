/*
 * Shows counts for seven fixed marker keys, taken for each key of userWordMap in the shared
 * ChatResult instance. onViewCreated makes one pass over those keys, filling seven per-key count
 * maps and seven running totals. It draws the totals as one vertical bar chart, and draws each
 * per-key map as its own horizontal chart through populateChart. It then wires eight share buttons
 * through setupShareButton: the first shares the totals and the others share one marker each, each
 * sending up to five title and count pairs or showing a message when there is nothing to share. A
 * native ad is loaded into a placeholder on creation, and onDestroy calls a() on the loader's
 * shared ad if one exists.
 */
package app.result.ui;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import app.ads.NativeAdLoader;
import app.ads.Utils;
import app.chat.model.ChatResult;
import app.text.util.StringUtils;

import c.d.b.b.a.r.j;

import com.velrinix.katalkanalysis.R;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.HorizontalBarChart;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// Fragment containing the description of the result.
public class ChartFragment extends Fragment {

    /**
     * Assigned from the shared ChatResult holder in onViewCreated. Its title starts every share
     * title.
     */
    public ChatResult statsStore;

    public BarChart barChart;
    /**
     * countChart1 to countChart7 show counts1 to counts7, in the same marker order as the labels
     * array.
     */
    public HorizontalBarChart countChart1;
    public HorizontalBarChart countChart2;
    public HorizontalBarChart countChart3;
    public HorizontalBarChart countChart4;
    public HorizontalBarChart countChart5;
    public HorizontalBarChart countChart6;
    public HorizontalBarChart countChart7;

    /**
     * shareButton1 shares the totals; shareButton2 to shareButton8 share counts1 to counts7.
     */
    public ImageButton shareButton1;
    public ImageButton shareButton2;
    public ImageButton shareButton3;
    public ImageButton shareButton4;
    public ImageButton shareButton5;
    public ImageButton shareButton6;
    public ImageButton shareButton7;
    public ImageButton shareButton8;

    /**
     * Returns an empty Bundle. The fragment reads all its data from ChatResult in onViewCreated
     * rather than from arguments.
     */
    public static Bundle createArguments() {
        Bundle args = new Bundle();
        return args;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        // The ad goes into the fl_adplaceholder_2 frame of this page's layout through the shared
        // loader instance.
        NativeAdLoader.InstanceHolder.instance.loadNativeAd(getContext(), (FrameLayout) view.findViewById(R.id.fl_adplaceholder_2));

        // Read after the view exists, so the page shows whatever the shared holder contains at
        // that moment; userWordMap must be non-null.
        statsStore = ChatResult.ResultHolder.instance;

        Map<String, HashMap<String, Integer>> userWordMap = statsStore.userWordMap;

        // sumValues holds one total per marker, keyed by the marker name without its leading #.
        // countsN maps each userWordMap key to its count for the Nth marker.
        HashMap<String, Integer> sumValues = new HashMap();
        HashMap<String, Integer> counts1 = new HashMap();
        HashMap<String, Integer> counts2 = new HashMap();
        HashMap<String, Integer> counts3 = new HashMap();
        HashMap<String, Integer> counts4 = new HashMap();
        HashMap<String, Integer> counts5 = new HashMap();
        HashMap<String, Integer> counts6 = new HashMap();
        HashMap<String, Integer> counts7 = new HashMap();

        int sum1 = 0, sum2 = 0, sum3 = 0, sum4 = 0, sum5 = 0, sum6 = 0, sum7 = 0;

        // Any missing marker key counts as 0. This way every userWordMap key gets an entry in all
        // seven maps, even when the value is zero. The per-key maps are therefore empty only when
        // userWordMap is empty.
        for (String key : userWordMap.keySet()) {
            // values must be non-null for every key, since get is called on it below without a
            // check.
            HashMap<String, Integer> values = userWordMap.get(key);

            int count1 = ((values.get("#이모티콘") != null) ? values.get("#이모티콘").intValue() : 0);
            int count2 = ((values.get("#샵검색") != null) ? values.get("#샵검색").intValue() : 0);
            int count3 = ((values.get("#링크") != null) ? values.get("#링크").intValue() : 0);
            int count4 = ((values.get("#사진") != null) ? values.get("#사진").intValue() : 0);
            int count5 = ((values.get("#동영상") != null) ? values.get("#동영상").intValue() : 0);
            int count6 = ((values.get("#파일") != null) ? values.get("#파일").intValue() : 0);
            int count7 = ((values.get("#톡게시판") != null) ? values.get("#톡게시판").intValue() : 0);


            // Example: if two keys have 3 and 2 under #사진, sum4 ends at 5, and counts4 holds 3 and
            // 2 for those keys.
            sum1 += count1;
            sum2 += count2;
            sum3 += count3;
            sum4 += count4;
            sum5 += count5;
            sum6 += count6;
            sum7 += count7;

            counts1.put(key, count1);
            counts2.put(key, count2);
            counts3.put(key, count3);
            counts4.put(key, count4);
            counts5.put(key, count5);
            counts6.put(key, count6);
            counts7.put(key, count7);

        }

        // Exactly seven totals are stored, so sumValues is never empty and the first share button
        // always has data, even when every total is 0.
        sumValues.put("이모티콘", sum1);
        sumValues.put("샵검색", sum2);
        sumValues.put("링크", sum3);
        sumValues.put("사진", sum4);
        sumValues.put("동영상", sum5);
        sumValues.put("파일", sum6);
        sumValues.put("톡게시판", sum7);


        /** 그래프 */

        barChart = (BarChart) view.findViewById(R.id.pf3_barChart0);
        countChart1 = (HorizontalBarChart) view.findViewById(R.id.pf3_hBarChart1);
        countChart2 = (HorizontalBarChart) view.findViewById(R.id.pf3_hBarChart2);
        countChart3 = (HorizontalBarChart) view.findViewById(R.id.pf3_hBarChart3);
        countChart4 = (HorizontalBarChart) view.findViewById(R.id.pf3_hBarChart4);
        countChart5 = (HorizontalBarChart) view.findViewById(R.id.pf3_hBarChart5);
        countChart6 = (HorizontalBarChart) view.findViewById(R.id.pf3_hBarChart6);
        countChart7 = (HorizontalBarChart) view.findViewById(R.id.pf3_hBarChart7);

        BarChart mChart = barChart;

        // Bar x positions 0 to 6 follow the order of the labels array below, so each total must be
        // added at the index of its matching label.
        ArrayList<c.c.a.a.e.c_2> entries = new ArrayList<>();

        // None of these get calls can return null, since all seven names were put into sumValues
        // above.
        entries.add(new c.c.a.a.e.c_2(0, sumValues.get("이모티콘").intValue()));
        entries.add(new c.c.a.a.e.c_2(1, sumValues.get("샵검색").intValue()));
        entries.add(new c.c.a.a.e.c_2(2, sumValues.get("링크").intValue()));
        entries.add(new c.c.a.a.e.c_2(3, sumValues.get("사진").intValue()));
        entries.add(new c.c.a.a.e.c_2(4, sumValues.get("동영상").intValue()));
        entries.add(new c.c.a.a.e.c_2(5, sumValues.get("파일").intValue()));
        entries.add(new c.c.a.a.e.c_2(6, sumValues.get("톡게시판").intValue()));

        c.c.a.a.e.b_2 set1 = new c.c.a.a.e.b_2(entries, "");
        set1.x = 0.9f;
        set1.a(getContext().getResources().getIntArray(R.array.dayGraphColor));

        set1.y = ContextCompat.getColor(getContext(), R.color.white);
        set1.e = false;

        c.c.a.a.e.a_2 data = new c.c.a.a.e.a_2(set1);

        c.c.a.a.d.h xAxis = mChart.getXAxis();
        xAxis.O = c.c.a.a.d.h.a_2.BOTTOM;

        // The order here must match the x positions given to the entries above; reordering one
        // without the other mislabels the bars.
        String[] labels = {"이모티콘", "샵검색", "링크", "사진", "동영상", "파일", "톡게시판"};

        xAxis.g = new c.c.a.a.f.f(labels);

        mChart.setData(data);
        mChart.getAxisRight().a = false;
        mChart.getLegend().a = false;
        mChart.getDescription().a = false;
        mChart.setTouchEnabled(false);
        mChart.setDrawBarShadow(false);
        mChart.getXAxis().t = false;
        mChart.getAxisLeft().t = false;
        mChart.getAxisRight().t = false;

        mChart.setDrawGridBackground(false);

        mChart.getXAxis().a(sumValues.size(), false);

        mChart.setTouchEnabled(false);
        mChart.setDragEnabled(false);
        mChart.setScaleEnabled(false);
        mChart.setPinchZoom(false);

        mChart.setFitBars(true);

        mChart.invalidate(); // 이거 있어야 업데이트됨..


        /** 세부 통계 */
        // 이모티콘 카운트
        populateChart(countChart1, counts1);
        // Every counts map holds the same keys, so all seven charts get one bar per userWordMap
        // key and the same height.
        populateChart(countChart2, counts2);
        populateChart(countChart3, counts3);
        populateChart(countChart4, counts4);
        populateChart(countChart5, counts5);
        populateChart(countChart6, counts6);
        populateChart(countChart7, counts7);


        // 공유버튼 세팅
        this.shareButton1 = view.findViewById(R.id.btn_kakao31);
        this.shareButton2 = view.findViewById(R.id.btn_kakao32);
        this.shareButton3 = view.findViewById(R.id.btn_kakao33);
        this.shareButton4 = view.findViewById(R.id.btn_kakao34);
        this.shareButton5 = view.findViewById(R.id.btn_kakao35);
        this.shareButton6 = view.findViewById(R.id.btn_kakao36);
        this.shareButton7 = view.findViewById(R.id.btn_kakao37);
        this.shareButton8 = view.findViewById(R.id.btn_kakao38);

        // Each button's title is built by passing statsStore.title and a fixed suffix naming the
        // statistic to StringUtils.concatStrings.
        String shareTitle = statsStore.title;

        // 1. 전체 빈도
        setupShareButton(this.shareButton1, StringUtils.concatStrings(shareTitle, " 서랍 사용 통계"), Utils.sortByValue(sumValues, 1));
        // Each map goes through Utils.sortByValue with 1 before sharing. The listener later takes
        // the first five keys in the returned map's iteration order.
        setupShareButton(this.shareButton2, StringUtils.concatStrings(shareTitle, " 이모티콘 사용 횟수"), Utils.sortByValue(counts1, 1));
        setupShareButton(this.shareButton3, StringUtils.concatStrings(shareTitle, " 샵검색 사용 횟수"), Utils.sortByValue(counts2, 1));
        setupShareButton(this.shareButton4, StringUtils.concatStrings(shareTitle, " 링크 사용 횟수"), Utils.sortByValue(counts3, 1));
        setupShareButton(this.shareButton5, StringUtils.concatStrings(shareTitle, " 사진 사용 횟수"), Utils.sortByValue(counts4, 1));
        setupShareButton(this.shareButton6, StringUtils.concatStrings(shareTitle, " 동영상 사용 횟수"), Utils.sortByValue(counts5, 1));
        setupShareButton(this.shareButton7, StringUtils.concatStrings(shareTitle, " 파일 사용 횟수"), Utils.sortByValue(counts6, 1));
        setupShareButton(this.shareButton8, StringUtils.concatStrings(shareTitle, " 톡게시판 사용 횟수"), Utils.sortByValue(counts7, 1));

    }

    @Override
    public void onDestroy() {
        // The ad is held by the shared loader, not by this fragment. a() is called on it only when
        // one has been stored, before the fragment's own teardown in super.onDestroy.
        j nativeAd = NativeAdLoader.InstanceHolder.instance.nativeAd;
        if (nativeAd != null) {
            nativeAd.a();
        }
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only inflates here. All lookups and setup wait for onViewCreated, which runs once this
        // view has been returned.
        return inflater.inflate(R.layout.viewpager_item3, container, false);
    }


    /**
     * Attaches a click handler that captures shareTitle and counts. Nothing is computed until the
     * button is pressed.
     */
    public final void setupShareButton(ImageButton shareButton, String shareTitle, HashMap<String, Integer> counts) {
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For the per-marker maps, this test fails only when userWordMap had no keys, and
                // the user then sees a short message instead of a share.
                if (counts.size() > 0) {
                    List<Map> details = new ArrayList<>();
                    // n counts the added items, and the break after the fifth keeps at most five
                    // details. For example, a map of 8 keys shares 5 and a map of 3 keys shares
                    // all 3.
                    int n = 0;
                    for (String key: counts.keySet()) {
                        HashMap<String, String> valuePerKey = new HashMap<> ();
                        valuePerKey.put("title", key);
                        // desc is the count followed directly by the ghl string resource, with no
                        // space between them.
                        valuePerKey.put("desc", String.valueOf(counts.get(key)) + getString(R.string.ghl));
                        details.add (valuePerKey);
                        if (++n == 5) {
                            break;
                        }
                    }

                    Utils.shareUsage(getContext(), shareTitle, details, "true");
                } else {
                    Toast toast = Toast.makeText(getContext(),getContext().getString(R.string.result_no_share_data), Toast.LENGTH_SHORT);
                    // The message is shown 300 pixels down from the top, centered horizontally.
                    toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 300);
                    toast.show();
                }
            }
        });
    }

    /**
     * Configures one horizontal chart and fills it from counts, after sorting them with
     * Utils.sortByValue with 2.
     */
    public final void populateChart(HorizontalBarChart chart, HashMap<String, Integer> counts) {

        HorizontalBarChart mChart = chart;

        mChart.setOnChartValueSelectedListener(new c.c.a.a.i.d_2() {});

        mChart.setDrawBarShadow(false);

        mChart.setDrawValueAboveBar(true);
        mChart.getDescription().a = false;

        mChart.setTouchEnabled(false);
        mChart.setDragEnabled(false);
        mChart.setScaleEnabled(false);
        mChart.setPinchZoom(false);

        mChart.setDrawGridBackground(false);

        c.c.a.a.d.h xl = mChart.getXAxis();
        xl.O = c.c.a.a.d.h.a_2.BOTTOM;
        xl.u = true;
        xl.t = false;
        c.c.a.a.d.a_2 leftAxis = mChart.getAxisLeft();
        leftAxis.u = true;
        leftAxis.t = false;
        leftAxis.b(0f);

        c.c.a.a.d.a_2 rightAxis = mChart.getAxisRight();
        rightAxis.u = true;
        rightAxis.t = false;
        rightAxis.b(0f);

        mChart.setFitBars(true); // make the x-axis fit exactly all bars

        ArrayList<c.c.a.a.e.c_2> entries = new ArrayList<>();

        mChart.getAxisRight().a = false;
        mChart.getLegend().a = false;
        mChart.getDescription().a = false;


        if (mChart.getData() != null &&
                mChart.getData().b() > 0) {
            c.c.a.a.e.b_2 set1 = (c.c.a.a.e.b_2) mChart.getData().a(0);
            set1.p = entries;
            set1.s();
            mChart.getData().a();
            mChart.f();
        } else {
            // This branch builds the chart's data from counts. It builds labels and entries in the
            // same loop, so the key at list index i labels the entry made with n = i; for keys a,
            // b, c the entries get 0, 1, 2.
            ArrayList<c.c.a.a.e.c_2> entries2 = new ArrayList<>();
            int n = 0;

            final ArrayList<String> labels = new ArrayList<>();

            // The iteration order of the returned map decides the bar order from top to bottom of
            // the list index.
            HashMap<String, Integer> sortedValues = Utils.sortByValue(counts, 2);

            for (String key : sortedValues.keySet()) {
                labels.add(key);
                entries2.add(new c.c.a.a.e.c_2(n, sortedValues.get(key).intValue()));

                n++;
            }

            c.c.a.a.e.b_2 set1 = new c.c.a.a.e.b_2(entries2, "");
            set1.x = 0.9f;
            set1.a(getContext().getResources().getIntArray(R.array.pf3_graphColor));
            set1.y = ContextCompat.getColor(getContext(), R.color.white);
            set1.e = false;

            c.c.a.a.e.a_2 data = new c.c.a.a.e.a_2(set1);
            mChart.getXAxis().g = new c.c.a.a.f.f(labels);
            mChart.getXAxis().a(sortedValues.size(), false);
            // set custom layout_height based on size of entry
            mChart.getLayoutParams().height = sortedValues.size() * 80 + 200; // 기본크기 + 넓이
            mChart.setData(data);
        }
        // The redraw runs in both branches, after the data has been set or updated.
        mChart.invalidate();
    }

}
