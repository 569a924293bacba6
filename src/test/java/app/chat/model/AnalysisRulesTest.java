/*
 * Pins two text rules of the analysis. ChatStatistics.extractSpecialWord tags a whole message as
 * an attachment kind by its opening text, its exact text or its file ending.
 * Utils.topWordsExcludingStop ranks word counts after tagged words and stop words are dropped.
 */
package app.chat.model;

import static org.junit.Assert.assertEquals;

import app.ads.Utils;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

public class AnalysisRulesTest {

    @Test
    public void attachmentsAreTaggedByTheirStartOrEnding() {
        ChatStatistics statistics = new ChatStatistics();
        assertEquals("#샵검색", statistics.extractSpecialWord("샵검색: 날씨"));
        assertEquals("#톡게시판", statistics.extractSpecialWord("톡게시판 '공지': 모임"));
        assertEquals("#링크", statistics.extractSpecialWord("https://example.com"));
        assertEquals("#이모티콘", statistics.extractSpecialWord("이모티콘"));
        // Only the exact text is tagged. Extra words after it give the empty tag, and so does a
        // bare "사진".
        assertEquals("", statistics.extractSpecialWord("이모티콘 귀엽다"));
        assertEquals("#사진", statistics.extractSpecialWord("a.png"));
        assertEquals("#동영상", statistics.extractSpecialWord("a.mp4"));
        assertEquals("#파일", statistics.extractSpecialWord("보고서.hwp"));
        assertEquals("", statistics.extractSpecialWord("사진"));
    }

    @Test
    public void topWordsLeaveOutStopWordsAndKeepTheTopInTheOrderAsked() {
        HashMap<String, Integer> counts = new HashMap<>();
        counts.put("사진", 9);
        counts.put("#링크", 8);
        counts.put("안녕", 5);
        counts.put("좋아", 3);
        counts.put("그래", 1);

        // Both expected lists leave out 사진 and #링크. The first call keeps the two highest remaining
        // counts in ascending order, 좋아 at 3 then 안녕 at 5. The second keeps all three in
        // descending order.
        assertEquals(Arrays.asList("좋아", "안녕"), new ArrayList<>(Utils.topWordsExcludingStop(counts, 2, 1).keySet()));
        assertEquals(Arrays.asList("안녕", "좋아", "그래"), new ArrayList<>(Utils.topWordsExcludingStop(counts, 0, 2).keySet()));
    }
}
