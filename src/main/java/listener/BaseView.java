/*
 * A single-method interface; implementers supply onReload.
 */
package listener;

public interface BaseView {
    void onReload();
}
