/*
 * Turns each CardItem into one list row holding a title, a horizontal bar chart and a share
 * button. RecyclerView calls onCreateViewHolder to inflate a row, and that call also stores the
 * parent's Context in the context field. It then calls onBindViewHolder to fill the row for a
 * position. Binding reads that context for strings, colors and resources, so it relies on a holder
 * having been created first. Each bound share button gets a ShareClickListener that keeps this
 * adapter and the position, and reads the card and context back through the public fields when
 * clicked.
 */
package app.result.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.velrinix.katalkanalysis.R;
import com.github.mikephil.charting.charts.HorizontalBarChart;

import java.util.ArrayList;

public class CardAdapter extends RecyclerView.Adapter<CardAdapter.CardViewHolder>{
    /**
     * View holder that binds the result to the UI.
     */
    public static class CardViewHolder extends RecyclerView.ViewHolder {

        public TextView titleView;
        public HorizontalBarChart chart;
        public ImageButton kakaoButton;

        public CardViewHolder(View v) {
            super(v);

            titleView = v.findViewById(R.id.title);
            chart = v.findViewById(R.id.hBarChart);
            kakaoButton = v.findViewById(R.id.btn_kakao);

        }
    }

    /**
     * Set from the parent in onCreateViewHolder, not in the constructor. ShareClickListener also
     * reads it to build the share text and show messages.
     */
    public Context context;
    /**
     * Kept by reference as passed in. Positions index straight into it, and ShareClickListener
     * reads it too.
     */
    public ArrayList<CardItem> cards;

    public CardAdapter(ArrayList<CardItem> input) {
        cards = input;
    }

    @Override
    public void onBindViewHolder(final CardViewHolder holder, final int position) {

        // The shown title is the card's title, a space, then the result_top_word string.
        holder.titleView.setText(cards.get(position).title + " " + context.getString(R.string.result_top_word));

        HorizontalBarChart mChart = holder.chart;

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

        mChart.getAxisRight().a = false;
        mChart.getLegend().a = false;
        mChart.getDescription().a = false;

        // Every bind builds the chart from its own card, so a reused view shows that card.
        // 기본 차트 설정
        c.c.a.a.e.b_2 set1;
        c.c.a.a.e.a_2 data;

        set1 = new c.c.a.a.e.b_2(cards.get(position).entries, "");
        set1.x = 0.9f;
        set1.a(context.getResources().getIntArray(R.array.pf3_graphColor));
        set1.y = ContextCompat.getColor(context, R.color.white);
        set1.e = false;

        data = new c.c.a.a.e.a_2(set1);
        // Labels come from the card's words list. RankingFragment fills that list in the same loop
        // as entries, so word i sits beside entry i.
        mChart.getXAxis().g = new c.c.a.a.f.f(cards.get(position).words);
        mChart.getXAxis().a(cards.get(position).entries.size(), false);
        // set custom layout_height based on size of entry
        mChart.getLayoutParams().height = cards.get(position).entries.size() * 80 + 200; // 기본크기 + 넓이
        mChart.setData(data);

        mChart.invalidate();


        // A new listener per bind captures this row's position. It replaces whatever listener the
        // recycled button had from an earlier card.
        holder.kakaoButton.setOnClickListener(new ShareClickListener(this, position));


    }

    @Override
    public CardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item, parent, false);
        CardViewHolder cvh = new CardViewHolder(v);
        // Stored here because the constructor receives only the list; every bind and share click
        // depends on this assignment having run.
        context = parent.getContext();
        return cvh;
    }

    @Override
    public int getItemCount() {
        return cards.size();
    }

}
