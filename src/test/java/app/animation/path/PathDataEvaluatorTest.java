/*
 * Checks under Robolectric that PathDataEvaluator blends two parsed path node arrays one parameter
 * at a time for a given fraction, and that it refuses two paths whose commands differ.
 */
package app.animation.path;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertThrows;

import androidx.core.graphics.PathParser;
import androidx.core.graphics.PathParser.PathDataNode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PathDataEvaluatorTest {

    @Test
    public void interpolatesEachParameterBetweenStartAndEnd() {
        PathDataNode[] start = PathParser.createNodesFromPathData("M0,0 L10,20");
        PathDataNode[] end = PathParser.createNodesFromPathData("M40,80 L30,60");

        // At fraction 0.25 each parameter is start + 0.25 × (end − start). The move goes from
        // (0,0) toward (40,80), giving (10,20), and the line goes from (10,20) toward (30,60),
        // giving (15,30).
        PathDataNode[] mid = new PathDataEvaluator().evaluate(0.25f, start, end);

        assertArrayEquals(new float[]{10f, 20f}, mid[0].mParams, 0.001f);
        assertArrayEquals(new float[]{15f, 30f}, mid[1].mParams, 0.001f);
    }

    @Test
    public void refusesPathsThatCannotMorph() {
        PathDataNode[] line = PathParser.createNodesFromPathData("M0,0 L10,20");
        PathDataNode[] curve = PathParser.createNodesFromPathData("M0,0 C1,2 3,4 5,6");

        assertThrows(IllegalArgumentException.class, () -> new PathDataEvaluator().evaluate(0.5f, line, curve));
    }
}
