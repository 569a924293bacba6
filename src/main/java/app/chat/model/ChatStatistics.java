/*
 * Holds count maps keyed by date, hour, weekday, sender and word, along with chart entries, text
 * fields and an integer progress value. The constructor creates every map empty and then pre-fills
 * the hour and weekday maps with zero for each key. extractSpecialWord maps a single token to a
 * tag label, or to an empty string when no tag applies.
 */
package app.chat.model;

import com.github.mikephil.charting.data.Entry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class ChatStatistics {
    public Map<String, Integer> dateCountMap;
    public Map<String, HashMap<String, Integer>> userWordMap;
    public HashMap<String, Integer> wordCountMap;

    public HashMap<String, Integer> hourCountMap;

    public HashMap<String, Integer> dayOfWeekCountMap;

    public HashMap<String, Integer> userMessageCountMap;

    public ArrayList<Entry> dateEntries;


    public String[] dates;
    public String dateRange;
    public String title;
    public int progress;
    public int[] dateStats;

    public ChatStatistics() {
        this.dateRange = "";
        this.title = "";
        this.progress = 0;
        // LinkedHashMap keeps dates in the order they were first added.
        this.dateCountMap = new LinkedHashMap();
        this.dateEntries = new ArrayList<>();
        this.userWordMap = new HashMap();
        this.userMessageCountMap = new HashMap<>();
        this.wordCountMap = new HashMap<>();
        this.hourCountMap = new HashMap<>();
        this.dayOfWeekCountMap = new HashMap<>();
        // Hour keys "00" to "23"
        for (int hour = 0; hour < 24; hour++) {
            // Hour 7 becomes "07" and hour 15 becomes "15", so every key has exactly two
            // characters.
            this.hourCountMap.put(hour < 10 ? "0" + String.valueOf(hour) : hour + "", 0);
        }
        // The seven weekday keys start at zero, so each key exists before any count is added.
        this.dayOfWeekCountMap.put("월", 0);
        this.dayOfWeekCountMap.put("화", 0);
        this.dayOfWeekCountMap.put("수", 0);
        this.dayOfWeekCountMap.put("목", 0);
        this.dayOfWeekCountMap.put("금", 0);
        this.dayOfWeekCountMap.put("토", 0);
        this.dayOfWeekCountMap.put("일", 0);
    }

    public String extractSpecialWord(String str) {
        if (str.startsWith("샵검색")) {
            return "#샵검색";
        }
        if (str.startsWith("톡게시판")) {
            return "#톡게시판";
        }
        if (str.startsWith("http")) {
            return "#링크";
        }
        // Only an exact, whole-token match is accepted here, unlike the prefix and suffix tests
        // around it.
        if (str.equals("이모티콘")) {
            return "#이모티콘";
        }
        if (str.endsWith(".jpg") || str.endsWith(".png") || str.endsWith(".gif")) {
            return "#사진";
        }
        if (str.endsWith(".mp3") || str.endsWith(".mp4")) {
            return "#동영상";
        }
        if (str.endsWith(".xls") || str.endsWith(".xlsx") || str.endsWith(".txt")
                || str.endsWith(".pdf") || str.endsWith(".hwp") || str.endsWith(".doc")
                || str.endsWith(".docx") || str.endsWith(".zip") || str.endsWith(".ppt")
                || str.endsWith(".pptx")) {
            return "#파일";
        }
        return "";
    }
}
