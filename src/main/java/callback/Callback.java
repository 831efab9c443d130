/*
 * Result listener with a required onSuccess and an onFailure that does nothing unless overridden.
 */
package callback;

public interface Callback<T> {
    void onSuccess(T t);

    default void onFailure(Throwable e) {
    }
}
