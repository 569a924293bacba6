/*
 * Shows the analysis results for the chat held in the ChatResult singleton. onCreate copies its
 * title, date range and path, sets up the banner ad, and builds a three-page ViewPager with a tab
 * strip. The framework later calls onCreateOptionsMenu, which reads those copied fields and
 * replaces the action bar with a custom view holding a back button, the labels and a SearchView.
 * Submitting a search goes to SearchQueryListener, which writes this activity's public
 * analysisHelper, cacheManager and workerThread fields. The static showSearchResult renders a map
 * of counts as a read-only horizontal bar chart in a dialog.
 */
package com.velrinix.katalkanalysis.result;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.viewpager.widget.ViewPager;

import app.chat.model.ChatCounter;
import app.chat.model.ChatResult;
import app.loading.LoadingDialog;
import app.result.ui.ChartFragment;
import app.result.ui.ChatStatsFragment;
import app.result.ui.RankingFragment;
import app.result.ui.SearchShareClickListener;
import app.ads.NativeAdLoader;
import app.ads.Utils;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import app.pager.item.FragmentItemAdapter;
import app.pager.item.PagerItem;
import app.pager.item.PagerItemList;

import c.c.a.a.d.h;
import c.c.a.a.f.f;

import com.velrinix.katalkanalysis.R;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.google.android.gms.ads.AdView;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import java.util.ArrayList;
import java.util.HashMap;

public class ResultActivity extends AppCompatActivity {

    /**
     * Null until a query is submitted; SearchQueryListener then replaces it with a new
     * non-cancelable loading dialog.
     */
    public LoadingDialog analysisHelper;

    /**
     * Set in onCreate and read later by onCreateOptionsMenu, so they must be filled before the
     * menu is created.
     */
    public String title;
    public String period;

    /**
     * Null until onCreateOptionsMenu runs; the search focus listener toggles their visibility.
     */
    public TextView titleView;
    public TextView periodView;
    public ImageButton backButton;
    public String chatPath;

    /**
     * The no-argument Handler binds to the Looper of the constructing thread, which is the main
     * thread for an activity.
     */
    private Handler handler = new Handler();
    /**
     * Replaced with a new ResultCountTask thread on every submitted query; an earlier thread is
     * not stopped.
     */
    public Thread workerThread;
    /**
     * A fresh ChatCounter is assigned for each query before its worker thread starts.
     */
    public ChatCounter cacheManager;

    /**
     * Builds views and shows a dialog, so it must run on the main thread. Keys of chatSearchMap
     * become bar labels and their values become bar lengths.
     */
    public static void showSearchResult(ResultActivity currentActivity, String chatSearch, HashMap<String, Integer> chatSearchMap) {
        NativeAdLoader adLoader = NativeAdLoader.InstanceHolder.instance;
        if (adLoader.interstitialAd.a()) adLoader.interstitialAd.b();

        // Inflating against the content view with attachToRoot false applies the layout's root
        // params without adding the view to the activity.
        ViewGroup vg = currentActivity.findViewById(android.R.id.content);
        View dialog = LayoutInflater.from(currentActivity).inflate(R.layout.dialog_search_result, vg, false);

        AlertDialog.Builder dBuilder = new AlertDialog.Builder(currentActivity);
        dBuilder.setView(dialog);
        Dialog d = dBuilder.create();

        ((TextView) dialog.findViewById(R.id.dialog_title)).setText(
                chatSearch + " " + currentActivity.getString(R.string.result_search_result)
        );

        // Touch, drag, scale and pinch are all turned off, so the chart only displays.
        HorizontalBarChart chart = dialog.findViewById(R.id.dialog_hBarChart);
        chart.setDrawBarShadow(false);
        chart.setDrawValueAboveBar(true);
        chart.getDescription().a = false;

        chart.setTouchEnabled(false);
        chart.setDragEnabled(false);
        chart.setScaleEnabled(false);
        chart.setPinchZoom(false);
        chart.setDrawGridBackground(false);
        chart.setFitBars(true);

        chart.getAxisRight().a = false;
        chart.getLegend().a = false;
        chart.getDescription().a = false;

        h xl1 = chart.getXAxis();
        xl1.O = h.a_2.BOTTOM;
        xl1.u = true;
        xl1.t = false;
        c.c.a.a.d.a_2 axisLeft = chart.getAxisLeft();
        axisLeft.u = true;
        axisLeft.t = false;
        axisLeft.b(0f);

        c.c.a.a.d.a_2 axisRight = chart.getAxisRight();
        axisRight.u = true;
        axisRight.t = false;
        axisRight.b(0f);

        // A newly inflated chart has no data yet, so this branch fills it on each call.
        if (chart.getData() == null || ((c.c.a.a.e.a_2) chart.getData()).b() <= 0) {

            ArrayList<c.c.a.a.e.c_2> yVals1 = new ArrayList<>();
            ArrayList<String> labels = new ArrayList<>();

            // The iteration order of the returned map sets the bar order, and labels follows the
            // same order.
            HashMap<String, Integer> sortedChatCountMap = Utils.sortByValue(chatSearchMap, 2);

            // Entries get x positions 0, 1, 2 and so on, matching their index in labels; three
            // keys give x 0 to 2 and labels[0] to labels[2].
            int i = 0;
            for (String key : sortedChatCountMap.keySet()) {
                labels.add(key);
                int value = sortedChatCountMap.get(key);
                yVals1.add(new c.c.a.a.e.c_2(i, value));
                i++;
            }

            c.c.a.a.e.b_2 set1 = new c.c.a.a.e.b_2(yVals1, "");
            set1.x = (float) 0.9;
            set1.a(currentActivity.getResources().getIntArray(R.array.graphColor));
            set1.y = ContextCompat.getColor(currentActivity, R.color.white);
            set1.e = false;

            c.c.a.a.e.a_2 data = new c.c.a.a.e.a_2(set1);
            chart.getXAxis().g = new f(labels);
            chart.getXAxis().a(sortedChatCountMap.size(), false);
            // The height grows with the number of entries: 5 keys give 5*80+200 = 600, and an
            // empty map still leaves 200.
            chart.getLayoutParams().height = (sortedChatCountMap.size() * 80) + 200;
            chart.setData(data);
            chart.invalidate();
        }

        ImageButton kakaoBtn = dialog.findViewById(R.id.btn_kakao_result);
        // The share button receives the original, unsorted map along with the search word.
        kakaoBtn.setOnClickListener(new SearchShareClickListener(currentActivity, chatSearchMap, chatSearch));
        // The dialog is shown only after the chart is filled, so it opens with its bars in place.
        d.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Log.d("ResultActivity", "ResultActivity onCreate start");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.viewpager_result);

        // Title, date range and path are read from whatever this singleton holds when the activity
        // is created.
        ChatResult chatResult = ChatResult.ResultHolder.instance;

        // check ad preload
        NativeAdLoader adLoader = NativeAdLoader.InstanceHolder.instance;
        // The interstitial check is only evaluated when fileSize is at most 3000000.
        if (chatResult.fileSize <= 3000000L && adLoader.interstitialAd.a()) adLoader.interstitialAd.b();
        // The shared loader is pointed at this activity's banner view.
        adLoader.adView = (AdView) findViewById(R.id.adView2);
        adLoader.adView.a(new c.d.b.b.a.d_2.a_2().a());

        ActionBar bar = getSupportActionBar();
        // SRC_ATOP keeps the icon's shape but paints it black; it becomes the up indicator.
        Drawable back = ContextCompat.getDrawable(getApplicationContext(), R.drawable.abc_ic_ab_back_material);
        back.setColorFilter(getApplicationContext().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
        bar.setHomeAsUpIndicator(back);

        title = chatResult.title;
        period = chatResult.dateRange;
        chatPath = chatResult.path;

        FragmentManager fragmentManager = getSupportFragmentManager();
        PagerItemList.Builder pages = PagerItemList.create(this);
        // List order sets the tab order: stats, ranking, then chart. Each page gets a weight of
        // 1F.
        pages.list.add(new PagerItem(getString(R.string.result_menu1), 1F, ChatStatsFragment.class.getName(), ChatStatsFragment.newInstance()));
        pages.list.add(new PagerItem(getString(R.string.result_menu2), 1F, RankingFragment.class.getName(), RankingFragment.createArguments()));
        pages.list.add(new PagerItem(getString(R.string.result_menu3), 1F, ChartFragment.class.getName(), ChartFragment.createArguments()));

        FragmentItemAdapter itemsAdapter = new FragmentItemAdapter(fragmentManager, pages.list);
        ViewPager pager = findViewById(R.id.viewpager);
        pager.setAdapter(itemsAdapter);
        SmartTabLayout tabLayout = findViewById(R.id.viewpagertab);
        // The tab strip is attached after the pager has its adapter, so it can build one tab per
        // page.
        tabLayout.setViewPager(pager);
    }

    @Override
    public void onBackPressed() {
        BackPressHandler.handleBackPressed(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowCustomEnabled(true);
        // Hiding the up arrow leaves the custom back button as the visible way back.
        actionBar.setDisplayHomeAsUpEnabled(false);
        actionBar.setDisplayShowTitleEnabled(true);
        actionBar.setDisplayShowHomeEnabled(false);

        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        // The null root drops the layout's root params; setCustomView then applies the action
        // bar's defaults.
        final View actionbarView = inflater.inflate(R.layout.actionbar_result, null);

        backButton = actionbarView.findViewById(R.id.btn_back);
        titleView = actionbarView.findViewById(R.id.tv_result_title);
        periodView = actionbarView.findViewById(R.id.tv_result_period);

        // The title and period copied in onCreate are set here because onCreate runs before this
        // method.
        titleView.setText(title);
        periodView.setText(period);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        SearchView searchView = actionbarView.findViewById(R.id.btn_search);
        // Without a width limit, the expanded search field can span the action bar.
        searchView.setMaxWidth(Integer.MAX_VALUE);
        ((ImageView) searchView.findViewById(R.id.search_button)).setImageResource(R.drawable.ic_search_black_24dp);
        // search_button and search_src_text are inner views of the AppCompat SearchView, restyled
        // here.
        EditText editText = searchView.findViewById(R.id.search_src_text);
        editText.setHint(getString(R.string.result_menu_search));
        editText.setTextColor(Color.BLACK);

        // A submitted query starts the counting work through SearchQueryListener.
        searchView.setOnQueryTextListener(new SearchQueryListener(this, searchView));
        searchView.setOnQueryTextFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // While focused, the title, period and back button are hidden so the field has
                // room. On blur they return, the query is cleared without submitting, and the view
                // collapses to its icon.
                if (hasFocus) {
                    titleView.setVisibility(View.GONE);
                    periodView.setVisibility(View.GONE);
                    backButton.setVisibility(View.GONE);
                } else {
                    titleView.setVisibility(View.VISIBLE);
                    periodView.setVisibility(View.VISIBLE);
                    backButton.setVisibility(View.VISIBLE);
                    searchView.setQuery("", false);
                    searchView.setIconified(true);
                }
            }
        });


        // The custom view is installed only after all of its listeners are wired.
        actionBar.setCustomView(actionbarView);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Log.d("ResultActivity", "" + item.getItemId());
        switch (item.getItemId()) {
            // The home/up item closes the activity; any other id goes to the superclass.
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
