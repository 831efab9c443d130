// Stand-in for the chat translation service, which can't be had: every request fails, answered on the main thread.
package helper;

import android.os.Handler;
import android.os.Looper;

import callback.Callback;

public class TranslationHelper {
    private static final TranslationHelper INSTANCE = new TranslationHelper();

    public static TranslationHelper getInstance() {
        return INSTANCE;
    }

    public void translate(String text, Callback<String> callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onFailure(new IllegalStateException("no translation service")));
    }
}
