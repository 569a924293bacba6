package c.c.a.a.d;

// Stand-in for the chart library's limit line: a labelled line at a value on an axis.
public class g {
    public final float value;
    public final String label;
    public float lineWidth;
    /** Dash line length, space length and phase; null for a solid line. */
    public float[] dash;
    public float textSize;
    /** Label position. */
    public a_2 m;

    public g(float value, String label) {
        this.value = value;
        this.label = label;
    }

    public void b(float width) {
        this.lineWidth = width;
    }

    public void a(float lineLength, float spaceLength, float phase) {
        this.dash = new float[] {lineLength, spaceLength, phase};
    }

    public void a(float size) {
        this.textSize = size;
    }

    public enum a_2 {
        RIGHT_TOP, RIGHT_BOTTOM
    }
}
