// Stand-in for the KakaoTalk SDK's response callback: a failure or a result.
package c.e.c.h;

import c.e.c.d_2;

public abstract class a_2<T> {
    public abstract void a(d_2 error);

    public abstract void a(T result);
}
