// Stand-in for the KakaoTalk SDK's API client: it owns the executor its tasks run on.
package c.e.c;

import c.e.c.l.a_2;

public class c_2 implements g {
    public final a_2 a = new a_2();
}
