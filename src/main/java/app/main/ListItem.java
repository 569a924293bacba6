/*
 * Plain data holder for one list row and its file details.
 */
package app.main;

import android.graphics.drawable.Drawable;

public class ListItem {
    public Drawable icon;
    public String title;
    public String subtitle;
    public String path;
    public long fileSize;
}
