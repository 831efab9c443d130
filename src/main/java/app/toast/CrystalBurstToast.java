/*
 * Shows a sliding banner over the current activity's content view for a CrystalBurstEntity, with
 * an SVGA background, the entity's icon and a go button that opens a confirm dialog. show creates
 * an instance, stores the entity and delay, then inflates and binds the layout. It attaches the
 * layout and runs the enter animation, which also schedules the exit animation. When the exit
 * animation ends, the banner dismisses itself by removing its view and clearing the activity
 * reference, then tells DriftingScreenManager that the toast finished.
 */
package app.toast;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.talvono.library.entity.RecRedPackageEntity;
import com.talvono.library.utils.ImageLoader;
import com.talvono.voice.hibo.R;
import com.talvono.voice.hibo.entity.room.CrystalBurstEntity;
import com.opensource.svgaplayer.SVGAImageView;

import java.lang.ref.WeakReference;

import callback.Callback;
import app.dialog.ConfirmDialog2;
import event.EventBus;

public class CrystalBurstToast {
    public CrystalBurstEntity entity = null; // 数据实体
    public ViewGroup rootView;  // 根视图
    public ViewGroup parent;  // 父视图
    public long enterDuration = 200;    // 进入动画时长
    public long exitDuration = 200; // 退出动画时长
    public long delay; // 退出动画延迟
    public int layoutId = R.layout.layout_toast_crystal;
    public FrameLayout parentLayout; // 根布局
    public SVGAImageView background; // 背景
    public ImageView userIcon;  // 用户头像
    public ImageView goButton;  // 前往按钮
    public WeakReference<Activity> activityRef;

    /**
     * The context must be an Activity because it is cast directly; the banner is later added to
     * that activity's android.R.id.content container.
     */
    public CrystalBurstToast(Context context) {
        activityRef = new WeakReference<>((Activity) context);
        parent = activityRef.get().getWindow().getDecorView().findViewById(android.R.id.content);
    }

    public CrystalBurstEntity getEntity() {
        return entity;
    }


    /**
     * 显示进场Toast
     *
     * @param context 上下文
     * @param delay   消失延迟
     */
    public static void show(Context context, CrystalBurstEntity entity, int delay) {
        CrystalBurstToast toast = new CrystalBurstToast(context);
        toast.entity = entity;
        toast.delay = delay;
        // bindViews creates rootView, so it has to run before addView.
        toast.bindViews();
        toast.parent.addView(toast.rootView);
        // delay is in milliseconds. With delay 3000, the banner slides in during the first 200 ms
        // and rests, then slides out from 3000 to 3200 ms and is removed.
        toast.playEnterAnimation(toast);
    }

    /**
     * 销毁Toast
     */
    public void dismiss() {
        // rootView is set to null at the end, so a second call does nothing.
        if (rootView != null) {
            if (background != null) {
                background.stopAnimation();
                background.clearAnimation();
                background.clear();
            }
            // ImageLoader.clear is skipped when the activity is gone, destroyed or finishing. The
            // reference itself is always cleared here, so activityRef.get() returns null
            // afterwards.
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

        // attachToRoot is false, so the parent only supplies layout params; show does the actual
        // addView.
        rootView = (ViewGroup) LayoutInflater.from(activityRef.get()).inflate(layoutId, parent, false);

        // With a null entity, no views are looked up, so there is no background, icon or click
        // listener, and only the bare layout is shown.
        if (entity != null) {
            userIcon = rootView.findViewById(R.id.ivUserIcon);
            goButton = rootView.findViewById(R.id.ivGo);
            parentLayout = rootView.findViewById(R.id.flParent);
            background = rootView.findViewById(R.id.svgBg);

            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) parentLayout.getLayoutParams();
            // The banner's top margin comes from DriftingScreenManager instead of the layout.
            layoutParams.topMargin = DriftingScreenManager.getTopMargin();
            parentLayout.setLayoutParams(layoutParams);

            ImageLoader.loadSvga(background, "file:///android_asset/universal_game.svga");
            // An empty or null icon leaves the layout's default image in place.
            if (!TextUtils.isEmpty(entity.getIcon())) {
                ImageLoader.load(userIcon, entity.getIcon());
            }


            goButton.setOnClickListener(this::onGoClick);
        }
    }

    /**
     * 播放退出动画
     */
    public final void playExitAnimation(CrystalBurstToast toast) {
        // Moves the view 1000 px to the left after waiting delay ms. The wait counts from this
        // call, which playEnterAnimation makes right away, so it overlaps the 200 ms enter
        // animation.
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
                if (toast != null) {
                    toast.dismiss();
                }

                DriftingScreenManager.INSTANCE.onToastFinished();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }
        });

    }

    /**
     * 播放入场动画
     */
    public final void playEnterAnimation(CrystalBurstToast toast) {
        // The keyframes are spread evenly over enterDuration. With 200 ms, the view goes from 1000
        // px to 0 by about 67 ms, overshoots to -200 px by about 133 ms and settles at 0 at 200
        // ms.
        ObjectAnimator animator = ObjectAnimator.ofFloat(rootView, "translationX", 1000f, 0f, -200f, 0f);
        animator.setDuration(enterDuration);
        animator.start();
        // Starts the exit animation at once, not when this one ends; its start delay is what keeps
        // the banner on screen.
        toast.playExitAnimation(toast);
    }

    // 点击“去参与”
    private void onGoClick(View view) {
        showJoinConfirm();
    }


    // 显示进入游戏确认弹窗
    public final void showJoinConfirm() {
        // Passes -1 and an empty string to ConfirmDialog2 and reacts only to the result the dialog
        // reports.
        new ConfirmDialog2(activityRef.get(), -1, "").setCallback(new Callback<Integer>() {
            @Override
            public void onSuccess(Integer data) {
                // Only a result of 1 acts. The join event is posted only when the entity has a
                // room id, and carries a new RecRedPackageEntity with just that id set.
                if (data == 1) {
                    RecRedPackageEntity packageEntity = new RecRedPackageEntity();

                    if (getEntity().getRoomId() != null) {
                        packageEntity.setRoomId(getEntity().getRoomId());
                        EventBus.post("RED_PACKAGE_CLICK_TO_JOIN_ROOM", packageEntity);
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Throwable throwable) {

            }
        }).show();
    }
}
