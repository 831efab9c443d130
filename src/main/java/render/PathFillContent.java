/*
 * Supplies a fill path built from an animated shape. The path animation's current value is copied
 * into a cached Path, set to even-odd fill, and merged with any shape groups in SIMULTANEOUSLY
 * mode. The pathValid flag lets getPath reuse the cached result. A change in the path animation or
 * a merged group clears the flag and asks the drawable to redraw. setContents wires in the
 * preceding sibling contents: shape paths go to the path animation and groups go to the merger.
 */
package render;

import android.graphics.Path;

import com.airbnb.lottie.LottieDrawable;

import animation.Animation;
import animation.ShapeAnimation;
import cpEffectPending.ShapeFill;
import cpEffectPending.ShapeGroupData;
import layer.BaseLayers;

import java.util.ArrayList;
import java.util.List;

public class PathFillContent implements PathContent,
        Animation.AnimationListener {

    /**
     * Reused across frames, and reset and refilled only when pathValid is false.
     */
    public final Path path = new Path();
    public final PathMerger pathMerger = new PathMerger();

    public final String name;
    public final boolean hidden;
    public final LottieDrawable drawable;

    public final ShapeAnimation pathAnimation;
    public boolean pathValid;
    public PathFillContent(LottieDrawable lottieDrawable, BaseLayers baseLayers, ShapeFill shapeFill) {
        name = shapeFill.getName();
        hidden = shapeFill.isHidden();
        drawable = lottieDrawable;
        pathAnimation = shapeFill.getPath().createAnimation();
        baseLayers.addAnimation(pathAnimation);
        pathAnimation.addUpdateListener(this);
    }

    @Override
    public void onValueChanged() {
        invalidate();
    }

    @Override
    public void setContents(List<Content> contentsBefore,
                            List<Content> contentsAfter) {
        List<ShapePath> shapePaths = null;
        // Only contentsBefore is scanned; contentsAfter is ignored.
        for (int i = 0; i < contentsBefore.size(); i++) {
            Content content = contentsBefore.get(i);
            if (content instanceof ShapeGroup) {
                ShapeGroup shapeGroup = (ShapeGroup) content;
                // Groups in SIMULTANEOUSLY mode go to the merger instead of the path list. This
                // object subscribes to them so their changes invalidate the cache.
                if (shapeGroup.getMergeMode() == ShapeGroupData.MergeMode.SIMULTANEOUSLY) {
                    pathMerger.add(shapeGroup);
                    shapeGroup.addListener(this);
                    continue;
                }
            }
            if (content instanceof ShapePath) {
                if (shapePaths == null) {
                    shapePaths = new ArrayList<>();
                }
                shapePaths.add((ShapePath) content);
            }
        }
        // Receives null when no ShapePath precedes this content.
        pathAnimation.setPaths(shapePaths);
    }

    public final void invalidate() {
        pathValid = false;
        drawable.invalidateSelf();
    }

    @Override
    public Path getPath() {
        if (pathValid) {
            return path;
        }

        path.reset();

        // A hidden fill yields an empty path that still counts as valid, so it is not rebuilt
        // until something invalidates it.
        if (hidden) {
            pathValid = true;
            return path;
        }

        Path path = pathAnimation.getValue();
        // With no value, the empty path is returned but the cache stays invalid, so the next call
        // tries again.
        if (path == null) {
            return this.path;
        }
        this.path.set(path);
        // Even-odd fill makes overlapping subpaths cut holes instead of filling twice.
        this.path.setFillType(Path.FillType.EVEN_ODD);
        pathMerger.merge(this.path);
        pathValid = true;
        return this.path;
    }
}
