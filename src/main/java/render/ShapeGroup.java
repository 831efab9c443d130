/*
 * Holds the start, end and offset animations of a shape group and relays their changes. Each
 * animation is created from ShapeGroupData, registered with the BaseLayers object, and given this
 * object as its listener. When any of them changes, onValueChanged forwards the event to every
 * listener added through addListener, such as a PathFillContent that merges this group.
 */
package render;

import java.util.ArrayList;
import java.util.List;

import animation.Animation;
import cpEffectPending.ShapeGroupData;
import layer.BaseLayers;

public class ShapeGroup implements Content, Animation.AnimationListener {
    /**
     * Kept in insertion order; a listener added twice is notified twice per change.
     */
    public final List<Animation.AnimationListener> listeners = new ArrayList<>();

    public final String name;
    public final boolean hidden;
    public final ShapeGroupData.MergeMode mergeMode;
    public final Animation<?, Float> startAnimation;
    public final Animation<?, Float> offsetAnimation;
    public final Animation<?, Float> endAnimation;

    public ShapeGroup(BaseLayers animatableDrawable, ShapeGroupData trimPath) {
        this.name = trimPath.getName();
        this.hidden = trimPath.isHidden();
        this.mergeMode = trimPath.getMergeMode();
        this.endAnimation = trimPath.getEnd().createAnimation();
        this.startAnimation = trimPath.getStart().createAnimation();
        this.offsetAnimation = trimPath.getOffset().createAnimation();

        // Registering the animations with the BaseLayers object lets them advance with the rest.
        // The listener calls below route their updates through onValueChanged.
        animatableDrawable.addAnimation(this.endAnimation);
        animatableDrawable.addAnimation(this.startAnimation);
        animatableDrawable.addAnimation(this.offsetAnimation);

        this.endAnimation.addUpdateListener(this);
        this.startAnimation.addUpdateListener(this);
        this.offsetAnimation.addUpdateListener(this);
    }

    @Override
    public void onValueChanged() {
        for (int i = 0; i < listeners.size(); i++) {
            listeners.get(i).onValueChanged();
        }
    }

    /**
     * Does no content wiring of its own; PathFillContent finds this group through its own
     * setContents.
     */
    @Override
    public void setContents(List<Content> contentsBefore, List<Content> contentsAfter) {
    }

    public void addListener(Animation.AnimationListener listener) {
        listeners.add(listener);
    }

    public Animation<?, Float> getStartAnimation() {
        return startAnimation;
    }

    public Animation<?, Float> getOffsetAnimation() {
        return offsetAnimation;
    }

    public Animation<?, Float> getEndAnimation() {
        return endAnimation;
    }

    public ShapeGroupData.MergeMode getMergeMode() {
        return mergeMode;
    }

    public boolean isHidden() {
        return hidden;
    }
}
