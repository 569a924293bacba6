package app.chat.model;

import com.github.mikephil.charting.data.Entry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Result of one analysis. ResultHolder gives one shared instance.
 */
public class ChatResult {
    public String[] speakers;
    public ArrayList<Entry> messageList;
    public long timestamp;
    public HashMap<String, Integer> typeCounts;

    public int[] speakerCounts;

    public HashMap<String, Integer> weekdayCounts;

    public HashMap<String, Integer> wordCounts;

    public String chatName;
    public ChatResult() {
        reset();
    }

    public Map<String, HashMap<String, Integer>> dailyCounts;
    public String fileName;
    public String sourceName;
    public HashMap<String, Integer> hourCounts;

    /**
     * Clears only the names, the message list, the speaker arrays and the daily counts; the other
     * maps and the timestamp keep their earlier values.
     */
    public void reset() {
        this.chatName = "";
        this.fileName = "";
        this.messageList = new ArrayList<>();
        this.speakers = new String[0];
        this.speakerCounts = new int[0];
        this.dailyCounts = new HashMap<>();
    }

    public static class ResultHolder {
        /**
         * Created once, on first use of ResultHolder.
         */
        public final static ChatResult instance = new ChatResult();
    }
}
