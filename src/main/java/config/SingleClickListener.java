/*
 * A click listener that hands each click to a ClickListenerWrapper built around onSingleClick;
 * subclasses put their action in onSingleClick.
 */
package config;

import android.view.View;

import app.billing.ClickListenerWrapper;

public abstract class SingleClickListener implements View.OnClickListener {
    private final ClickListenerWrapper wrapper = new ClickListenerWrapper(v -> onSingleClick());

    @Override
    public void onClick(View v) {
        wrapper.onClick(v);
    }

    public abstract void onSingleClick();
}
