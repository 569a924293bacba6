package com.velrinix.katalkanalysis;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.Signature;
import android.os.Environment;
import android.os.Looper;
import android.widget.ListView;

import com.velrinix.katalkanalysis.main.MainActivity;
import com.velrinix.katalkanalysis.result.ResultActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** The phone as a person has it, and the app used from its start as that person would. */
public final class Phone {
    private Phone() { }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Storage mounted, read permission granted or not, the guide seen or not. */
    public static void prepare(boolean readPermission, boolean guideSeen) {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        if (readPermission) {
            shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        } else {
            shadowOf(app()).denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        // an installed app is signed: the start logs its key hash
        shadowOf(app().getPackageManager()).getInternalMutablePackageInfo(app().getPackageName()).signatures =
                new Signature[]{new Signature(new byte[]{1, 2, 3})};
        if (guideSeen) {
            app().getSharedPreferences("pref_app", 0).edit().putString("guide", "true").commit();
        }
    }

    /** Writes a KakaoTalk export the way KakaoTalk saves it: root/KakaoTalk/Chats/room/KakaoTalkChats.txt. */
    public static File export(String room, String... lines) throws IOException {
        String root = app().getExternalFilesDir(null).getParent().split("/Andro")[0];
        File folder = new File(root, "KakaoTalk/Chats/" + room);
        folder.mkdirs();
        File chat = new File(folder, "KakaoTalkChats.txt");
        Files.write(chat.toPath(), String.join("\n", lines).getBytes(StandardCharsets.UTF_8));
        return chat;
    }

    public static MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a row of the room list and waits for the analysis to end. */
    public static void tapRoom(MainActivity main, int row) throws InterruptedException {
        ListView list = main.findViewById(R.id.listview1);
        shadowOf(list).performItemClick(row);
        idle();
        if (main.analysisThread != null) {
            main.analysisThread.join(20000);
        }
        idle();
    }

    /** The next screen the activity started of the given class, skipping others. */
    public static Intent next(Activity from, Class<?> screen) {
        Intent next;
        while ((next = shadowOf(from).getNextStartedActivity()) != null) {
            if (next.getComponent() != null && screen.getName().equals(next.getComponent().getClassName())) {
                return next;
            }
        }
        return null;
    }

    /** The result screen MainActivity opened, if any, started as Android would. */
    public static ResultActivity openedResult(MainActivity main) {
        Intent next = next(main, ResultActivity.class);
        return next == null ? null : Robolectric.buildActivity(ResultActivity.class, next).setup().get();
    }
}
