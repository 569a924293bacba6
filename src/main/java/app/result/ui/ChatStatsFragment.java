/*
 * Shows the chat analysis held in ChatResult.ResultHolder.instance as five MPAndroidChart charts
 * (a date series, counts per hour, per weekday and per user, and top words) next to a native ad,
 * and wires three share buttons. onCreateView only inflates the layout. onViewCreated first copies
 * the shared result into analysisData, then requests the ad, then looks up each chart and calls
 * its load method, so every load method relies on analysisData and its own view field already
 * being set. Share handlers turn counts into lists of title/desc string maps for Utils.shareUsage.
 * Any exception during setup ends in the unsupported-file toast, and charts after the failing step
 * are left unloaded.
 */
package app.result.ui;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import app.chat.model.ChatResult;
import app.ads.Utils;
import app.text.util.StringUtils;

import c.c.a.a.e.j;
import c.c.a.a.e.k;
import c.c.a.a.e.l;
import c.d.b.b.d.n.o;
import c.d.b.b.g.a.d1;
import c.d.b.b.g.a.hc2;
import c.d.b.b.g.a.lb2;
import c.d.b.b.g.a.lc2;
import c.d.b.b.g.a.s9;
import c.d.b.b.g.a.sc2;
import c.d.b.b.g.a.w3;
import c.d.b.b.g.a.zb2;

import com.velrinix.katalkanalysis.R;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.google.android.ads.nativetemplates.TemplateView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

/**
 * Reads all its data from one shared result object rather than from fragment arguments, so the
 * holder must be filled before this fragment's view is created.
 */
public class ChatStatsFragment extends Fragment {

    /**
     * Assigned at the start of onViewCreated. The load methods read it at setup time, and the
     * share click handlers read its fields again each time a button is tapped.
     */
    public ChatResult analysisData;

    /**
     * Returns an empty Bundle, not a fragment, so callers pass no arguments and all input comes
     * through ChatResult.ResultHolder.instance.
     */
    public static Bundle newInstance() {
        Bundle b = new Bundle();
        return b;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself. The layout must contain every id that onViewCreated and the load
        // methods look up.
        return inflater.inflate(R.layout.viewpager_item1, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Each chart field stays null until onViewCreated finds it, which happens just before its load
     * method runs.
     */
    public LineChart lineChartDate;
    public LineChart lineChartTime;
    public BarChart topWordChart;
    public BarChart dayBarChart;
    public HorizontalBarChart userWordChart;
    /**
     * Click listeners for these buttons are set inside loadDateChart, loadUserWordChart and
     * loadTopWordChart, not in onViewCreated.
     */
    public ImageButton dateShareButton;
    public ImageButton userShareButton;
    public ImageButton topWordShareButton;

    @Override
    public void onViewCreated(final View v, Bundle savedInstanceState) {
        try {
            // This must come before any load call. If the holder is null, the first field read in
            // loadDateChart throws, and the catch below turns that into the toast.
            analysisData = ChatResult.ResultHolder.instance;

            // native ads
            Context context = getContext();
            String adUnitId = getString(R.string.ad_native_real);
            o.a(context, "context cannot be null");
            zb2 adManagerFactory = lc2.j.b;
            s9 adapterCreator = new s9();
            c.d.b.b.a.c_2 adLoader = null;
            if (adManagerFactory == null) {
                // throw null raises a NullPointerException, so a missing factory skips all chart
                // setup and goes straight to the toast.
                throw null;
            }
            sc2 adLoaderBuilder = new hc2(adManagerFactory, context, adUnitId, adapterCreator).a(context, false);
            // The callback runs after setup has finished, so it uses the captured final view v to
            // find my_template1 and hands the loaded ad to that TemplateView.
            c.d.b.b.a.r.j.a_2 adLoadedListener = new c.d.b.b.a.r.j.a_2() {
                @Override
                public void a(c.d.b.b.a.r.j nativeAd) {
                    // Show the ad.
                    c.d.b.a.a.a_2 styles = new c.d.b.a.a.a_2();

                    TemplateView template = v.findViewById(R.id.my_template1);
                    template.setStyles(styles);
                    template.setNativeAd(nativeAd);
                }
            };
            // Each builder step has its own RemoteException catch, so a failure at one step skips
            // only that step and the rest of setup continues.
            try {
                adLoaderBuilder.a(new w3(adLoadedListener));
            } catch (RemoteException e) {
                o.d("Failed to add google native ad listener", e);
            }
            c.d.b.b.a.b_2 adListener = new c.d.b.b.a.b_2() {
                @Override
                public void a(int errorCode) {
                }
            };
            try {
                adLoaderBuilder.b(new lb2(adListener));
            } catch (RemoteException e) {
                o.d("Failed to set AdListener.", e);
            }
            c.d.b.b.a.r.c_2.a_2 optionsBuilder = new c.d.b.b.a.r.c_2.a_2();
            optionsBuilder.g = true;
            c.d.b.b.a.r.c_2 nativeAdOptions = optionsBuilder.a();
            try {
                adLoaderBuilder.a(new d1(nativeAdOptions));
            } catch (RemoteException e) {
                o.d("Failed to specify native ad options", e);
            }
            try {
                adLoader = new c.d.b.b.a.c_2(context, adLoaderBuilder.B1());
            } catch (RemoteException e) {
                o.c("Failed to build AdLoader.", e);
            }
            adLoader.a(new c.d.b.b.a.d_2.a_2().a());

            dateShareButton = v.findViewById(R.id.btn_kakao11);
            userShareButton = v.findViewById(R.id.btn_kakao14);
            topWordShareButton = v.findViewById(R.id.btn_kakao15);

            // Order matters. Each view is found right before its loader, and an exception in one
            // loader stops every loader after it. For example, a missing hour key in loadTimeChart
            // leaves the weekday, user and top-word charts undrawn.
            lineChartDate = v.findViewById(R.id.linechartDate);
            loadDateChart();

            lineChartTime = v.findViewById(R.id.linechartTime);
            loadTimeChart();

            dayBarChart = v.findViewById(R.id.barchart_day);
            loadDayChart();

            userWordChart = v.findViewById(R.id.hBarChartUserWord);
            loadUserWordChart();

            topWordChart = v.findViewById(R.id.hBarChartTopWord);
            loadTopWordChart();

        } catch (Exception e) {
            // getString still works here because the view exists. The message is the same whether
            // the ad setup or a chart failed.
            Toast toast = Toast.makeText(getContext(), getString(R.string.unsupport_file), Toast.LENGTH_SHORT);
            // Offsets the toast 300 pixels down from the top edge, centred horizontally. The same
            // placement is used for every toast in this fragment.
            toast.setGravity(Gravity.TOP|Gravity.CENTER_HORIZONTAL, 0, 300);
            toast.show();
        }
    }

    /**
     * Reads the seven Korean weekday keys from dayOfWeekCountMap in Monday-first order and places
     * them at x positions 0 to 6. Every key must be present, because get returns null for a
     * missing key and unboxing that to int throws.
     */
    public final void loadDayChart() {
        ArrayList<c.c.a.a.e.c_2> chartData = new ArrayList<>();

        HashMap<String, Integer> dayOfWeekCnt = analysisData.dayOfWeekCountMap;
        int valuemon = dayOfWeekCnt.get("월");
        chartData.add(new c.c.a.a.e.c_2(0, valuemon));
        int valuetue = dayOfWeekCnt.get("화");
        chartData.add(new c.c.a.a.e.c_2(1, valuetue));
        int valuewed = dayOfWeekCnt.get("수");
        chartData.add(new c.c.a.a.e.c_2(2, valuewed));
        int valuethu = dayOfWeekCnt.get("목");
        chartData.add(new c.c.a.a.e.c_2(3, valuethu));
        int valuefri = dayOfWeekCnt.get("금");
        chartData.add(new c.c.a.a.e.c_2(4, valuefri));
        int valuesat = dayOfWeekCnt.get("토");
        chartData.add(new c.c.a.a.e.c_2(5, valuesat));
        int valuesun = dayOfWeekCnt.get("일");
        chartData.add(new c.c.a.a.e.c_2(6, valuesun));

        c.c.a.a.e.b_2 dataSet = new c.c.a.a.e.b_2(chartData, "");
        dataSet.x = 0.9f;
        // Bar colours come from the dayGraphColor array resource rather than from code.
        dataSet.a(getContext().getResources().getIntArray(R.array.dayGraphColor));
        dataSet.y = ContextCompat.getColor(getContext(), R.color.white);
        dataSet.e = false;

        c.c.a.a.e.a_2 barData = new c.c.a.a.e.a_2(dataSet);

        c.c.a.a.d.h xAxis = dayBarChart.getXAxis();
        xAxis.O = c.c.a.a.d.h.a_2.BOTTOM;
        // The label order must match the x positions used above (월 at 0 through 일 at 6), or bars
        // get the wrong day names.
        String[] chartLabel = {"월", "화", "수", "목", "금", "토", "일"};
        xAxis.g = new c.c.a.a.f.f(chartLabel);

        dayBarChart.setData(barData);
        dayBarChart.getAxisRight().a = false;
        dayBarChart.getLegend().a = false;
        dayBarChart.getDescription().a = false;
        dayBarChart.setTouchEnabled(false);
        dayBarChart.setDrawBarShadow(false);
        dayBarChart.getXAxis().t = false;
        dayBarChart.getAxisLeft().t = false;
        dayBarChart.getAxisRight().t = false;
        dayBarChart.setDrawGridBackground(false); // grid background 삭제
        // The count passed here is the map's size. That is 7 when the map holds exactly the seven
        // weekday keys read above.
        dayBarChart.getXAxis().a(dayOfWeekCnt.size(), false);

        dayBarChart.setTouchEnabled(false);
        dayBarChart.setDragEnabled(false);
        dayBarChart.setScaleEnabled(false);
        dayBarChart.setPinchZoom(false);

        dayBarChart.setFitBars(true);
        // invalidate asks Android to redraw the view so the new data and settings appear.
        dayBarChart.invalidate();
    }

    /**
     * Fills topWordChart from wordCountMap through Utils.topWordsExcludingStop, sizes the chart's
     * height to the number of bars, and sets the share button to send a shorter list computed at
     * click time.
     */
    public final void loadTopWordChart() {
        topWordChart.setDrawBarShadow(false);
        topWordChart.setDrawValueAboveBar(true);
        topWordChart.getDescription().a = false;

        topWordChart.setTouchEnabled(false);
        topWordChart.setDragEnabled(false); // 좌우 드래그해서 움직일 수 있는것 설정
        topWordChart.setScaleEnabled(false);
        topWordChart.setPinchZoom(false);

        topWordChart.setDrawGridBackground(false);
        c.c.a.a.d.h xAxis = topWordChart.getXAxis();
        xAxis.O = c.c.a.a.d.h.a_2.BOTTOM;
        xAxis.u = true;
        xAxis.t = false;

        c.c.a.a.d.a_2 leftAxis = topWordChart.getAxisLeft();
        leftAxis.u = true;
        leftAxis.t = false;
        leftAxis.b(0f);

        c.c.a.a.d.a_2 rightAxis = topWordChart.getAxisRight();
        rightAxis.u = true;
        rightAxis.t = false;
        rightAxis.b(0f);

        topWordChart.setFitBars(true);
        // Bar 차트 시작

        ArrayList<c.c.a.a.e.c_2> entries = new ArrayList<>();
        c.c.a.a.d.a_2 yAxis = topWordChart.getAxisRight();

        yAxis.a = false;
        topWordChart.getLegend().a = false;
        topWordChart.getDescription().a = false;

        // On a freshly inflated chart getData() returns null, so the else branch is the one that
        // builds the bars during onViewCreated.
        if (topWordChart.getData() != null &&
                topWordChart.getData().b() > 0) {
            c.c.a.a.e.b_2 set1 =  (c.c.a.a.e.b_2) topWordChart.getData().a(0);
            set1.p = entries;
            set1.s();
            topWordChart.getData().a();
            topWordChart.f();
        } else {
            ArrayList<c.c.a.a.e.c_2> yVals1 = new ArrayList<>();
            ArrayList<String> xVals = new ArrayList<>();
            int i = 0;

            // The arguments 30 and 1 are passed as they stand. The share handler calls the same
            // helper with 5 and 0, so the chart and the share can list different words.
            HashMap<String,Integer> topWords = Utils.topWordsExcludingStop(analysisData.wordCountMap, 30, 1);
            // Labels and positions are built in the same loop, so xVals.get(i) always names the
            // bar at x = i. For example, keys "a"=5 and "b"=3 give bars at 0 and 1 labelled a and
            // b, in whatever order the returned map iterates.
            for (String s: topWords.keySet()) {
                xVals.add(s);
                yVals1.add(new c.c.a.a.e.c_2(i, topWords.get(s)));
                i++;
            }

            c.c.a.a.e.b_2 set1 = new c.c.a.a.e.b_2(yVals1, "");
            set1.x = 0.9f;
            set1.a(getContext().getResources().getIntArray(R.array.graphColor));
            set1.y = ContextCompat.getColor(getContext(), R.color.white);
            set1.e = false;

            c.c.a.a.e.a_2 data = new c.c.a.a.e.a_2(set1);

            topWordChart.getXAxis().g = new c.c.a.a.f.f(xVals);
            topWordChart.getXAxis().a(topWords.size(), false);
            // Height is in pixels and grows by 80 per bar on top of 200. For example, 30 words
            // give 2600 and an empty map gives 200.
            topWordChart.getLayoutParams().height = topWords.size()*80+200;
            topWordChart.setData(data);
        }
        // Bar 차트 마무리
        topWordChart.invalidate();

        topWordShareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The list is recomputed at every click from the current analysisData, not taken
                // from the chart. An empty map shows the no-data toast instead of sharing.
                HashMap<String, Integer> map = Utils.topWordsExcludingStop(analysisData.wordCountMap, 5, 0);
                if (map.size() > 0) {
                    ArrayList<HashMap<String, String>> result = new ArrayList<>();
                    for (String name : map.keySet()) {
                        HashMap<String, String> itemHashMap = new HashMap<>();
                        itemHashMap.put("title", name);
                        // Each desc is the count followed by the ghl string resource. For example,
                        // a count of 12 becomes "12" plus that suffix.
                        itemHashMap.put("desc", map.get(name) + getString(R.string.ghl));
                        result.add(itemHashMap);
                    }
                    Utils.shareUsage(getContext(), analysisData.title + " 상위 사용 단어 수 분석", result, "true");
                } else {
                    Toast toast = Toast.makeText(getContext(), getContext().getString(R.string.result_no_share_data), Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.TOP|Gravity.CENTER_HORIZONTAL, 0, 300);
                    toast.show();
                }
            }
        });
    }

    /**
     * Follows the same pattern as loadTopWordChart, but the bars are per-user counts from
     * userMessageCountMap, ordered by Utils.sortByValue with argument 2.
     */
    public final void loadUserWordChart() {
        userWordChart.setDrawBarShadow(false);
        userWordChart.setDrawValueAboveBar(true);
        userWordChart.getDescription().a = false;

        userWordChart.setTouchEnabled(false);
        userWordChart.setDragEnabled(false); // 좌우 드래그해서 움직일 수 있는것 설정
        userWordChart.setScaleEnabled(false);
        userWordChart.setPinchZoom(false);

        userWordChart.setDrawGridBackground(false);
        c.c.a.a.d.h xAxis = userWordChart.getXAxis();
        xAxis.O = c.c.a.a.d.h.a_2.BOTTOM;
        xAxis.u = true;
        xAxis.t = false;

        c.c.a.a.d.a_2 leftAxis = userWordChart.getAxisLeft();
        leftAxis.u = true;
        leftAxis.t = false;
        leftAxis.b(0f);

        c.c.a.a.d.a_2 rightAxis = userWordChart.getAxisRight();
        rightAxis.u = true;
        rightAxis.t = false;
        rightAxis.b(0f);

        userWordChart.setFitBars(true);
        // Bar 차트 시작

        ArrayList<c.c.a.a.e.c_2> entries = new ArrayList<>();
        c.c.a.a.d.a_2 yAxis = userWordChart.getAxisRight();

        yAxis.a = false;
        userWordChart.getLegend().a = false;
        userWordChart.getDescription().a = false;

        if (userWordChart.getData() != null &&
                userWordChart.getData().b() > 0) {
            c.c.a.a.e.b_2 set1 =  (c.c.a.a.e.b_2) userWordChart.getData().a(0);
            set1.p = entries;
            set1.s();
            userWordChart.getData().a();
            userWordChart.f();
        } else {
            ArrayList<c.c.a.a.e.c_2> yVals1 = new ArrayList<>();
            ArrayList<String> xVals = new ArrayList<>();
            int i = 0;

            // The x positions and labels follow this map's iteration order. Both lists are filled
            // in one loop, so user i always labels bar i.
            HashMap<String,Integer> sortedUserCounts = Utils.sortByValue(analysisData.userMessageCountMap, 2);

            for (String s: sortedUserCounts.keySet()) {
                xVals.add(s);
                yVals1.add(new c.c.a.a.e.c_2(i, sortedUserCounts.get(s)));
                i++;
            }

            c.c.a.a.e.b_2 set1 = new c.c.a.a.e.b_2(yVals1, "");
            set1.x = 0.9f;
            set1.a(getContext().getResources().getIntArray(R.array.graphColor));
            set1.y = ContextCompat.getColor(getContext(), R.color.white);
            set1.e = false;

            c.c.a.a.e.a_2 data = new c.c.a.a.e.a_2(set1);

            userWordChart.getXAxis().g = new c.c.a.a.f.f(xVals);
            userWordChart.getXAxis().a(sortedUserCounts.size(), false);
            // This uses the same height rule as the top-word chart. For example, 4 users give
            // 4*80+200 = 520 pixels.
            userWordChart.getLayoutParams().height = sortedUserCounts.size()*80+200;
            userWordChart.setData(data);
        }
        // Bar 차트 마무리
        userWordChart.invalidate();

        userShareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sorted again at click time with argument 1, which can differ from the chart's
                // order. The loop below stops once 5 items are collected, so 8 users share only
                // the first 5 in this map's order.
                HashMap<String, Integer> map = Utils.sortByValue(analysisData.userMessageCountMap, 1);
                if (map.size() > 0) {
                    ArrayList<HashMap<String, String>> result = new ArrayList<>();
                    for (String name : map.keySet()) {
                        HashMap<String, String> itemHashMap = new HashMap<>();
                        itemHashMap.put("title", name);
                        itemHashMap.put("desc", map.get(name) + getString(R.string.ghl));
                        result.add(itemHashMap);
                        if (result.size() == 5) {
                            break;
                        }
                    }
                    Utils.shareUsage(getContext(), analysisData.title + " 사용자별 대화 수 분석", result, "true");
                } else {
                    // Unlike the top-word handler, this message is a fixed string rather than the
                    // result_no_share_data resource.
                    Toast toast = Toast.makeText(getContext(), "공유할 데이터가 존재하지 않습니다.", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.TOP|Gravity.CENTER_HORIZONTAL, 0, 300);
                    toast.show();
                }
            }
        });
    }

    /**
     * Draws analysisData.dateEntries as one line, labels the x axis with dates, adds min, max and
     * average lines from dateStats when it has exactly five values, and sets the date share
     * button.
     */
    public final void loadDateChart() {
        l set = new l(analysisData.dateEntries, "");

        set.e(ContextCompat.getColor(getContext(), R.color.android_green));
        set.b(1.8f);
        set.L = false;
        set.e = false;

        k lineData = new k(set);

        lineChartDate.getXAxis().O = c.c.a.a.d.h.a_2.BOTTOM;
        // dates supplies the x labels. Its length is also reported as the number of days in the
        // share.
        lineChartDate.getXAxis().g = new c.c.a.a.f.f(analysisData.dates);

        lineChartDate.setDragEnabled(true);
        lineChartDate.setScaleEnabled(true);
        lineChartDate.setPinchZoom(false);
        lineChartDate.setDrawGridBackground(false);

        lineChartDate.getXAxis().t = false;
        lineChartDate.getAxisLeft().t = false;
        lineChartDate.getAxisRight().a = false;
        lineChartDate.setClickable(false);

        lineChartDate.getLegend().a = false; // hide legend
        lineChartDate.getDescription().a = false; // hide description

        lineChartDate.getXAxis().a(5, false);

        // boundary line
        int[] dateStats = analysisData.dateStats;

        // The code reads dateStats as follows. [0] is the min, [1] the max and [2] the average
        // daily count. [3] and [4] index into dates for the min and max days. Any other length
        // skips all three lines.
        if(dateStats.length == 5) {
            // Each line sits at its stat's value and is labelled with a resource string plus that
            // value. For example, dateStats[1] = 42 gives the max line at 42 with the label max +
            // " : 42".
            c.c.a.a.d.g llMin = new c.c.a.a.d.g(dateStats[0], getString(R.string.min)+" : "+dateStats[0]);
            llMin.b(1f);
            llMin.a(1f, 1f, 0f);
            llMin.m = c.c.a.a.d.g.a_2.RIGHT_BOTTOM;
            llMin.a(8f);

            c.c.a.a.d.g llMax = new c.c.a.a.d.g(dateStats[1], getString(R.string.max)+" : "+dateStats[1]);
            llMax.b(1f);
            llMax.a(1f, 1f, 0f);
            llMax.m = c.c.a.a.d.g.a_2.RIGHT_TOP;
            llMax.a(8f);

            c.c.a.a.d.g llAvg = new c.c.a.a.d.g(dateStats[2], getString(R.string.avg)+" : "+dateStats[2]);
            llAvg.b(1f);
            llAvg.a(1f, 1f, 0f);
            llAvg.m = c.c.a.a.d.g.a_2.RIGHT_TOP;
            llAvg.a(8f);

            c.c.a.a.d.a_2 leftAxis = lineChartDate.getAxisLeft();
            // Clearing before adding means a second call does not add the three lines twice.
            leftAxis.z.clear();
            leftAxis.a(llMin);
            leftAxis.a(llMax);
            leftAxis.a(llAvg);
        }

        // The lines are attached to the left axis before setData and invalidate, so they appear in
        // the first drawn frame.
        lineChartDate.setData(lineData);
        lineChartDate.invalidate();

        dateShareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // dateStats is read again when the button is tapped, not captured when the chart
                // was drawn.
                int[] dateStats = analysisData.dateStats;
                // The same length-5 layout is required here. dateStats[4] and dateStats[3] must be
                // valid indices into dates.
                if (dateStats.length == 5) {
                    ArrayList<HashMap<String, String>> result = new ArrayList<>();

                    HashMap<String, String> listView1 = new HashMap<>();
                    // The first item pairs the 기간 prefix with dateRange as its title.
                    listView1.put("title", StringUtils.newBuilder("기간 : ").append(analysisData.dateRange).toString());
                    listView1.put("desc", analysisData.dates.length + "일 대화");
                    result.add(listView1);

                    HashMap<String, String> listView2 = new HashMap<>();
                    listView2.put("title", StringUtils.newBuilder("일 최대 : ").append(dateStats[1]).append(getString(R.string.ghl)).toString());
                    // This shows the dates entry for the max day, and the entry below shows the
                    // one for the min day.
                    listView2.put("desc", analysisData.dates[dateStats[4]]);
                    result.add(listView2);

                    HashMap<String, String> listView3 = new HashMap<>();
                    listView3.put("title", StringUtils.newBuilder("일 최소 : ").append(dateStats[0]).append(getString(R.string.ghl)).toString());
                    listView3.put("desc", analysisData.dates[dateStats[3]]);
                    result.add(listView3);

                    HashMap<String, String> listView4 = new HashMap<>();
                    listView4.put("title", StringUtils.newBuilder("일 평균 : ").append(dateStats[2]).append(getString(R.string.ghl)).toString());
                    listView4.put("desc", "");
                    result.add(listView4);

                    // This passes "false" where the other two share handlers pass "true". The flag
                    // goes to Utils.shareUsage unchanged.
                    Utils.shareUsage(getContext(), analysisData.title + " 일자별 대화 수 분석", result, "false");

                } else {
                    Toast toast = Toast.makeText(getContext(), "공유할 데이터가 존재하지 않습니다.", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.TOP|Gravity.CENTER_HORIZONTAL, 0, 300);
                    toast.show();
                }
            }
        });
    }

    /**
     * Builds 24 points, one per hour 0 to 23, from hourCountMap keys "00" to "23". It labels them
     * with the hours array and, when counts differ, marks the hours with the highest and lowest
     * counts on the x axis.
     */
    public final void loadTimeChart() {
        HashMap<String, Integer> hourCnt = analysisData.hourCountMap;

        ArrayList<j> entries = new ArrayList<>();
        for(int i=0;i<24;i++){

            // Pads single digits to match the map's keys. For example, i = 7 gives "07" and i = 15
            // gives "15".
            String hour = i<10?"0"+i:i+""; // hourCnt는 00으로 시작하기 때문에

            // Every hour "00" to "23" must be present in hourCountMap. A missing key unboxes null
            // and throws, which the catch in onViewCreated turns into the unsupported-file
            // toast.
            int value = hourCnt.get(hour);
            entries.add(new j(i, value));
        }

        l set = new l(entries, "");
        set.e(ContextCompat.getColor(getContext(), R.color.holo_blue_dark));
        set.b(1.8f);
        set.L = false;
        set.e = false;

        k lineData = new k(set);

        lineChartTime.getXAxis().O = c.c.a.a.d.h.a_2.BOTTOM;
        String[] hours = {"00","01","02","03","04","05","06","07","08","09","10","11","12","13","14","15","16","17","18","19","20","21","22","23"};
        lineChartTime.getXAxis().g = new c.c.a.a.f.f(hours);

        lineChartTime.setDragEnabled(true);
        lineChartTime.setScaleEnabled(true);
        lineChartTime.setPinchZoom(false);
        lineChartTime.setDrawGridBackground(false);

        lineChartTime.getXAxis().t = false;
        lineChartTime.getAxisLeft().t = false;
        lineChartTime.getAxisRight().a = false;
        lineChartTime.setClickable(false);

        lineChartTime.getLegend().a = false; // hide legend
        lineChartTime.getDescription().a = false; // hide description

        lineChartTime.getXAxis().a(12, false);

        // boundary line
        int min = Collections.min(hourCnt.values());
        int max = Collections.max(hourCnt.values());
        int temp1=0, temp2=0;

        // When every hour has the same count, min equals max and no marker lines are added.
        if(min!=max){
            if(max!=0) {
                for(String key: hourCnt.keySet()){
                    // The Integer from get is unboxed before comparing with max, so the comparison
                    // is numeric. If several hours tie for max, the one met last in the map's
                    // iteration order wins, because temp1 is overwritten at each match.
                    if(hourCnt.get(key)==max){
                        temp1 = Integer.parseInt(key); // hourCnt가 가장 높은값에 해당하는 key
                    }else if(hourCnt.get(key)==min){
                        temp2 = Integer.parseInt(key);
                    }
                }
                // The line sits at x = the parsed hour, which matches the point positions from the
                // loop above. For example, key "04" parses to 4, placed at 4 and labelled "4시"
                // with no leading zero.
                c.c.a.a.d.g llMin = new c.c.a.a.d.g(temp2, temp2+"시");
                llMin.b(1f);
                llMin.a(1f, 1f, 0f);
                llMin.m = c.c.a.a.d.g.a_2.RIGHT_TOP;
                llMin.a(8f);

                c.c.a.a.d.g llMax = new c.c.a.a.d.g(temp1, temp1+"시");
                llMax.b(1f);
                llMax.a(1f, 1f, 0f);
                llMax.m = c.c.a.a.d.g.a_2.RIGHT_TOP;
                llMax.a(8f);

                // buttom line
                c.c.a.a.d.h leftAxis = lineChartTime.getXAxis();
                leftAxis.z.clear(); // clear previous limit lines
                leftAxis.a(llMin);
                leftAxis.a(llMax);
            }
        }

        // The data is attached after the marker lines are set up, and invalidate triggers one
        // redraw that shows both.
        lineChartTime.setData(lineData);
        lineChartTime.invalidate();
    }
}
