// Stand-in for the KakaoTalk SDK's response converter: turns a response body into T.
package c.e.c.k;

public interface e_2<T> {
    T a(String body) throws Exception;
}
