// Stand-in for the KakaoTalk SDK's API request: its body, JSON with template_id and template_args.
package c.e.c;

public class e_2 {
    public final String a;

    public e_2(String body) { this.a = body; }
}
