/*
 * Result listener where subclasses must handle success; onFail is optional and ignored by default.
 */
package callback;

public abstract class BooleanCallback<T> {
    public abstract void onSuccess(T t);

    public void onFail(String msg) {
    }
}
