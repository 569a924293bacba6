// Stand-in for the KakaoTalk SDK's API task: on the executor it converts the request's body as the
// response (there is no server) and hands it, or the failure, to the handler on the main thread.
package c.e.c;

import android.os.Handler;
import android.os.Looper;

import c.e.c.h.a_2;

public class b_2<T> extends c.e.c.l.b_2 {
    private final a_2<T> handler;
    private final e_2 request;
    private final c.e.c.k.e_2<T> converter;

    public b_2(c_2 client, a_2<T> handler, e_2 request, c.e.c.k.e_2<T> converter) {
        this.handler = handler;
        this.request = request;
        this.converter = converter;
    }

    @Override public void a() {
        Handler main = new Handler(Looper.getMainLooper());
        try {
            final T response = converter.a(request.a);
            main.post(new Runnable() {
                @Override public void run() { handler.a(response); }
            });
        } catch (final Exception e) {
            main.post(new Runnable() {
                @Override public void run() { handler.a(new d_2(e)); }
            });
        }
    }
}
