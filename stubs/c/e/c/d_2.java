// Stand-in for the KakaoTalk SDK's error result. Every failure here happens on the device (no
// KakaoTalk and no browser, a bad request), so a is always the client-side code -1.
package c.e.c;

public class d_2 {
    public final int a;
    public final Exception b;

    public d_2(Exception exception) {
        this.a = -1;
        this.b = exception;
    }

    @Override public String toString() { return "[" + a + "] " + b; }
}
