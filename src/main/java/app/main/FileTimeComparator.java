/*
 * Orders File objects newest first by comparing the second argument's last-modified time against
 * the first's; any argument that is not a File throws ClassCastException.
 */
package app.main;

import com.velrinix.katalkanalysis.main.MainActivity;

import java.io.File;
import java.util.Comparator;

public class FileTimeComparator implements Comparator {
    @Override
    public int compare(Object object_first, Object object_second) {
        return Long.compare(((File)object_second).lastModified(), ((File)object_first).lastModified());
    }

    public final MainActivity activity;

    public FileTimeComparator(MainActivity activity) {
        this.activity = activity;
    }
}
