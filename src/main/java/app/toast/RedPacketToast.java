/*
 * Shows a sliding banner for a RecRedPackageEntity whose content depends on its attach type: 76
 * and 77 show the red-packet row, 91 the magic-gift row, 79 the game row and 81 the rocket text.
 * Each type has its own SVGA background. show3 builds one instance, binds its views, attaches it
 * to the activity content view and starts the enter animation, which also schedules the delayed
 * exit. The end of the exit removes the view and calls DriftingScreenManager.onToastFinished. The
 * go button opens ConfirmDialog2, leading either to a room join through RedPacketJoinCallback or
 * to a game join that posts a copied entity on the EventBus.
 */
package app.toast;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.talvono.library.entity.RecRedPackageEntity;
import com.talvono.library.utils.ImageLoader;
import com.talvono.voice.hibo.R;
import com.talvono.voice.hibo.entity.room.RoomInfoEntity;
import com.opensource.svgaplayer.SVGAImageView;

import java.lang.ref.WeakReference;

import callback.Callback;
import app.dialog.ConfirmDialog2;
import event.EventBus;
import manager.RoomManager;
import app.span.DrawableSpan;

public class RedPacketToast {
    public RecRedPackageEntity entity = null; // 数据实体
    public ViewGroup rootView;  // 根视图
    public ViewGroup parent;  // 父视图
    public long enterDuration = 200;    // 进入动画时长
    public long exitDuration = 200; // 退出动画时长
    public long delay; // 退出动画延迟
    public int layoutId = R.layout.layout_toast_drifting_screen;     // 默认布局
    public int contentViewId = R.id.tv_msg_content;  // 默认文本id
    public TextView contentView; // 文本控件
    public String message;  // 显示文本
    public FrameLayout parentLayout; // 根布局
    public SVGAImageView background; // 背景
    public ImageView userIcon;  // 用户头像
    public ImageView goButton;  // 前往按钮
    public LinearLayout redPacketLayout; // 红包布局
    public TextView redPacketContent; // 红包内容
    public LinearLayout magicGiftLayout; // 魔法礼物布局
    public ImageView magicGiftIcon; // 魔法礼物图标
    public TextView magicContent; // 魔法内容
    public ConstraintLayout gameLayout; // 游戏布局
    public ImageView gameIcon; // 游戏图标
    public TextView gameContent; // 游戏内容

    public TextView rocketContent; // 火箭内容

    public WeakReference<Activity> activityRef;
    /**
     * The context must be an Activity; it is cast without a check.
     */
    public RedPacketToast(Context context) {
        activityRef = new WeakReference<>((Activity) context);
        parent = activityRef.get().getWindow().getDecorView().findViewById(android.R.id.content);
    }

    public RecRedPackageEntity getEntity() {
        return entity;
    }


    /**
     * 显示普通Toast
     *
     * @param context 上下文
     * @param delay   消失延迟
     */
    public static void show3(Context context, RecRedPackageEntity entity, int delay) {
        RedPacketToast toast = new RedPacketToast(context);
        toast.entity = entity;
        toast.delay = delay;
        // bindViews creates both rootView and contentView, so it must come before the addView and
        // setText below.
        toast.bindViews();
        toast.parent.addView(toast.rootView);
        toast.contentView.setText(toast.message);
        toast.playEnterAnimation(toast);
    }


    /**
     * 销毁Toast
     */
    public void dismiss() {
        // Stops and clears the SVGA background, clears ImageLoader only while the activity is
        // alive, and removes the view. A repeat call does nothing because rootView becomes null.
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

        // Unlike the entity-dependent setup below, every view lookup here runs even for a null
        // entity.
        rootView = (ViewGroup) LayoutInflater.from(activityRef.get()).inflate(layoutId, parent, false);
        contentView = rootView.findViewById(contentViewId);

        parentLayout = rootView.findViewById(R.id.flParent);
        background = rootView.findViewById(R.id.svgBg);
        userIcon = rootView.findViewById(R.id.ivUserIcon);
        goButton = rootView.findViewById(R.id.ivGo);
        redPacketLayout = rootView.findViewById(R.id.llRedPacket);
        redPacketContent = rootView.findViewById(R.id.tvRedPacketContent);

        magicGiftLayout = rootView.findViewById(R.id.llMagicGift);
        magicGiftIcon = rootView.findViewById(R.id.ivMagicGiftIcon);
        magicContent = rootView.findViewById(R.id.tvMagicContent);

        gameLayout = rootView.findViewById(R.id.clGame);
        gameIcon = rootView.findViewById(R.id.ivGameIcon);
        gameContent = rootView.findViewById(R.id.tvGameContent);
        rocketContent = rootView.findViewById(R.id.tvRocketContent);


        // Any exception while binding is printed and swallowed, so show3 still adds and animates
        // the view with whatever was bound up to that point.
        try {
            if (entity != null) {
                // Default click action. It is replaced at the end of this method when the
                // room-code or game-id check passes.
                goButton.setOnClickListener(this::onJoinRoomClick);
                // The attach types form two separate if-chains, 76/77 and then 91/79/81, and at
                // most one branch runs because the values differ. Any other type keeps the
                // layout's default top margin and visibility and gets no SVGA background.
                if (entity.getAttachType() == 76) {
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) parentLayout.getLayoutParams();
                    layoutParams.topMargin = DriftingScreenManager.getTopMargin();
                    parentLayout.setLayoutParams(layoutParams);

                    String content = entity.getContent();
                    redPacketLayout.setVisibility(View.VISIBLE);
                    ImageLoader.loadSvga(background, "file:///android_asset/universal_red_packet.svga");
                    // An empty or null content falls back to a string resource.
                    if (TextUtils.isEmpty(content)) {
                        redPacketContent.setText(activityRef.get().getString(R.string.red_envelope_rain_strikes));
                    } else {
                        redPacketContent.setText(content);
                    }


                } else if (entity.getAttachType() == 77) {
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) parentLayout.getLayoutParams();
                    layoutParams.topMargin = DriftingScreenManager.getTopMargin();
                    parentLayout.setLayoutParams(layoutParams);

                    redPacketLayout.setVisibility(View.VISIBLE);
                    String receive = activityRef.get().getString(R.string.receive_red_envelopes_got);
                    String content = activityRef.get().getString(R.string.receive_red_envelopes_come);
                    String userCode = entity.getContent();
                    long coins = entity.getCoinNum();
                    // The text ends with two spaces because the last one is later covered by the
                    // coin drawable. For a resource text "Got" and 50 coins, receive is "Got 50  "
                    // (length 8), and the span sits on index 7.
                    receive = receive + " " + coins + "  ";

                    // diyFlag 1 prefixes the user code, but the same flag also picks the plain
                    // text below, so the spannable is shown only when diyFlag is not 1.
                    if (entity.getDiyFlag() == 1) {
                        receive = userCode + " " + receive;
                    }

                    ImageLoader.loadSvga(background, "file:///android_asset/universal_red_packet.svga");
                    Drawable drawable = activityRef.get().getDrawable(R.drawable.icon_vpt_gold_coins);
                    SpannableStringBuilder spannable = new SpannableStringBuilder();
                    spannable.append(receive);
                    // The span on the final character replaces that trailing space with the
                    // drawable; the content appended next falls outside the span.
                    spannable.setSpan(new DrawableSpan(drawable), receive.length() - 1, receive.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    spannable.append(" " + content);

                    if (entity.getDiyFlag() == 1) {
                        // For user code "A1" and 50 coins, this shows "A1 *50" with no coin icon.
                        redPacketContent.setText(userCode + " *" + coins);
                    } else {
                        redPacketContent.setText(spannable);
                    }

                }


                // Starts the second chain, which is checked even after a 76 or 77 branch has run.
                if (entity.getAttachType() == 91) {
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) parentLayout.getLayoutParams();
                    layoutParams.topMargin = DriftingScreenManager.getTopMargin();
                    parentLayout.setLayoutParams(layoutParams);

                    magicGiftLayout.setVisibility(View.VISIBLE);
                    ImageLoader.loadSvga(background, "file:///android_asset/universal_game.svga");

                    if (entity.getIcon() != null) {
                        ImageLoader.load(userIcon, entity.getIcon());
                    }

                    if (entity.getGiftSmallImg() != null) {
                        ImageLoader.load(magicGiftIcon, entity.getGiftSmallImg());
                    }

                    if (entity.getAwardMultiple() != null) {
                        // A multiplier of 5 shows as " * 5"; with null, the text view keeps its
                        // layout text.
                        magicContent.setText(" * " + entity.getAwardMultiple());
                    }


                } else if (entity.getAttachType() == 79) {

                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) parentLayout.getLayoutParams();
                    layoutParams.topMargin = DriftingScreenManager.getTopMargin();
                    parentLayout.setLayoutParams(layoutParams);

                    gameLayout.setVisibility(View.VISIBLE);
                    ImageLoader.loadSvga(background, "file:///android_asset/universal_game.svga");

                    if (entity.getIcon() != null) {
                        ImageLoader.load(userIcon, entity.getIcon());
                    }

                    if(entity.getGameIcon()!=null) {
                        ImageLoader.load(gameIcon, entity.getGameIcon());
                    }

                    // A gold number of 20 shows as "*20".
                    gameContent.setText("*" + entity.getGoldNum());

                }else if (entity.getAttachType() == 81) {

                    // This branch makes only rocketContent visible; no row container is shown.
                    rocketContent.setVisibility(View.VISIBLE);
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) parentLayout.getLayoutParams();
                    layoutParams.topMargin = DriftingScreenManager.getTopMargin();
                    parentLayout.setLayoutParams(layoutParams);

                    ImageLoader.loadSvga(background, "file:///android_asset/universal_game.svga");

                    if (entity.getIcon() != null) {
                        ImageLoader.load(userIcon, entity.getIcon());
                    }

                    if (entity.getContent() != null) {
                        rocketContent.setText(entity.getContent());
                    }


                }

                // Runs for every attach type, so the user icon is loaded again where a branch
                // above already did, and also for types no branch handles.
                ImageLoader.load(userIcon, entity.getIcon());

            }

            // && binds tighter than ||, so this reads as (room code non-empty and room id > 0) or
            // game id > 0. For example, an empty room code with game id 3 still switches the
            // button to the game click.
            if (!TextUtils.isEmpty(entity.getRoomCode()) && entity.getRoomId() > 0 || entity.getGameId() > 0) {
                goButton.setOnClickListener(this::onGameClick);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 播放退出动画
     */
    public final void playExitAnimation(RedPacketToast toast) {
        // Moves the view 1000 px to the left after delay ms, counted from this call.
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

                // Both steps share one try, so an exception in dismiss also skips onToastFinished.
                try {

                    if (toast != null) {
                        toast.dismiss();
                    }

                    DriftingScreenManager.INSTANCE.onToastFinished();
                } catch (Exception e) {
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
    public final void playEnterAnimation(RedPacketToast toast) {
        // The keyframes split enterDuration evenly: about 67 ms each from 1000 px to 0, then to
        // -200 px, then back to 0.
        ObjectAnimator animator = ObjectAnimator.ofFloat(rootView, "translationX", 1000f, 0f, -200f, 0f);
        animator.setDuration(enterDuration);
        animator.start();
        // Starts the exit animation at once. Because its delay overlaps this animation, the banner
        // rests on screen for about delay minus enterDuration, e.g. 2800 ms for a delay of 3000.
        toast.playExitAnimation(toast);
    }


    // 点击房间按钮
    private void onJoinRoomClick(View view) {
        // If the current room's id equals the entity's room id, the click only logs and no dialog
        // appears.
        long roomId = entity.getRoomId();
        RoomInfoEntity currentRoom = RoomManager.Companion.getInstance().getRoomInfo();
        if (currentRoom != null && currentRoom.getId() == roomId) {
            System.out.println("=====飘屏跳转======已经在房间=====");
            return;
        }


        // RedPacketJoinCallback posts this toast's own entity when the dialog returns 1.
        new ConfirmDialog2(activityRef.get(), -1, "").setCallback(new RedPacketJoinCallback(this)).show();
    }

    // 点击游戏按钮
    private void onGameClick(View view) {

        joinGame();
    }

    // 加入游戏确认弹窗
    public final void joinGame() {

        // A game id of 0 becomes -1 before it reaches ConfirmDialog2; every other value, including
        // negatives, passes through unchanged.
        int gameId = entity.getGameId();
        if (gameId == 0) {
            gameId = -1;
        }

        new ConfirmDialog2(activityRef.get(), gameId, "").setCallback(new Callback<Integer>() {
            @Override
            public void onSuccess(Integer data) {
                if (data == 1) {
                    // Posts a fresh entity with only the six room and game fields copied, not the
                    // toast's own entity.
                    RecRedPackageEntity packageEntity = new RecRedPackageEntity();

                    packageEntity.setRoomId(getEntity().getRoomId());
                    packageEntity.setRoomCode(getEntity().getRoomCode());
                    packageEntity.setGameId(getEntity().getGameId());
                    packageEntity.setCompanyId(getEntity().getCompanyId());
                    packageEntity.setSkipUri(getEntity().getSkipUri());
                    packageEntity.setGameName(getEntity().getGameName());

                    EventBus.post("RED_PACKAGE_CLICK_TO_JOIN_ROOM", packageEntity);
                }
            }

            @Override
            public void onFailure(@NonNull Throwable throwable) {

            }
        }).show();
    }

}
