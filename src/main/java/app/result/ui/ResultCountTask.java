/*
 * Counts, per sender, how often a search query occurs in KakaoTalkChats.txt under the activity's
 * chatPath, then shows the result. run() makes one pass to count lines for progress scaling and a
 * second to match each line against a message pattern, adding hits to cacheManager.countsByKey.
 * That map becomes KeywordStore's keywords, and the final steps run on the UI thread: result or
 * toast, collapsed search view, dismissed dialog.
 */
package app.result.ui;

import android.os.Build;
import android.view.Gravity;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import app.chat.model.ChatCounter;
import app.chat.model.KeywordStore;
import app.loading.LoadingDialog;

import com.velrinix.katalkanalysis.R;
import com.velrinix.katalkanalysis.result.ResultActivity;
import com.velrinix.katalkanalysis.result.SearchQueryListener;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

public class ResultCountTask implements Runnable {
    /**
     * An empty query makes the division on the first matching line throw ArithmeticException,
     * which ends the scan through the catch below.
     */
    public final String query;
    public final SearchQueryListener parent;

    @Override
    public void run() {
        ResultActivity activity = parent.activity;
        ChatCounter cacheManager = activity.cacheManager;
        final String chatPath = activity.chatPath;
        final LoadingDialog analysisHelper = activity.analysisHelper;
        // getClass() throws NullPointerException here if cacheManager is null.
        cacheManager.getClass();
        final File chatText = new File(chatPath, "KakaoTalkChats.txt");

        final KeywordStore keywordStore = KeywordStore.KeywordHolder.instance;
        if (keywordStore == null) throw null;
        // Emptied before the scan and replaced with countsByKey once it ends.
        keywordStore.keywords = new HashMap<String, Integer>();

        try (BufferedReader fileReader = new BufferedReader(new FileReader(chatText))) {

            long totalLine = 0L;
            // Files.lines needs API 26; older versions count with a second reader.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                try (Stream<String> lines = Files.lines(Paths.get(chatText.getAbsolutePath()))) {
                    totalLine = lines.count();
                }
            } else {
                BufferedReader totalLineReader = new BufferedReader(new FileReader(chatText));
                while (totalLineReader.readLine() != null) totalLine++;
                totalLineReader.close();
            }

            String line;
            int count = 0;
            // Seven groups: year digits, month, day, 오전/오후, hour, sender, message. A line of that
            // shape ending ", User : hi there" gives sender "User" and message "hi there"; lines
            // that do not match, such as later lines of a multi-line message, are skipped.
            String datePattern = "^20(\\d{2})년 ([1-9]|1[012])월 ([1-9]|[12][0-9]|3[0-1])일 (오전|오후) (.+?):.+?, (.+?) : (.+)$";
            Pattern pattern = Pattern.compile(datePattern);
            while ((line = fileReader.readLine()) != null) {
                Matcher matcher = pattern.matcher(line);
                if (matcher.matches()) {
                    if (matcher.groupCount() != 7) continue;

                    String name = matcher.group(6);
                    String msg = matcher.group(7);

                    // occurrences of the query in the message, matched literally
                    int msgCount = (msg.length() - msg.replaceAll(Pattern.quote(query), "").length()) / query.length();
                    // E.g. query "ab" in "abxab": length 5 minus the 1 left after removal is 4,
                    // and 4 divided by 2 gives 2.
                    if (msgCount != 0) {
                        if (cacheManager.countsByKey.get(name) == null)
                            cacheManager.countsByKey.put(name, msgCount);
                        else cacheManager.countsByKey.put(name, cacheManager.countsByKey.get(name) + msgCount);
                    }
                }

                // Analysis progress
                int progress = (int) (((float) ++count / (float) totalLine) * 100);
                // Progress is pushed only when its integer percent changes and is capped at 98
                // here; e.g. the 30th of 200 lines gives 15.
                if (cacheManager.count != progress && progress <= 98) {
                    analysisHelper.setProgress2(progress);
                    cacheManager.count = progress;
                }
            }
            fileReader.close();
        } catch (Exception e) {
            // After any failure the code below still publishes countsByKey and dismisses the
            // dialog, so the user sees whatever was counted.
            e.printStackTrace();
        }
        keywordStore.keywords = cacheManager.countsByKey;
        analysisHelper.setProgress2(99); // 100 is set once the result is shown
        // Toasts, the search view and the dialog are touched here, so this part runs on the UI
        // thread.
        parent.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                HashMap<String, Integer> counts = KeywordStore.KeywordHolder.instance.keywords;
                if (counts.size() > 0)
                    ResultActivity.showSearchResult(parent.activity, query, counts);
                else { // Analysis result none
                    Toast toast = Toast.makeText(parent.activity.getApplicationContext(), parent.activity.getString(R.string.result_no_search), Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.TOP| Gravity.CENTER_HORIZONTAL, 0, 300);
                    toast.show();
                }
                if (!parent.searchView.isIconified()) {
                    parent.searchView.setQuery("", false);
                    parent.searchView.setIconified(true);
                }
                parent.activity.analysisHelper.setProgress2(100);
                DialogFragment analysisHelper = parent.activity.analysisHelper;
                if (analysisHelper != null) analysisHelper.dismiss();
            }
        });
    }

    public ResultCountTask(SearchQueryListener parent, String text) {
        this.parent = parent;
        this.query = text;
    }
}
