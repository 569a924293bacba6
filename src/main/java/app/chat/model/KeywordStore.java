/*
 * Holds a string-to-integer map. KeywordHolder.instance gives one shared store, created when the
 * holder class is first used.
 */
package app.chat.model;

import java.util.HashMap;

public class KeywordStore {
    public HashMap<String, Integer> keywords;

    public KeywordStore() {
        this.keywords = new HashMap<>();
    }

    public static class KeywordHolder {
        public static final KeywordStore instance = new KeywordStore();
    }
}
