/*
 * Blends two compatible path-data node arrays for animation: each parameter is interpolated by the
 * fraction into one reused node array, which is then returned.
 */
package app.animation.path;

import android.animation.TypeEvaluator;

import androidx.core.graphics.PathParser;
import androidx.core.graphics.PathParser.PathDataNode;

public class PathDataEvaluator implements TypeEvaluator<PathDataNode[]> {
    /**
     * Reusable output buffer that every successful evaluate returns, so each call overwrites the
     * previous result; callers must copy it if they need to keep it.
     */
    public PathDataNode[] cachedPathData;

    @Override
    public PathDataNode[] evaluate(float fraction, PathDataNode[] startValue, PathDataNode[] endValue) {
        if (PathParser.canMorph(startValue, endValue)) {
            // A null buffer or one shaped unlike startValue fails canMorph, so the first call and
            // any change of shape deep-copy startValue.
            if (!PathParser.canMorph(this.cachedPathData, startValue)) {
                this.cachedPathData = PathParser.deepCopyNodes(startValue);
            }
            for (int index = 0; index < startValue.length; index++) {
                PathDataNode newPathDataNode = this.cachedPathData[index];
                PathDataNode pathDataNode1 = startValue[index];
                PathDataNode pathDataNode2 = endValue[index];
                if (newPathDataNode != null) {
                    newPathDataNode.mType = pathDataNode1.mType;
                    // Linear interpolation of every parameter between start and end
                    for (int j = 0; j < pathDataNode1.mParams.length; ++j) {
                        // For example, fraction 0.25 with start 10 and end 30 gives 7.5 + 7.5 =
                        // 15.
                        newPathDataNode.mParams[j] = pathDataNode1.mParams[j] * (1.0f - fraction)
                                + pathDataNode2.mParams[j] * fraction;
                    }
                } else {
                    throw null;
                }
            }
            return this.cachedPathData;
        } else {
            throw new IllegalArgumentException("Can't interpolate between two incompatible pathData");
        }
    }
}
