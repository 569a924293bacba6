package app.chat.model;

import com.github.mikephil.charting.data.Entry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Result of one analysis. ResultHolder gives one shared instance.
 */
public class ChatResult {
    public String[] dates;
    public ArrayList<Entry> dateEntries;
    public long fileSize;
    public HashMap<String, Integer> hourCountMap;

    public int[] dateStats;

    public HashMap<String, Integer> userMessageCountMap;

    public HashMap<String, Integer> dayOfWeekCountMap;

    public String title;
    public ChatResult() {
        reset();
    }

    public Map<String, HashMap<String, Integer>> userWordMap;
    public String dateRange;
    public String path;
    public HashMap<String, Integer> wordCountMap;

    /**
     * Clears only the title, the date range, the date entries, the date arrays and the words per
     * sender; the other maps and the file size keep their earlier values.
     */
    public void reset() {
        this.title = "";
        this.dateRange = "";
        this.dateEntries = new ArrayList<>();
        this.dates = new String[0];
        this.dateStats = new int[0];
        this.userWordMap = new HashMap<>();
    }

    public static class ResultHolder {
        /**
         * Created once, on first use of ResultHolder.
         */
        public final static ChatResult instance = new ChatResult();
    }
}
