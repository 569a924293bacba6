// Stand-in for the KakaoTalk SDK's background task: b is what the executor runs.
package c.e.c.l;

public abstract class b_2 {
    public final Runnable b = new Runnable() {
        @Override public void run() { a(); }
    };

    public abstract void a();
}
