/*
 * Runs the app against a real export and prints what it shows instead of asserting. It copies the
 * export into the simulated storage while keeping file times, starts MainActivity and prints each
 * room row. It then taps row 0 and prints the result bar and every chart on the three result
 * pages. When no result screen opens, it prints the latest toast and stops.
 */
package com.velrinix.katalkanalysis;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import app.result.ui.CardAdapter;
import app.result.ui.ChartFragment;
import app.result.ui.ChatStatsFragment;
import app.result.ui.RankingFragment;

import com.github.mikephil.charting.charts.BarChart;
import com.velrinix.katalkanalysis.main.MainActivity;
import com.velrinix.katalkanalysis.result.ResultActivity;

import com.github.mikephil.charting.data.Entry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Not a test (surefire's default run leaves it out): the app started on a phone whose storage holds
 * the sample export in stubs/storage, or the folder -Dexport names, printing what its screens show.
 * mvn -B -q test -Dtest=SampleRun
 */
@RunWith(RobolectricTestRunner.class)
public class SampleRun {

    @Test
    public void run() throws Exception {
        Phone.prepare(true, true);
        // a storage root holding KakaoTalk/Chats/..., or one room's folder holding KakaoTalkChats.txt
        Path from = Paths.get(System.getProperty("export", "stubs/storage")).toAbsolutePath();
        // The storage root is the app's external files path cut before "/Andro", as in
        // Phone.export, so the copies land where export would write.
        String root = Phone.app().getExternalFilesDir(null).getParent().split("/Andro")[0];
        // A folder that directly holds the chat file is taken as one room and copied under the
        // chats folder by its own name. Anything else is copied as a whole storage root.
        Path to = Files.exists(from.resolve("KakaoTalkChats.txt"))
                ? Paths.get(root, "KakaoTalk/Chats", from.getFileName().toString()) : Paths.get(root);
        // children before their folder, so each folder keeps its time: the list shows the newest room first
        List<Path> paths = Files.walk(from).collect(Collectors.toList());
        // Files.walk lists each folder before its contents, so reversing puts every file before
        // its folder. A folder's time is then set after anything copied into it.
        Collections.reverse(paths);
        for (Path path : paths) {
            Path copy = to.resolve(from.relativize(path).toString());
            // For a file the parent folder is created first, because the reversed order reaches
            // files before their folders.
            Files.createDirectories(Files.isDirectory(path) ? copy : copy.getParent());
            if (!Files.isDirectory(path)) Files.copy(path, copy, StandardCopyOption.REPLACE_EXISTING);
            Files.setLastModifiedTime(copy, Files.getLastModifiedTime(path));
        }

        MainActivity main = Phone.start();
        ListView list = main.findViewById(R.id.listview1);
        System.out.println("rooms:");
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            System.out.println("  " + text(row, R.id.textView1) + " | " + text(row, R.id.textView2));
        }
        // Only row 0 is analysed; the rest of the list is just printed.
        Phone.tapRoom(main, 0);
        ResultActivity result = Phone.openedResult(main);
        if (result == null) {
            System.out.println("no result screen; toast: " + ShadowToast.getTextOfLatestToast());
            return;
        }
        View bar = result.getSupportActionBar().getCustomView();
        System.out.println("result: " + text(bar, R.id.tv_result_title) + "  " + text(bar, R.id.tv_result_period));

        ChatStatsFragment overview = AnalysisJobsTest.page(result, 0, ChatStatsFragment.class);
        print("per day", overview.lineChartDate.getXAxis().g.labels, overview.lineChartDate.getData().sets.get(0).p);
        print("per hour", overview.lineChartTime.getXAxis().g.labels, overview.lineChartTime.getData().sets.get(0).p);
        print("per weekday", overview.dayBarChart);
        print("per sender", overview.userWordChart);
        print("top words", overview.topWordChart);

        AnalysisJobsTest.page(result, 1, RankingFragment.class);
        CardAdapter cards = (CardAdapter) RankingFragment.adapter;
        System.out.println("ranking:");
        for (int i = 0; i < cards.getItemCount(); i++) {
            // Each card is bound to a freshly created holder, so every card prints, not only the
            // ones laid out on screen.
            CardAdapter.CardViewHolder card = cards.createViewHolder(RankingFragment.recyclerView, 0);
            cards.bindViewHolder(card, i);
            print("  " + card.titleView.getText(), card.chart);
        }

        ChartFragment attachments = AnalysisJobsTest.page(result, 2, ChartFragment.class);
        print("attachments", attachments.barChart);
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    static void print(String name, BarChart chart) {
        print(name, chart.getXAxis().g.labels, chart.getData().a(0).p);
    }

    /**
     * Prints the name and a colon, then each entry as its label and its value cut to an int. The
     * label is picked using the entry's x as an index. The first pair follows a space and later
     * pairs a comma. For example, name "a", labels d1 and d2, and entries (0,4) and (1,3) print
     * "a: d1 4, d2 3".
     */
    static void print(String name, String[] labels, List<? extends Entry> values) {
        StringBuilder line = new StringBuilder(name).append(':');
        for (Entry value : values) {
            line.append(line.length() == name.length() + 1 ? " " : ", ")
                    .append(labels[(int) value.x]).append(' ').append((int) value.y);
        }
        System.out.println(line);
    }
}
