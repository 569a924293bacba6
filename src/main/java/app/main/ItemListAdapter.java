/*
 * Backs a list view with rows of icon, title and subtitle held in one shared list. addItem appends
 * entries, and the adapter methods read them by position, with getView reusing recycled row views
 * instead of inflating new ones.
 */
package app.main;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.velrinix.katalkanalysis.R;

import java.util.ArrayList;

public class ItemListAdapter extends BaseAdapter {
    //ArrayList<ListItem> 선언
    public ArrayList<ListItem> items = new ArrayList<ListItem>();

    @Override
    public int getCount() {
        return items.size();
    }    // 아이템 position의 아이템 관련된 item(ListItem) 객체를 반환한다.

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }   // 아이템 position의 ID를 반환한다.

    @Override
    public long getItemId(int i) {
        // IDs are just positions, so an item's ID changes when items before it are added or
        // removed.
        return i;
    }    @Override

    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled convertView already has this layout, so only its three child views are
        // refilled with the item at position.
        final Context context = parent.getContext();
        View view;

// "listview_item" Layout을 inflate하여 convertView 참조 획득.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) ;
            view = inflater.inflate(R.layout.listview_item, parent, false) ;
        }
        else{
            view = convertView;
        }

        ImageView iconImageView = (ImageView) view.findViewById(R.id.imageView1) ;
        TextView titleTextView = (TextView) view.findViewById(R.id.textView1) ;
        TextView descTextView = (TextView) view.findViewById(R.id.textView2) ;

// Data Set(items)에서 position에 위치한 데이터 참조 획득
        final ListItem item = items.get(position);

        iconImageView.setImageDrawable(item.icon);
        titleTextView.setText(item.title);
        descTextView.setText(item.subtitle);

        return view;
    }

    public void addItem(Drawable icon, String title, String subtitle, String path, long fileSize) {
        final ListItem item = new ListItem();

        //ListItem Object setting
        item.icon = icon;
        item.title = title;
        item.subtitle = subtitle;
        // path and fileSize are stored for callers but are not shown by getView.
        item.path = path;
        item.fileSize = fileSize;

        items.add(item);
    }
}
