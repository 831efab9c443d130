// Stand-in for the HtmlTextView library's HtmlHttpImageGetter: loads <img> sources over HTTP into the text.
package org.sufficientlysecure.htmltextview;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.widget.TextView;

import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.URL;

public class HtmlHttpImageGetter implements Html.ImageGetter {
    private final WeakReference<TextView> container;

    public HtmlHttpImageGetter(TextView textView) {
        container = new WeakReference<>(textView);
    }

    @Override
    public Drawable getDrawable(final String source) {
        final UrlDrawable urlDrawable = new UrlDrawable();
        new Thread(() -> {
            Bitmap bitmap = null;
            // Only absolute URLs load here, since this stub has no base URL; the library class can
            // also resolve relative sources against one given to its constructor.
            try (InputStream stream = new URL(source).openStream()) {
                bitmap = BitmapFactory.decodeStream(stream);
            } catch (Exception ignored) {
            }
            final Bitmap loaded = bitmap;
            TextView textView = container.get();
            if (loaded == null || textView == null) {
                return;
            }
            textView.post(() -> {
                BitmapDrawable drawable = new BitmapDrawable(textView.getResources(), loaded);
                drawable.setBounds(0, 0, loaded.getWidth(), loaded.getHeight());
                urlDrawable.drawable = drawable;
                urlDrawable.setBounds(drawable.getBounds());
                textView.setText(textView.getText());
            });
        }).start();
        return urlDrawable;
    }

    private static class UrlDrawable extends BitmapDrawable {
        Drawable drawable;

        @Override
        public void draw(Canvas canvas) {
            if (drawable != null) {
                drawable.draw(canvas);
            }
        }
    }
}
