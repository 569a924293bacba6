/*
 * Builds one ranking card per userWordMap key from the shared ChatResult, ordered by how many
 * entries that key's map holds, largest first. Each card gets up to 15 chart bars with matching
 * labels and up to five share details. All of these are computed here before a CardAdapter is set
 * on the recycler view. The card list, adapter and recycler view are static, so every instance
 * shares them and each onViewCreated replaces them.
 */
package app.result.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.Utils;
import app.chat.model.ChatResult;

import com.velrinix.katalkanalysis.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

// Fragment containing the description of the result.
public class RankingFragment extends Fragment {

    public static ArrayList<CardItem> cards;

    // Recycler View
    public RecyclerView.LayoutManager layoutManager;
    public static RecyclerView.Adapter adapter;
    public static RecyclerView recyclerView;

    public static Bundle createArguments() {
        Bundle args = new Bundle();
        return args;
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        recyclerView = view.findViewById(R.id.pg2_recycler_view);
        // Tells RecyclerView that adapter content changes do not change the size of the list view
        // itself.
        recyclerView.setHasFixedSize(true);

        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        cards = new ArrayList<>();
        Map<String, HashMap<String, Integer>> userWordMap = ChatResult.ResultHolder.instance.userWordMap;

        // Copies the entries into a list that can be sorted; userWordMap itself is left as it is.
        List<Map.Entry<String, HashMap<String, Integer>>> list =
                new LinkedList<Map.Entry<String, HashMap<String, Integer>>>(userWordMap.entrySet());

        // Collections.sort is stable, so keys whose maps have equal sizes keep their entrySet
        // order. For example, sizes 40, 12, 40 become 40, 40, 12, with the two 40s in their
        // original order.
        Collections.sort( list, new Comparator<Map.Entry<String,  HashMap<String, Integer>>>()
        {
            @Override
            public int compare(Map.Entry<String,  HashMap<String, Integer>> o1,
                               Map.Entry<String,  HashMap<String, Integer>> o2 )
            {
                // 내림차순
                return Integer.compare(o2.getValue().size(), o1.getValue().size());

            }
        });

        // - 랭킹으로 보여짐으로 순위 데이터를 뽑아야 함.
        for (Map.Entry<String, HashMap<String, Integer>> entry : list) {

            ArrayList<c.c.a.a.e.c_2> entries = new ArrayList<>();
            ArrayList<String> labels = new ArrayList<>();
            List<Map> details = new ArrayList<>();

            // Asks Utils.topWordsExcludingStop for 15 with 1 as the last argument. The loop below
            // still stops at 15 entries, whatever size comes back.
            HashMap<String, Integer> sortedValues = Utils.topWordsExcludingStop(entry.getValue(), 15,1);
            int n = 0;
            for (String key : sortedValues.keySet()) {
                labels.add(key);
                // The first argument n is the same index as the label just added, which
                // CardAdapter relies on when it uses labels as the axis words.
                entries.add(new c.c.a.a.e.c_2(n, sortedValues.get(key).intValue()));
                if (++n == 15) {
                    break;
                }
            }
            // 5위까지만 공유되게 만들기
             sortedValues = Utils.topWordsExcludingStop(entry.getValue(), 5, 0);
            // Each detail map pairs a word as title with its count plus the ghl string as desc.
            // ShareClickListener shares this list as it is.
            for (String key : sortedValues.keySet()){
                HashMap<String, String> valuePerItem = new HashMap<> ();

                valuePerItem.put("title", key);
                valuePerItem.put("desc", sortedValues.get(key) + getString(R.string.ghl));

                details.add (valuePerItem);
            }

            // entry.getKey() becomes the card title shown by CardAdapter and used in the share
            // title.
            cards.add(new CardItem(entry.getKey(), entries, labels, details));
        }

        // The adapter is created only after all cards are built, so the list starts complete.
        adapter = new CardAdapter(cards);
        recyclerView.setAdapter(adapter);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        return inflater.inflate(R.layout.viewpager_item2, container, false);

    }

}
