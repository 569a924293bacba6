/*
 * Holds an integer total starting at zero and an initially empty string-to-integer map.
 */
package app.chat.model;

import java.util.HashMap;

public class ChatCounter {
    public int count;
    public HashMap<String, Integer> countsByKey;
    public ChatCounter() {
        this.count = 0;
        this.countsByKey = new HashMap<>();
    }
}
