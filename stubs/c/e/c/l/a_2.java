// Stand-in for the KakaoTalk SDK's task queue: one daemon background thread.
package c.e.c.l;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class a_2 {
    public final ExecutorService a = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override public Thread newThread(Runnable runnable) {
            Thread thread = new Thread(runnable, "share");
            thread.setDaemon(true);
            return thread;
        }
    });
}
