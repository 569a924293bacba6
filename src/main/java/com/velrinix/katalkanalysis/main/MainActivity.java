/*
 * Lists the chat export folders found under external storage, lets the user pick one, and parses
 * that folder's text export on a worker thread into counts by date, weekday, hour, sender and
 * word, then copies them into the shared ChatResult holder and opens ResultActivity. onCreate
 * starts the splash screen as request 1, sets up the ad objects kept in the NativeAdLoader
 * singleton and derives storageRoot. It then either opens the permission screen as request 0 or
 * loads the list at once, and onActivityResult continues the same flow when either screen returns.
 * loadChatRooms builds a new adapter on every call, and onResume calls it each time read
 * permission is granted. The back button is replaced by an exit dialog that holds a native ad and
 * three buttons.
 */
package com.velrinix.katalkanalysis.main;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import app.chat.model.ChatResult;
import app.chat.model.ChatStatistics;
import app.loading.LoadingDialog;
import app.main.DialogFinishClickListener;
import app.main.FileTimeComparator;
import app.main.ItemListAdapter;
import app.main.ListItem;
import app.main.MainActionClickListener;
import app.main.MainMenuClickListener;
import app.ads.FullAdListener;
import app.ads.NativeAdLoader;
import app.ads.Utils;

import c.c.a.a.e.j;
import c.d.b.b.a.i;

import com.velrinix.katalkanalysis.R;
import com.velrinix.katalkanalysis.guide.GuideActivity;
import com.velrinix.katalkanalysis.intro.PermissionActivity;
import com.velrinix.katalkanalysis.intro.SplashActivity;
import com.velrinix.katalkanalysis.result.ResultActivity;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

public class MainActivity extends AppCompatActivity {


    /**
     * Base of shared storage, set in onCreate by cutting the parent of getExternalFilesDir at the
     * first "/Andro": a parent of "/storage/emulated/0/Android/data/pkg" gives
     * "/storage/emulated/0". It stays empty until onCreate has run, and loadChatRooms appends
     * "/KakaoTalk/Chats/" to it.
     */
    public static String storageRoot = "";
    /**
     * Set from getPackageName in onCreate; openPlayStore and shareApp build their store links from
     * it, so they need onCreate to have run first.
     */
    public static String packageName = "";


    /**
     * Calls c() on the ad view registered in the singleton, if there is one, then reloads the chat
     * list only while storage is mounted and read permission is granted. Exports added while the
     * app was in the background therefore appear on return, and on a first start with permission
     * already granted the list is built in onCreate and again here.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (NativeAdLoader.InstanceHolder.instance.adView != null) {
            NativeAdLoader.InstanceHolder.instance.adView.c();
        }
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            // We can read and write the media
            boolean mExternalStorageAvailable = (ContextCompat.checkSelfPermission(MainActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED);

            if (mExternalStorageAvailable) {
                loadChatRooms();
            }
        }
    }

    /**
     * Calls b() on the registered ad view before the superclass pause.
     */
    @Override
    public void onPause() {
        if (NativeAdLoader.InstanceHolder.instance.adView != null) {
            NativeAdLoader.InstanceHolder.instance.adView.b();
        }
        super.onPause();
    }


    /**
     * Called before the activity is destroyed
     */
    @Override
    public void onDestroy() {
        // Calls a() on the registered ad view and on the singleton's native ad, each only if it is
        // set, before the superclass teardown.
        if (NativeAdLoader.InstanceHolder.instance.adView != null) {
            NativeAdLoader.InstanceHolder.instance.adView.a();
        }
        //광고 정리
        if (NativeAdLoader.InstanceHolder.instance.nativeAd != null) {
            NativeAdLoader.InstanceHolder.instance.nativeAd.a();
        }

        super.onDestroy();
    }


    /**
     * The content view must be set before findViewById(R.id.adView). The interstitial object is
     * created here and stored in the singleton; onActivityResult and the list click handler call
     * it without a null check, so they rely on this method having run.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        Intent intent = new Intent(this, SplashActivity.class);
        // Request code 1 marks the splash screen; when it returns, onActivityResult takes the
        // interstitial path.
        startActivityForResult(intent, 1);

        NativeAdLoader adLoader = NativeAdLoader.InstanceHolder.instance;
        String adUnitId = getString(R.string.ad_full_real);
        adLoader.interstitialAd = new i(this);
        adLoader.interstitialAd.a(adUnitId);
        adLoader.interstitialAd.a(new c.d.b.b.a.d_2.a_2().a());
        adLoader.interstitialAd.a(new FullAdListener(adLoader));
        AdView adView = (AdView) findViewById(R.id.adView);
        // Kept in the singleton so onResume, onPause and onDestroy can reach the same view.
        NativeAdLoader.InstanceHolder.instance.adView = adView;
        adView.a(new c.d.b.b.a.d_2.a_2().a());

        // For example, a files dir of "/storage/emulated/0/Android/data/pkg/files" has the parent
        // "/storage/emulated/0/Android/data/pkg", and the part before "/Andro" is
        // "/storage/emulated/0".
        storageRoot = (getBaseContext().getExternalFilesDir(null).getParent().split("/Andro"))[0];
        MainActivity.packageName = getPackageName();
        Log.e("Hash1 = ", Utils.getAppKeyHash(this));

        // We can read and write the media
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {

            // Without read permission the list can't be built, so PermissionActivity opens as
            // request 0, and onActivityResult runs the guide check and the list load after it
            // returns.
            boolean mExternalStorageAvailable = (ContextCompat.checkSelfPermission(MainActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED);

            if (!mExternalStorageAvailable) {
                Intent intent2 = new Intent(MainActivity.this, PermissionActivity.class);
                startActivityForResult(intent2, 0);
            } else {
                showGuideIfFirstRun();
                loadChatRooms();
            }

        } else {
            // We cannot use the media
            Toast.makeText(this, getString(R.string.unsupport_device), Toast.LENGTH_SHORT).show();
            // With storage not mounted there is nothing to list, so the activity closes right
            // after the toast.
            finish();
        }
    }


    /**
     * Replaces the action bar's title, home and up views with a custom layout whose one button
     * opens a popup menu. Nothing is inflated into the passed Menu; the returned true only lets it
     * be displayed.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        final ActionBar ab = getSupportActionBar();

        ab.setDisplayShowCustomEnabled(true);
        ab.setDisplayHomeAsUpEnabled(false);
        ab.setDisplayShowTitleEnabled(false);
        ab.setDisplayShowHomeEnabled(false);

        LayoutInflater inflator = (LayoutInflater) this.getSystemService(LAYOUT_INFLATER_SERVICE);
        View v = inflator.inflate(R.layout.actionbar_main, null);

        ImageButton btnGuide = (ImageButton) v.findViewById(R.id.btn_guide);
        btnGuide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is anchored to the guide button, and a new popup is built on every
                // tap.
                PopupMenu popup = new PopupMenu(MainActivity.this, btnGuide);
                //Inflating the Popup using xml file
                popup.getMenuInflater().inflate(R.menu.actionbar_main_setting, popup.getMenu());

                //registering popup with OnMenuItemClickListener
                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    public boolean onMenuItemClick(MenuItem item) {
                        switch (item.getItemId()) {
                            case R.id.menu1: {
                                Intent intent = new Intent(MainActivity.this, GuideActivity.class);
                                // The "btn" flag tells GuideActivity it was opened from this menu,
                                // unlike the "init" flag that showGuideIfFirstRun sends.
                                intent.putExtra("flag", "btn");
                                startActivity(intent);
                                return true;
                            }

                            case R.id.menu2: {
                                shareApp();
                                return true;
                            }

                            case R.id.menu3: {
                                openPlayStore();
                                return true;
                            }

                            case R.id.menu4: {
                                startActivity(new Intent(MainActivity.this, OssLicensesMenuActivity.class));
                                OssLicensesMenuActivity.v = getString(R.string.opensource_license);
                                return true;
                            }
                        }
                        // Any other item id falls through here, which leaves the click unconsumed.
                        return false;
                    }
                });
                popup.show(); //showing popup menu
            }
        });
        ab.setCustomView(v);
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d("MainActivity", "onActivityResult" + requestCode + ",  " + resultCode);

        // Request 0 is the permission screen and request 1 is the splash screen; both are handled
        // whatever result code comes back.
        if (requestCode == 0) {
            showGuideIfFirstRun();
            loadChatRooms();
        } else if (requestCode == 1) {
            // b() is called only when a() returns true on the interstitial built in onCreate.
            if (NativeAdLoader.InstanceHolder.instance.interstitialAd.a()) {
                NativeAdLoader.InstanceHolder.instance.interstitialAd.b();
            }
        }
    }

    /**
     * Tries the market: scheme first; when no installed app handles it, ActivityNotFoundException
     * is thrown and the https store page opens in its place.
     */
    public void openPlayStore() {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + MainActivity.packageName)));
        } catch (android.content.ActivityNotFoundException ignored) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + MainActivity.packageName)));
        }
    }

    /**
     * Shares the store link as plain text through the system chooser, with the app name as subject
     * and chooser title.
     */
    public void shareApp() {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
        sendIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + MainActivity.packageName);
        sendIntent.setType("text/plain");

        Intent shareIntent = Intent.createChooser(sendIntent, getString(R.string.app_name));
        startActivity(shareIntent);
    }

    /**
     * super.onBackPressed is never called, so back doesn't close the activity directly; it only
     * opens this dialog, and leaving is up to its buttons.
     */
    @Override
    public void onBackPressed() {
        ViewGroup root = (ViewGroup) findViewById(android.R.id.content);
        // The content root is passed only for layout parameters; attachToRoot is false, so the
        // view becomes the dialog's content and not part of the activity layout.
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_finish, root, false);
        // The native ad is requested into the dialog's placeholder before the dialog is shown.
        NativeAdLoader.InstanceHolder.instance.loadNativeAd(this, (FrameLayout) view.findViewById(R.id.fl_adplaceholder_finish));

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Use the inflated layout as the dialog's custom view
        builder.setView(view);
        final AlertDialog dialog = builder.create();

        Button btn1 = (Button) view.findViewById(R.id.btn_finish1);
        btn1.setOnClickListener(new MainMenuClickListener(this));
        Button btn2 = (Button) view.findViewById(R.id.btn_finish2);
        btn2.setOnClickListener(new MainActionClickListener(this));
        Button btn3 = (Button) view.findViewById(R.id.btn_finish3);
        // Of the three listeners, only the third is given the dialog instance.
        btn3.setOnClickListener(new DialogFinishClickListener(this, dialog));

        dialog.show();
    }

    /**
     * Replaced with the adapter's list view on every loadChatRooms call.
     */
    public ListView chatListView;
    public ItemListAdapter chatRoomAdapter;
    /**
     * The loading dialog and the analyzer are created on each item click, and the worker thread
     * copies both into locals when it starts.
     */
    public LoadingDialog progressDialog;
    public ChatStatistics chatAnalyzer;
    /**
     * Holds the most recently started analysis thread.
     */
    public Thread analysisThread;

    /**
     * Each folder under the chat root becomes one row holding a thumbnail, the first line of its
     * text export, the folder name, its absolute path and the export's size in bytes. Placeholder
     * rows have an empty path and size 0, which is how the click handler turns them away.
     */
    public void loadChatRooms() {
        ((TextView) findViewById(R.id.btn_go_kakao)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getLaunchIntentForPackage returns null when the messenger isn't installed or has
                // no launcher entry, which is the case the toast covers.
                Intent kakaoIntent = MainActivity.this.getPackageManager().getLaunchIntentForPackage("com.kakao.talk");
                if (kakaoIntent != null) {
                    // FLAG_ACTIVITY_NEW_TASK opens the messenger in its own task, not on top of
                    // this one.
                    kakaoIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    MainActivity.this.startActivity(kakaoIntent);
                } else {
                    Toast.makeText(MainActivity.this, getString(R.string.uninstalled_chat_app), Toast.LENGTH_SHORT).show();
                }
            }
        });
        chatRoomAdapter = new ItemListAdapter();
        chatListView = (ListView) findViewById(R.id.listview1);
        chatListView.setAdapter(chatRoomAdapter);

        //paths
        File chatApp = new File(storageRoot + "/KakaoTalk/Chats/");
        // No chat folder at all gives one row that asks the user to export a chat.
        if (chatApp.exists() == false) {
            chatRoomAdapter.addItem(ContextCompat.getDrawable(this, R.mipmap.ic_launcher), getString(R.string.chat_app_no_file), getString(R.string.chat_app_file_req), "", 0L);
        } else {
            // listFiles returns null when the path can't be listed as a directory, which gets a
            // separate placeholder row.
            File[] listFiles = chatApp.listFiles();
            if (listFiles == null) {
                chatRoomAdapter.addItem(ContextCompat.getDrawable(this, R.mipmap.ic_launcher), getString(R.string.path_incorrect), getString(R.string.unsupport_device), "", 0L);
            } else {
                // The row order is set by FileTimeComparator.
                Arrays.sort(listFiles, new FileTimeComparator(this));

                Random rand = new Random();
                int len = listFiles.length;
                for (int i = 0; i < len; i++) {
                    File roomfile = listFiles[i];
                    Drawable thumb = null;
                    File[] chats = roomfile.listFiles();
                    // A thumbnail is tried only in folders with at least two entries. One entry is
                    // picked at random and decoded as a bitmap: in a folder holding the text
                    // export and one image, each has a one-in-two chance. A non-image decodes to
                    // null and any exception is ignored, so either case falls back to the round
                    // launcher icon below.
                    if (chats != null && chats.length >= 2) {
                        try {
                            int ranSog = rand.nextInt(chats.length);
                            File chatpath = new File(roomfile.getAbsolutePath(), chats[ranSog].getName());
                            if (chatpath.exists()) {
                                Bitmap bitmap = BitmapFactory.decodeFile(chatpath.getAbsolutePath());
                                if (bitmap != null) {
                                    thumb = new BitmapDrawable(bitmap);
                                }
                            }
                        } catch (Exception ignored) {
                        }
                    }

                    // Only the first line is read, as the row's title text. A missing export makes
                    // FileReader throw FileNotFoundException, which is ignored, so the title stays
                    // empty, and File.length() then returns 0 for the size.
                    File kakaochat = new File(roomfile.getAbsolutePath(), "KakaoTalkChats.txt");
                    StringBuilder firstLine = new StringBuilder();
                    try {
                        BufferedReader br = new BufferedReader(new FileReader(kakaochat));
                        String line = br.readLine();
                        if (line != null) {
                            firstLine.append(line);
                        }
                        br.close();
                    } catch (IOException ignored) {
                    }

                    if (thumb == null) {
                        thumb = ContextCompat.getDrawable(this, R.mipmap.ic_launcher_round);
                    }
                    chatRoomAdapter.addItem(thumb, firstLine.toString(), roomfile.getName(), roomfile.getAbsolutePath(), kakaochat.length());
                }

                // An empty chat folder adds no rows in the loop, so the same placeholder as the
                // missing-folder case is added here.
                if (listFiles.length == 0) {
                    chatRoomAdapter.addItem(ContextCompat.getDrawable(this, R.mipmap.ic_launcher), getString(R.string.chat_app_no_file), getString(R.string.chat_app_file_req), "", 0L);
                }
            }
        }

        chatListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                final ListItem myItem = (ListItem) adapterView.getItemAtPosition(i);
                // Placeholder rows and items without a path skip the analysis and get only the
                // toast in the else branch.
                if (myItem != null && null != myItem.path && !"".equals(myItem.path)) {
                    progressDialog = new LoadingDialog();
                    progressDialog.show(MainActivity.this.getSupportFragmentManager(), "0");
                    // Both the dialog's own flag and setCancelable are set, so the user can't
                    // dismiss the dialog while parsing runs.
                    progressDialog.cancelable = false;
                    progressDialog.setCancelable(false);
                    chatAnalyzer = new ChatStatistics();

                    // Show the full-screen ad only for exports larger than about 3 MB
                    if (myItem.fileSize > 3000000L) {
                        if (NativeAdLoader.InstanceHolder.instance.interstitialAd.a()) {
                            NativeAdLoader.InstanceHolder.instance.interstitialAd.b();
                        }
                    }

                    // Parsing runs off the UI thread. The file is read twice, once to count lines
                    // for the progress value and once to parse them, and every failure lands in
                    // the single catch below.
                    analysisThread = new Thread(new Runnable() {

                        @Override
                        public void run() {
                            ChatStatistics analyzer = chatAnalyzer;
                            String path = myItem.path;
                            LoadingDialog dialog = progressDialog;
                            File chatFile = new File(path, "KakaoTalkChats.txt");
                            boolean isSuccess;
                            BufferedReader reader = null;
                            try {
                                ChatResult result = ChatResult.ResultHolder.instance;
                                // The shared result is reset before parsing, and its fields are
                                // assigned only after the whole file has been read.
                                result.reset();
                                reader = new BufferedReader(new FileReader(chatFile));
                                long lineCount = 0L;
                                // Files.lines needs API 26, so older devices count lines with a
                                // second BufferedReader; both give the line total used as the
                                // divisor for progress.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                    try (Stream<String> lines = Files.lines(Paths.get(chatFile.getAbsolutePath()))) {
                                        lineCount = lines.count();
                                    }
                                } else {
                                    BufferedReader counter = new BufferedReader(new FileReader(chatFile));
                                    while (counter.readLine() != null) {
                                        lineCount += 1L;
                                    }
                                    counter.close();
                                }
                                Log.d("AnalysislineCount = ", "" + lineCount);

                                // date, AM/PM, hour, sender and message of one chat line
                                Pattern pattern = Pattern.compile("^20(\\d{2})\ub144 ([1-9]|1[012])\uc6d4 ([1-9]|[12][0-9]|3[0-1])\uc77c (\uc624\uc804|\uc624\ud6c4) (.+?):.+?, (.+?) : (.+)$");
                                int lineIndex = 0;
                                String line;
                                while ((line = reader.readLine()) != null) {
                                    Matcher matcher = pattern.matcher(line);
                                    if (matcher.matches()) {
                                        if (matcher.groupCount() != 7) {
                                            Log.d("Analysispass", line);
                                            continue;
                                        }
                                        // The date key is not zero-padded: year 23, month 4, day 9
                                        // gives "23.4.9", with 6 characters, and "23.12.31" has 8.
                                        String date = matcher.group(1) + "." + matcher.group(2) + "." + matcher.group(3);
                                        String user = matcher.group(6);
                                        if (date.length() >= 6 && date.length() <= 8) {
                                            if (analyzer.dateCountMap.get(date) != null) {
                                                analyzer.dateCountMap.put(date, analyzer.dateCountMap.get(date).intValue() + 1);
                                            } else {
                                                analyzer.dateCountMap.put(date, 1);
                                            }
                                            // The key is parsed back with the shared
                                            // Utils.dateFormat and calendar to find the weekday.
                                            // DAY_OF_WEEK runs from Calendar.SUNDAY = 1 to
                                            // SATURDAY = 7, and the switch maps each value to a
                                            // one-character label.
                                            Date parsedDate = Utils.dateFormat.parse(date);
                                            Utils.calendar.setTime(parsedDate);
                                            String dayOfWeek;
                                            switch (Utils.calendar.get(Calendar.DAY_OF_WEEK)) {
                                                case 1:
                                                    dayOfWeek = "\uc77c";
                                                    break;
                                                case 2:
                                                    dayOfWeek = "\uc6d4";
                                                    break;
                                                case 3:
                                                    dayOfWeek = "\ud654";
                                                    break;
                                                case 4:
                                                    dayOfWeek = "\uc218";
                                                    break;
                                                case 5:
                                                    dayOfWeek = "\ubaa9";
                                                    break;
                                                case 6:
                                                    dayOfWeek = "\uae08";
                                                    break;
                                                case 7:
                                                    dayOfWeek = "\ud1a0";
                                                    break;
                                                default:
                                                    dayOfWeek = "";
                                                    break;
                                            }
                                            // There is no null check here: the analyzer's map must
                                            // already hold every weekday label, since a missing
                                            // key throws and the whole file is reported
                                            // unsupported.
                                            analyzer.dayOfWeekCountMap.put(dayOfWeek, analyzer.dayOfWeekCountMap.get(dayOfWeek).intValue() + 1);

                                            // convert the 12-hour clock to 24 hours
                                            int hour = Integer.parseInt(matcher.group(5));
                                            // PM 3 becomes 15 and PM 12 stays 12; AM 12 becomes 0
                                            // and AM 9 stays 9. If group 5 isn't a plain number,
                                            // parseInt throws and the analysis fails.
                                            if (matcher.group(4).equals("\uc624\ud6c4") && hour != 12) {
                                                hour += 12;
                                            } else if (matcher.group(4).equals("\uc624\uc804") && hour == 12) {
                                                hour -= 12;
                                            }
                                            String hourKey;
                                            // Hours below 10 are padded to two digits, so 0
                                            // becomes "00", 9 becomes "09" and 15 stays "15". As
                                            // with the weekday map, hourCountMap must already hold
                                            // every key from "00" to "23".
                                            if (hour < 10) {
                                                hourKey = "0" + hour;
                                            } else {
                                                hourKey = hour + "";
                                            }
                                            analyzer.hourCountMap.put(hourKey, analyzer.hourCountMap.get(hourKey).intValue() + 1);
                                        }

                                        // First message from this sender. If extractSpecialWord
                                        // returns a non-empty value, the whole message counts as
                                        // that one entry in the sender's map and wordCountMap is
                                        // not touched. Otherwise the text is split on every
                                        // character outside the Hangul syllable block U+AC00 to
                                        // U+D7A3, and only pieces of 2 to 5 syllables are kept: a
                                        // message with words of 1, 3 and 7 syllables keeps only
                                        // the 3-syllable one.
                                        if (analyzer.userWordMap.get(user) == null) {
                                            Log.d("Analysisadduser = ", line);
                                            HashMap<String, Integer> wordMap = new HashMap<>();
                                            String specialWord = analyzer.extractSpecialWord(matcher.group(7));
                                            if (!"".equals(specialWord)) {
                                                wordMap.put(specialWord, 1);
                                            } else {
                                                for (String word : matcher.group(7).split("[^\uac00-\ud7a3]")) {
                                                    if (word.trim().length() >= 2 && word.trim().length() <= 5) {
                                                        wordMap.put(word, 1);
                                                        analyzer.wordCountMap.put(word, analyzer.wordCountMap.get(word) == null ? 1 : analyzer.wordCountMap.get(word).intValue() + 1);
                                                    }
                                                }
                                            }
                                            analyzer.userWordMap.put(user, wordMap);
                                            // The message count starts at 1 here and is
                                            // incremented by 1 in the else branch for every later
                                            // message.
                                            analyzer.userMessageCountMap.put(user, 1);
                                        } else {
                                            // Later messages from a known sender use the same
                                            // split and length rule, but add to the existing
                                            // counts in the sender's map and in wordCountMap.
                                            HashMap<String, Integer> wordMap = analyzer.userWordMap.get(user);
                                            String specialWord = analyzer.extractSpecialWord(matcher.group(7));
                                            if (!"".equals(specialWord)) {
                                                if (wordMap.get(specialWord) == null) {
                                                    wordMap.put(specialWord, 1);
                                                } else {
                                                    wordMap.put(specialWord, wordMap.get(specialWord).intValue() + 1);
                                                }
                                            } else {
                                                for (String word : matcher.group(7).split("[^\uac00-\ud7a3]")) {
                                                    if (word.trim().length() >= 2 && word.trim().length() <= 5) {
                                                        if (wordMap.get(word) == null) {
                                                            analyzer.wordCountMap.put(word, analyzer.wordCountMap.get(word) == null ? 1 : analyzer.wordCountMap.get(word).intValue() + 1);
                                                            wordMap.put(word, 1);
                                                        } else {
                                                            wordMap.put(word, wordMap.get(word).intValue() + 1);
                                                            analyzer.wordCountMap.put(word, analyzer.wordCountMap.get(word).intValue() + 1);
                                                        }
                                                    }
                                                }
                                            }
                                            analyzer.userWordMap.put(user, wordMap);
                                            analyzer.userMessageCountMap.put(user, analyzer.userMessageCountMap.get(user).intValue() + 1);
                                        }
                                    } else if (lineIndex == 0) {
                                        analyzer.title = line;
                                        Log.d("Analysis", "title = " + analyzer.title);
                                    }
                                    lineIndex++;
                                    int percent = (int) ((float) lineIndex / lineCount * 100.0F);
                                    if (analyzer.progress != percent && percent <= 98) {
                                        dialog.setProgress2(percent);
                                        analyzer.progress = percent;
                                    }
                                }
                                reader.close();
                                Log.d("Analysis", " dateCountMap size = " + analyzer.dateCountMap.size());

                                int minCount;
                                int maxCount;
                                int average;
                                int minIndex;
                                int maxIndex;
                                // min and max are taken over the per-day counts, and the date
                                // range is built from the first and last keys in the map's
                                // iteration order. Later equal counts overwrite the saved
                                // positions, so each index points to the last match: counts 5, 2,
                                // 9, 2 give min 2 at index 3, max 9 at index 2, and an average of
                                // 18 / 4 = 4 in integer division.
                                if (analyzer.dateCountMap.size() > 0) {
                                    minCount = Collections.min(analyzer.dateCountMap.values()).intValue();
                                    maxCount = Collections.max(analyzer.dateCountMap.values()).intValue();
                                    analyzer.dates = analyzer.dateCountMap.keySet().toArray(new String[analyzer.dateCountMap.size()]);
                                    analyzer.dateRange = analyzer.dateRange + analyzer.dates[0] + " ~ " + analyzer.dates[analyzer.dates.length - 1];
                                    Iterator<String> iterator = analyzer.dateCountMap.keySet().iterator();
                                    int total = 0;
                                    minIndex = 0;
                                    maxIndex = 0;
                                    int index = 0;
                                    while (iterator.hasNext()) {
                                        String key = iterator.next();
                                        if (minCount == analyzer.dateCountMap.get(key).intValue()) {
                                            minIndex = index;
                                        }
                                        if (maxCount == analyzer.dateCountMap.get(key).intValue()) {
                                            maxIndex = index;
                                        }
                                        // Each day's position in iteration order and its message
                                        // count are stored together as a j object in dateEntries.
                                        analyzer.dateEntries.add(new j(index, analyzer.dateCountMap.get(key).intValue()));
                                        total += analyzer.dateCountMap.get(key).intValue();
                                        index++;
                                    }
                                    average = total / analyzer.dateCountMap.size();
                                } else {
                                    analyzer.dateRange = "";
                                    average = 0;
                                    maxCount = 0;
                                    minIndex = 0;
                                    maxIndex = 0;
                                    minCount = 0;
                                }
                                // Readers of dateStats depend on this order: min, max, average,
                                // index of min, index of max.
                                analyzer.dateStats = new int[]{minCount, maxCount, average, minIndex, maxIndex};
                                Log.d("Analysis", "userWordMap.size() = " + analyzer.userWordMap.size());

                                // room name from the export's first line
                                Matcher titleMatcher = Pattern.compile("^(.+?) (\\d{1})( \ub2d8\uacfc \uce74\uce74\uc624\ud1a1 \ub300\ud654)$")
                                        .matcher(analyzer.title);
                                String title;
                                if (!titleMatcher.matches()
                                        && !(titleMatcher = Pattern.compile("^(.+?)( \ub2d8\uacfc \uce74\uce74\uc624\ud1a1 \ub300\ud654)$")
                                        .matcher(analyzer.title)).matches()) {
                                    title = analyzer.title.split(" ")[0];
                                } else {
                                    title = titleMatcher.group(1);
                                }
                                analyzer.title = title;
                                // A name of 12 or more characters becomes its first 7 characters
                                // plus three middle dots, so 15 characters become 10; names of 8
                                // to 11 characters stay whole.
                                if (title.length() >= 12) {
                                    analyzer.title = analyzer.title.substring(0, 7) + "\u00b7\u00b7\u00b7";
                                }
                                // Rooms with more than two senders get the sender count appended,
                                // for example "(5)".
                                if (analyzer.userWordMap.size() > 2) {
                                    analyzer.title = analyzer.title + "(" + analyzer.userWordMap.size() + ")";
                                }

                                // ResultActivity is started with no extras, so these fields of the
                                // shared result are the only data this method hands over.
                                result.title = analyzer.title;
                                result.dateRange = analyzer.dateRange;
                                result.dateEntries = analyzer.dateEntries;
                                result.dateStats = analyzer.dateStats;
                                result.dates = analyzer.dates;
                                result.userWordMap = analyzer.userWordMap;
                                result.wordCountMap = analyzer.wordCountMap;
                                result.userMessageCountMap = analyzer.userMessageCountMap;
                                result.dayOfWeekCountMap = analyzer.dayOfWeekCountMap;
                                result.hourCountMap = analyzer.hourCountMap;
                                result.path = path;
                                result.fileSize = chatFile.length();
                                isSuccess = true;
                            } catch (Exception e) {
                                e.printStackTrace();
                                isSuccess = false;
                                if (reader != null) {
                                    try {
                                        reader.close();
                                    } catch (IOException ignored) {
                                    }
                                }
                            }
                            // Only a successful run shows 99; both outcomes then show 100 before
                            // the dialog is dismissed.
                            if (isSuccess) {
                                dialog.setProgress2(99);
                            }

                            dialog.setProgress2(100);
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                            // startActivity is called directly from the worker thread, while the
                            // toast goes through runOnUiThread because a toast has to be shown on
                            // the UI thread.
                            if (isSuccess) {
                                Intent intent = new Intent(MainActivity.this, ResultActivity.class);
                                startActivity(intent);
                            } else {
                                MainActivity.this.runOnUiThread(new Runnable() {
                                    public void run() {
                                        Toast.makeText(MainActivity.this, getString(R.string.unsupport_file), Toast.LENGTH_LONG).show();
                                    }
                                });
                            }
                        }
                    });
                    analysisThread.start();
                } else {
                    Toast.makeText(MainActivity.this, getString(R.string.unsupport_file), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * The guide opens with the "init" flag when the "guide" key in the private "pref_app"
     * preferences is missing or holds "false"; any other stored value skips it.
     */
    public final void showGuideIfFirstRun() {
        String readGuide = getSharedPreferences("pref_app", MODE_PRIVATE).getString("guide", null);
        if (readGuide == null || "false".equals(readGuide)) {
            Intent intent = new Intent(MainActivity.this, GuideActivity.class);
            intent.putExtra("flag", "init");
            startActivity(intent);
        }
    }
}
