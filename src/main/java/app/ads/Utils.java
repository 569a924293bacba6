/*
 * Shared helpers for ranking word counts, sending a count summary through the chat app's share
 * service, and hashing the app's signing certificate. sortByValue is the ordering core: it returns
 * a LinkedHashMap whose iteration order is the sort order, and topWordsExcludingStop relies on
 * that to pick the highest counts before re-sorting. shareUsage turns a list of title/desc maps
 * into numbered template fields and submits the request through task.a.submit, reporting failures
 * by toast.
 */
package app.ads;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Base64;
import android.util.Log;
import android.widget.Toast;

import c.e.c.g;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class Utils {
    public static SimpleDateFormat dateFormat = new SimpleDateFormat("yy.MM.dd");
    public static Calendar calendar = Calendar.getInstance();

    /**
     * Matched by exact string equality, so a word that only contains one of these, or differs in
     * the # prefix, is still counted.
     */
    public final static List<String> stopWords = Arrays.asList(
            "읽지", "않음", "사진", "이모티콘", "동영상", "삭제", "샵검색", "#사진", "#이모티콘", "#샵검색", "#파일", "#링크", "#동영상", "#톡게시판");

    /**
     * Takes the top highest-count keys not in stopWords, then orders them by order. A top of 0 or
     * less never hits the break and keeps every non-stop key. E.g. {a:5, 사진:9, b:3}, top 2, order
     * 1: descending 사진, a, b; 사진 is skipped; a and b are kept; the result is b(3), a(5).
     */
    public static HashMap<String, Integer> topWordsExcludingStop(HashMap<String, Integer> allCountMap, int top, int order) { // top, 1(asc), 2(desc)
        HashMap<String, Integer> map = sortByValue(allCountMap, 1);
        // A plain HashMap loses the ranking, which the final sortByValue call restores.
        HashMap<String, Integer> countTopMap = new HashMap<>();

        int count = 0;
        for (String key : map.keySet()) {
            if (!stopWords.contains(key)) {
                countTopMap.put(key, (Integer) map.get(key));
                count++;
                if (count == top) break;
            }
        }

        if (order == 1) return sortByValue(countTopMap, 2);
        else return sortByValue(countTopMap, 1);
    }

    public static void shareUsage(final Context context, String headerTitle, List<? extends Map> counts, String RK) {
        final ConnectivityManager manager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = manager.getActiveNetworkInfo();
        // With no active connected network, only a toast is shown and nothing is sent.
        boolean isConnected = activeNetwork != null && activeNetwork.isConnected();
        if (!isConnected) {
            Toast.makeText(context.getApplicationContext(), "네트워크 연결 상태를 확인하여 주세요.", Toast.LENGTH_SHORT).show();
            return;
        }

        HashMap confMap = new HashMap();
        confMap.put("header_title", headerTitle);
        confMap.put("RK", RK);
        // Field suffixes start at 1: two entries give list_title1, list_desc1, list_title2 and
        // list_desc2.
        for (int i=0; i<counts.size(); i++) {
            Map countData = counts.get(i);
            confMap.put("list_title"+(i+1), countData.get("title"));
            confMap.put("list_desc"+(i+1), countData.get("desc"));
        }

        c.e.b.c.c_2 share = c.e.b.c.c_2.d;
        final String TEMPLATE_ID = "23440"; // 템플릿 아이디
        final c.e.c.h.a_2<c.e.b.c.a_2> callback = new c.e.c.h.a_2<c.e.b.c.a_2>() {
            @Override public void a(c.e.c.d_2 errorResult) {
                // Error code 403 gets a daily-share-limit message; any other code is shown in
                // brackets in a generic message.
                String result = errorResult.a == 403 ? "오늘 카카오톡 공유 이용량을 초과하였습니다. 내일 이용해주세요."
                        : "현재 카카오톡 공유를 사용할 수 없습니다. [" + errorResult.a + "] \n잠시 후 다시 이용해주세요. ";
                Toast.makeText(context.getApplicationContext(), result, Toast.LENGTH_SHORT).show();
                Log.e("Utils", "onFailure = " + errorResult.toString());
            }
            @Override public void a(c.e.b.c.a_2 sharingResult) { }
        };
        // throw null raises NullPointerException when the c_2.d instance is unset.
        if (share == null) throw null;
        c.e.b.c.d_2 clientCallback = new c.e.b.c.d_2(share, context, TEMPLATE_ID, confMap);
        c.e.b.c.e_2 webCallback = new c.e.b.c.e_2(share, context, TEMPLATE_ID, confMap);
        try {
            g sharedContext = share.b;
            c.e.c.e_2 serverCallbackArgs = (c.e.c.e_2) clientCallback.get();
            c.e.c.k.e_2<JSONObject> defaultLoader = c.e.b.c.c_2.e;
            c.e.b.c.b_2 templateTalkTask = new c.e.b.c.b_2(share, callback, context, null, webCallback);
            c.e.c.c_2 apiClient = (c.e.c.c_2) sharedContext;

            c.e.c.l.a_2 task = apiClient.a;
            c.e.c.l.b_2 task2 = new c.e.c.b_2(apiClient, templateTalkTask, serverCallbackArgs, defaultLoader);
            task.a.submit(task2.b);
        } catch (Exception e) {
            // Any exception while building or submitting the task goes to the same failure
            // handler, wrapped in a d_2.
            callback.a(new c.e.c.d_2(e));
        }
    }

    public static String getAppKeyHash(Context context) {
        PackageInfo packageInfo = c.e.d.e.c_2.a(context, PackageManager.GET_SIGNATURES);
        if(packageInfo == null)
            return null;

        // Returns the digest of the first signature that can be hashed. It returns null when there
        // is no package info or no signature can be hashed. "SHA" is SHA-1 in the standard Java
        // providers, and NO_WRAP leaves no trailing line break.
        for (Signature signature : packageInfo.signatures) {
            try {
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                return Base64.encodeToString(md.digest(), Base64.NO_WRAP);
            } catch (NoSuchAlgorithmException e) {
                Log.w("UTILS", "Unable to get MessageDigest. signature=" + signature, e);
            }
        }
        return null;
    }

    /**
     * Copies the entries into a list and sorts it with Collections.sort, which is stable, so equal
     * counts keep the input map's iteration order. It then rebuilds a LinkedHashMap in that order
     * and leaves the input map unchanged. A null count throws NullPointerException in compareTo.
     * E.g. {a:2, b:5} with sort 1 gives b, a; with any other value it gives a, b.
     */
    public static HashMap<String, Integer> sortByValue(HashMap<String, Integer> countMap, final int sort) { // sort, 1(desc), 2(asc)
        List<Map.Entry<String, Integer>> list = new LinkedList<>(countMap.entrySet());
        Collections.sort(list, new Comparator<Map.Entry<String, Integer>>() {
            @Override public int compare(Map.Entry<String, Integer> o1, Map.Entry<String, Integer> o2) {
                if (sort == 1) return (o2.getValue()).compareTo(o1.getValue());
                else return (o1.getValue()).compareTo(o2.getValue());
            }
        });
        HashMap<String, Integer> result = new LinkedHashMap<>();
        for (Map.Entry<String, Integer> entry : list)
            result.put(entry.getKey(), entry.getValue());
        return result;
    }
}
