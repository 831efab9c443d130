/*
 * Connects Glide to the picture selector library's ImageEngine interface, so picker screens load
 * full images, grid thumbnails and album covers through one engine. Each method first asks
 * ActivityCompatHelper whether the context can still take a request, and returns silently if it
 * cannot. Otherwise it builds a Glide request tied to that context.
 */
package app.billing;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.utils.ActivityCompatHelper;

import com.talvono.voice.hibo.R;

/**
 * @describe：Glide加载引擎
 *
 */
public class GlideImageEngine implements ImageEngine {

    /**
     * The JVM initialises this nested class only when INSTANCE is first read, so the shared engine
     * is built on the first getInstance call, and class initialisation makes that creation thread
     * safe.
     */
    public static final class InstanceHolder {
        public static final GlideImageEngine INSTANCE = new GlideImageEngine();
    }

    public static GlideImageEngine getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public GlideImageEngine() {
    }

    /**
     * 加载图片
     *
     * @param context 上下文
     * @param url     资源url
     * @param imageView       图片显示控件
     */
    @Override
    public void loadImage(@NonNull Context context, @NonNull ImageView imageView, @NonNull String url, int maxWidth, int maxHeight) {
        // When the helper rejects the context, the method returns without starting a load, so the
        // view keeps what it showed before.
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        // override sets the decode target to maxWidth by maxHeight pixels instead of the view's
        // measured size.
        Glide.with(context)
                .load(url)
                .override(maxWidth,maxHeight)
                .into(imageView);
    }

    /**
     * 加载图片
     *
     * @param context 上下文
     * @param url     资源url
     * @param imageView      图片显示控件
     */
    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        Glide.with(context)
                .load(url)
                .into(imageView);
    }


    /**
     * 加载网格图片
     *
     * @param context   上下文
     * @param url       资源url
     * @param imageView        图片显示控件
     */
    @Override
    public void loadGridImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        // Grid cells always decode for a 200 by 200 pixel target, centre-cropped to fill the
        // square, and show the placeholder drawable until the image arrives.
        Glide.with(context)
                .load(url)
                .override(200, 200)
                .centerCrop()
                .placeholder(R.drawable.ps_image_placeholder)
                .into(imageView);
    }

    /**
     * 加载相册封面
     *
     * @param context   上下文
     * @param url       资源url
     * @param imageView         图片显示控件
     */
    @Override
    public void loadAlbumCover(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        // override 180 by 180 together with sizeMultiplier 0.5 makes the real load target 90 by 90
        // pixels. CenterCrop runs before RoundedCorners(8), so the 8 pixel radius is applied to
        // the already cropped square.
        Glide.with(context)
                .asBitmap()
                .load(url)
                .override(180, 180)
                .sizeMultiplier(0.5f)
                .transform(new com.bumptech.glide.load.resource.bitmap.CenterCrop(), new com.bumptech.glide.load.resource.bitmap.RoundedCorners(8))
                .placeholder(R.drawable.ps_image_placeholder)
                .into(imageView);
    }

    /**
     * 停止请求图片
     *
     * @param context 上下文
     */
    @Override
    public void pauseRequests(@NonNull Context context) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        // This acts on Glide's request manager for this context, and loads stay paused until
        // resumeRequests is called with a valid context.
        Glide.with(context).pauseRequests();
    }

    /**
     * 恢复图片请求
     *
     * @param context 上下文
     */
    @Override
    public void resumeRequests(@NonNull Context context) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        Glide.with(context).resumeRequests();
    }

}
