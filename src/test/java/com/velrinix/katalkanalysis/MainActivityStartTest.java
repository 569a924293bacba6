/*
 * Checks the first start of MainActivity. It launches SplashActivity for a result and lists each
 * exported room, here only one, with the export's header line as the row title and the room
 * folder's name as the subtitle.
 */
package com.velrinix.katalkanalysis;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;

import app.main.ListItem;

import com.velrinix.katalkanalysis.intro.SplashActivity;
import com.velrinix.katalkanalysis.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityStartTest {

    @Test
    public void startOpensTheSplashAndListsTheExportedRooms() throws Exception {
        Phone.prepare(true, true);
        // Only a header and a saved-date line are written, so the room is listed without any
        // messages in its export.
        Phone.export("가족방", "가족방 3 님과 카카오톡 대화", "저장한 날짜 : 2023년 5월 8일 오전 9:00");

        MainActivity main = Phone.start();

        assertEquals(SplashActivity.class.getName(),
                shadowOf(main).getNextStartedActivityForResult().intent.getComponent().getClassName());
        ListView list = main.findViewById(R.id.listview1);
        assertEquals(1, list.getAdapter().getCount());
        ListItem row = (ListItem) list.getAdapter().getItem(0);
        assertEquals("가족방 3 님과 카카오톡 대화", row.title);
        assertEquals("가족방", row.subtitle);
    }
}
