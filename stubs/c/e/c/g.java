// Stand-in for the KakaoTalk SDK's API client type.
package c.e.c;

public interface g { }
