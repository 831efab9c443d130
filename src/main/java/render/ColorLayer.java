/*
 * Draws a layer in a single animated color. It passes the ColorFill's transform, size, blend mode,
 * visibility, matte, shadow and mask to Factory, and sets the inherited paint's color before
 * Factory draws. The color animation and an optional color-filter animation are registered with
 * the BaseLayers object, and both report their changes back to this layer as its listener. Value
 * callbacks for COLOR and COLOR_FILTER override those animations at runtime.
 */
package render;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.LottieProperty;

import animation.Animation;
import animation.IntegerAnimation;
import animation.ValueCallbackAnimation;
import cpEffectPending.ColorFill;
import layer.BaseLayers;
import value.ValueCallback;

public class ColorLayer extends Factory {
    public final Animation<Integer, Integer> colorAnimation;
    public final String name;
    public final boolean hidden;
    /**
     * Holds the BaseLayers argument; color-filter animations are added to and removed from it.
     */
    public final BaseLayers lottieDrawable;

    /**
     * Null until a COLOR_FILTER callback is set, and null again after that callback is cleared by
     * passing null.
     */
    @Nullable
    public Animation<ColorFilter, ColorFilter> colorFilterAnimation;

    public ColorLayer(LottieDrawable lottieDrawable, BaseLayers baseLayers, ColorFill colorFill) {
        super(lottieDrawable, baseLayers, colorFill.getTransform().createAnimation(), colorFill.getSize().createAnimation(),
                colorFill.getBlendMode(), colorFill.getVisibility(), colorFill.getMatteType(), colorFill.getShadow(), colorFill.getMask());

        this.lottieDrawable = baseLayers;
        name = colorFill.getLayerName();
        hidden = colorFill.isHidden();
        colorAnimation = colorFill.getColor().createAnimation();
        colorAnimation.addUpdateListener(this);
        baseLayers.addAnimation(colorAnimation);
    }

    @Override
    public <T> void addValueCallback(T property, @Nullable ValueCallback<T> callback) {
        // The base class receives every property first; only COLOR and COLOR_FILTER get extra
        // handling here.
        super.addValueCallback(property, callback);
        // The COLOR property replaces the color animation's callback; the COLOR_FILTER property replaces the
        // color filter.
        if (property == LottieProperty.COLOR) {
            colorAnimation.setValueCallback((ValueCallback<Integer>) callback);
        } else if (property == LottieProperty.COLOR_FILTER) {
            // The previous filter animation is removed from BaseLayers before it is replaced, so
            // at most one stays registered.
            if (colorFilterAnimation != null) {
                lottieDrawable.removeAnimation(colorFilterAnimation);
            }

            if (callback == null) {
                colorFilterAnimation = null;
            } else {
                // Wraps the callback in an animation so the filter value updates alongside the
                // others and notifies this layer.
                colorFilterAnimation =
                        new ValueCallbackAnimation<>((ValueCallback<ColorFilter>) callback);
                colorFilterAnimation.addUpdateListener(this);
                lottieDrawable.addAnimation(colorFilterAnimation);
            }
        }
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void drawLayer(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        if (hidden) {
            return;
        }
        // Reads the current color as a primitive int from the color animation.
        paint.setColor(((IntegerAnimation) colorAnimation).getIntValue());
        if (colorFilterAnimation != null) {
            paint.setColorFilter(colorFilterAnimation.getValue());
        }

        super.drawLayer(canvas, parentMatrix, parentAlpha);
    }
}
