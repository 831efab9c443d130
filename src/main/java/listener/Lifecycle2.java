/*
 * Callback contract for start, stop, pause and destroy lifecycle events.
 */
package listener;

/**
 * 生命周期的回调接口
 */
public interface Lifecycle2 {
    void onStart();
    void onStop();
    void onPause();
    void onDestroy();
}
