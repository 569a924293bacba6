/*
 * Holds one ranking card's data: its title, chart entries, matching word labels and share detail
 * maps, all kept by reference as passed in.
 */
package app.result.ui;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

// Card Item 구조
public class CardItem {
    public String title;
    public ArrayList<c.c.a.a.e.c_2> entries;
    public ArrayList<String> words;
    public List<Map> details;

    public CardItem (String title, ArrayList<c.c.a.a.e.c_2> entries, ArrayList<String> words, List<Map> details) {
        this.title = title;
        this.entries = entries;
        this.words = words;
        this.details = details;
    }
}
