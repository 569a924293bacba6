/*
 * Shares one ranking card when its button is clicked, reading the card at the stored position and
 * the Context through the adapter's public fields. The title joins the ChatResult title, the card
 * title and the result_share_top_word string, separated by spaces. An empty details list shows a
 * message instead.
 */
package app.result.ui;

import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import app.ads.Utils;
import app.chat.model.ChatResult;

import com.velrinix.katalkanalysis.R;

import java.util.List;
import java.util.Map;

public class ShareClickListener implements View.OnClickListener {
    public final CardAdapter adapter;
    /**
     * Fixed when CardAdapter binds the row, and used to index adapter.cards at click time.
     */
    public final int position;


    public ShareClickListener(CardAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        String shareTitle = ChatResult.ResultHolder.instance.title + " " + adapter.cards.get(position).title
                + " " + adapter.context.getString(R.string.result_share_top_word);

        List<Map> details = adapter.cards.get(position).details;
        if (details.size() > 0) {
            Utils.shareUsage(adapter.context, shareTitle, details, "true");
        } else {
            Toast toast = Toast.makeText(adapter.context, adapter.context.getString(R.string.result_no_share_data), Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 300);
            toast.show();
        }
    }
}
