/*
 * Static helpers for building strings with a preset StringBuilder capacity, logging and wrapping
 * remote failures, reading a binder interface from a parcel, and checking values before a map
 * insert. The methods share no state, so each call stands alone.
 */
package app.text.util;

import android.os.Parcel;
import android.os.RemoteException;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import modules.platform.client.core.common.internal.Checks;
import modules.platform.client.core.extras.impl.ServiceEntry;
import modules.platform.client.core.remote.RemoteObject;

import java.util.LinkedHashMap;

import org.xmlpull.v1.XmlPullParser;

public class StringUtils {
    /**
     * String.valueOf turns a null text into "null", which counts as 4. For example, "abc" with
     * offset 2 gives 5.
     */
    public static int lengthWithOffset(String text, int offset) {
        return String.valueOf(text).length() + offset;
    }

    /**
     * Logs through Checks.logError, then returns a new RemoteException with no message for the
     * caller to throw; nothing is thrown here.
     */
    public static RemoteException logRemoteException(String message, Throwable throwable) {
        Checks.logError(message, throwable);
        return new RemoteException();
    }

    /**
     * The parcel is recycled after the binder is read, so the caller must not use it again
     * afterwards.
     */
    public static RemoteObject readInterface(Parcel parcel) {
        RemoteObject iInterface = RemoteObject.Stub.asInterface(parcel.readStrongBinder());
        parcel.recycle();
        return iInterface;
    }

    /**
     * size is only the starting capacity, and StringBuilder grows past it. For example, (2, "id",
     * 42) still gives "id42".
     */
    public static String concatWithInt(int size, String string, int value) {
        return new StringBuilder(size)
                .append(string)
                .append(value)
                .toString();
    }

    public static String concatTwo(int size, String string1, String string2) {
        return new StringBuilder(size)
                .append(string1)
                .append(string2)
                .toString();
    }

    public static String concatThree(int size, String string1, String string2, String string3) {
        return new StringBuilder(size)
                .append(string1)
                .append(string2)
                .append(string3)
                .toString();
    }

    /**
     * This mutates the caller's builder and returns its whole content, not just the view's
     * toString text.
     */
    public static String appendViewId(RecyclerView recyclerView, StringBuilder strBuilder) {
        strBuilder.append(recyclerView.toString());
        return strBuilder.toString();
    }

    /**
     * The fragment contributes its toString text; a null fragment or string appears as "null".
     */
    public static String joinFragment(String fragment1, Fragment fragment2, String fragment3) {
        return fragment1 + fragment2 + fragment3;
    }

    public static String concatStrings(String string1, String string2) {
        return string1 + string2;
    }

    /**
     * Mutates strBuilder: the parser's position description goes first, then message, and the full
     * builder content is returned.
     */
    public static String appendPositionDescription(XmlPullParser xmlPullParser,
                                                   StringBuilder strBuilder,
                                                   String message) {
        strBuilder.append(xmlPullParser.getPositionDescription());
        strBuilder.append(message);
        return strBuilder.toString();
    }

    /**
     * Returns the builder rather than a String, so callers can keep appending.
     */
    public static StringBuilder newBuilderFour(int size,
                                               String string1,
                                               String string2,
                                               String string3,
                                               String string4) {
        return new StringBuilder(size)
                .append(string1)
                .append(string2)
                .append(string3)
                .append(string4);
    }

    public static StringBuilder newBuilder(String string) {
        return new StringBuilder().append(string);
    }

    /**
     * name and value are checked before the put, while the map itself receives key and entry.
     */
    public static void putCheckedEntry(
            String name,
            String nameMessage,
            ServiceEntry value,
            String valueMessage,
            LinkedHashMap map,
            String key,
            ServiceEntry entry
    ) {
        Checks.checkNotEmpty(name, nameMessage);
        Checks.checkNotNull(value, valueMessage);
        map.put(key, entry);
    }
}
