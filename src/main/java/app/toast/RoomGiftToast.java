/*
 * Shows a sliding gift banner for a RoomGiftToastEntity, with sender and receiver icons, the gift
 * image and count, an SVGA background and the go button hidden. show builds one instance, binds
 * it, attaches it to the activity content view and starts the enter animation, which also
 * schedules the delayed exit. When the exit ends, the toast removes itself and then updates
 * DriftingScreenManager's gift queue directly. It drops the queue head, clears the showing flag
 * and asks for the next gift toast.
 */
package app.toast;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.talvono.library.entity.RoomGiftToastEntity;
import com.talvono.library.utils.ImageLoader;
import com.talvono.voice.hibo.R;
import com.opensource.svgaplayer.SVGAImageView;

import java.lang.ref.WeakReference;

public class RoomGiftToast {
    public RoomGiftToastEntity entity = null; // 数据实体
    public ViewGroup rootView;  // 根视图
    public ViewGroup parent;  // 父视图
    public long enterDuration = 200;    // 进入动画时长
    public long exitDuration = 200; // 退出动画时长
    public long delay; // 退出动画延迟
    public int layoutId = R.layout.layout_toast_drifting_screen;     // 默认布局
    public FrameLayout parentLayout; // 根布局
    public SVGAImageView background; // 背景
    public ImageView userIcon;  // 用户头像
    public ImageView goButton;  // 前往按钮
    public ConstraintLayout giftLayout; // 礼物布局
    public ImageView giftImage; // 礼物图片
    public TextView giftNumber; // 礼物数量
    public ImageView receiverIcon; // 礼物接收者头像
    public WeakReference<Activity> activityRef;


    /**
     * The context must be an Activity because it is cast directly.
     */
    public RoomGiftToast(Context context) {
        activityRef = new WeakReference<>((Activity) context);
        parent = activityRef.get().getWindow().getDecorView().findViewById(android.R.id.content);
    }


    /**
     * 显示普通Toast
     *
     * @param context 上下文
     * @param delay   消失延迟
     */
    public static void show(Context context, RoomGiftToastEntity entity, int delay) {
        RoomGiftToast toast = new RoomGiftToast(context);
        toast.entity = entity;
        toast.delay = delay;
        // bindViews creates rootView, so it must come before addView.
        toast.bindViews();
        toast.parent.addView(toast.rootView);
        toast.playEnterAnimation(toast);
    }


    /**
     * 销毁Toast
     */
    public void dismiss() {
        // Stops and clears the SVGA background and clears ImageLoader only while the activity is
        // alive, then removes the view. Setting rootView to null makes repeat calls do nothing.
        if (rootView != null) {
            if (background != null) {
                background.stopAnimation();
                background.clearAnimation();
                background.clear();
            }
            if (activityRef != null) {
                Activity activity = activityRef.get();
                if (activity != null) {
                    if (!activity.isDestroyed() && !activity.isFinishing()) {
                        ImageLoader.clear(background);
                    }
                }
                activityRef.clear();
            }
            parent.removeView(rootView);
            rootView = null;
        }

    }

    /**
     * 绑定views
     */
    public final void bindViews() {

        // Uses the same layout as RedPacketToast; only the gift row is made visible here.
        rootView = (ViewGroup) LayoutInflater.from(activityRef.get()).inflate(layoutId, parent, false);

        try {
            // With a null entity, nothing is looked up, so the background stays empty and the go
            // button keeps its layout visibility.
            if (entity != null) {

                parentLayout = rootView.findViewById(R.id.flParent);
                background = rootView.findViewById(R.id.svgBg);
                userIcon = rootView.findViewById(R.id.ivUserIcon);
                goButton = rootView.findViewById(R.id.ivGo);
                giftLayout = rootView.findViewById(R.id.clGift);
                giftImage = rootView.findViewById(R.id.ivGift);
                giftNumber = rootView.findViewById(R.id.tvGiftNumber);
                receiverIcon = rootView.findViewById(R.id.ivGiftReceiverIcon);

                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) parentLayout.getLayoutParams();
                layoutParams.topMargin = DriftingScreenManager.getTopMargin();
                parentLayout.setLayoutParams(layoutParams);

                giftLayout.setVisibility(View.VISIBLE);
                // The go button is hidden and gets no listener in this toast.
                goButton.setVisibility(View.GONE);
                ImageLoader.loadSvga(background, "file:///android_asset/universal_gift.svga");


                // A null sender or receiver icon leaves the layout's default image.
                if (entity.getSenderIcon() != null) {
                    ImageLoader.load(userIcon, entity.getSenderIcon());
                }

                if (entity.getReceiverIcon() != null) {
                    ImageLoader.load(receiverIcon, entity.getReceiverIcon());
                }

                ImageLoader.load(giftImage, entity.getGiftSmallImg());
                // The count is prefixed with "X", so 3 gifts show as "X3".
                giftNumber.setText("X" + entity.getGiftNum());

            }
        } catch (Exception e) {
            // Binding failures are only printed; show still adds and animates the view.
            e.printStackTrace();
        }
    }


    /**
     * 播放退出动画
     */
    public final void playExitAnimation(RoomGiftToast toast) {
        // Moves the view 1000 px to the left after delay ms, counted from this call, which
        // overlaps the enter animation.
        ObjectAnimator animator = ObjectAnimator.ofFloat(rootView, "translationX", 0f, -1000f);
        animator.setDuration(exitDuration);
        animator.setStartDelay(delay);
        animator.start();


        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                try {
                    // The view is removed before the queue is touched and before the next toast is
                    // requested.
                    toast.dismiss();
                    // Index 0 is removed only when the queue has items, so an empty queue is left
                    // alone.
                    if (!DriftingScreenManager.getQueue().isEmpty()) {
                        DriftingScreenManager.getQueue().remove(0);
                    }
                    // The showing flag is cleared before showNextGiftToast is called.
                    DriftingScreenManager.setShowing(false);
                    DriftingScreenManager.INSTANCE.showNextGiftToast();

                } catch (Exception e) {
                    // Every step shares one try, so an exception in dismiss also skips the queue
                    // update and the next toast.
                    e.printStackTrace();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }
        });

    }

    /**
     * 播放入场动画
     */
    public final void playEnterAnimation(RoomGiftToast toast) {
        // The keyframes split enterDuration evenly: from 1000 px to 0, to -200 px, then back to 0,
        // about 67 ms each at 200 ms.
        ObjectAnimator animator = ObjectAnimator.ofFloat(rootView, "translationX", 1000f, 0f, -200f, 0f);
        animator.setDuration(enterDuration);
        animator.start();
        // Starts the exit at once; its start delay sets how long the banner stays.
        toast.playExitAnimation(toast);
    }

}
