/*
 * Callback with both outcomes as no-ops, so subclasses override only the one they need.
 */
package callback;

public abstract class SimpleCallback<T> implements Callback<T> {
    @Override
    public void onSuccess(T t) {
    }
}
