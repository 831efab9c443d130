/*
 * Shows the home game screen: a four-column grid of web games, a banner built from two rank lists,
 * and three icons that open in-app game dialogs. initView wires the listeners and starts both
 * loads; pull-to-refresh reloads only the grid. Rank type 1 is requested first and its success
 * triggers the type 2 request, so the banner adapter is set once both flags are true. Tapping a
 * grid item picks a launcher by companyId; each launcher reads the current login, asks the server
 * for a game token and then starts the matching H5 activity.
 */
package com.talvono.voice.hibo.page.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import api.ApiCallback;

import api2.RankingApi;
import api2.RoomApi;

import app.call.GameType;

import app.config.LoginManager2;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.blankj.utilcode.util.SizeUtils;
import com.talvono.common.entity.HiGameJoyEntity;
import com.talvono.common.entity.HiGameMangoEntity;
import com.talvono.common.entity.LoginEntity;
import com.talvono.common.widget.GridSpaceItemDecoration;
import com.talvono.library.base.BaseFragment;
import com.talvono.voice.hibo.R;
import com.talvono.voice.hibo.databinding.FragmentHiHomeGameBinding;
import com.talvono.voice.hibo.entity.game.HiGameRankEntity;
import com.talvono.voice.hibo.entity.game.HiHomeGameEntity;
import com.talvono.voice.hibo.page.activity.game.H5JoyGameActivity;
import com.talvono.voice.hibo.page.activity.game.H5LingXianGameActivity;
import com.talvono.voice.hibo.page.activity.game.H5MangoGameActivity;
import com.talvono.voice.hibo.page.adapter.HiJoyGameAdapter;
import com.talvono.voice.hibo.page.adapter.home.HomeBannerGameAdapter;
import com.talvono.voice.hibo.widget.game.fruitmachine.dialog.FruitMachineGameDialog;
import com.talvono.voice.hibo.widget.game.greedy.dialog.GreedyGameDialog;
import com.talvono.voice.hibo.widget.game.tarotcards.dialog.TarotCardsGameDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;

import log.Logger;

import rx.RxHelper;

public class HiHomeGameFragment extends BaseFragment<FragmentHiHomeGameBinding> {

    private HiJoyGameAdapter joyAdapter;
    /**
     * Keeps at most the first three entries of rank type 1; entries are only appended here, never
     * cleared.
     */
    private ArrayList<HiGameRankEntity> joyRankList = new ArrayList<>();
    private ArrayList<HiGameRankEntity> rankTwoList = new ArrayList<>();
    /**
     * Set in the type 1 success callback even when the data is null, so an empty list still counts
     * as loaded.
     */
    private boolean joyRankLoaded = false;
    private boolean rankTwoLoaded = false;
    /**
     * One banner page per rank list; type 1 is added before type 2 is even requested, so index 0
     * is type 1 and index 1 is type 2.
     */
    private ArrayList<ArrayList<HiGameRankEntity>> bannerLists = new ArrayList<>();

    /**
     * The Bundle is empty and nothing in this class reads arguments back.
     */
    public static HiHomeGameFragment newInstance() {
        Bundle args = new Bundle();
        HiHomeGameFragment fragment = new HiHomeGameFragment();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public int getLayoutId() {
        return R.layout.fragment_hi_home_game;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
    }

    @Override
    public void initView(@NonNull View view) {
        binding.gameRefreshLayout.setOnRefreshListener(this::onRefresh);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 4);

        // The 4 passed to the decoration matches the layout manager's span count of 4; keep both
        // in step if the column count changes.
        binding.gameRecyclerView.addItemDecoration(new GridSpaceItemDecoration(4,0, SizeUtils.dp2px(10)));
        binding.gameRecyclerView.setLayoutManager(gridLayoutManager);
        joyAdapter = new HiJoyGameAdapter();
        // Load-more is not triggered when the list does not fill the page.
        joyAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        binding.gameRecyclerView.setAdapter(joyAdapter);
        joyAdapter.setOnItemClickListener(this::onGameItemClick);

        binding.fruitMachineIconView.setOnClickListener(this::showFruitMachineDialog);
        binding.greedyIconView.setOnClickListener(this::showGreedyGameDialog);
        binding.tlpIconView.setOnClickListener(this::showTarotCardsDialog);

        loadHomeGames();
        // Starts the rank chain with type 1; type 2 is requested from the type 1 success callback,
        // not from here.
        loadRankList(1);
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        // Only the game grid is reloaded; the rank banner is not requested again.
        loadHomeGames();
    }

    /**
     * Dispatch on companyId: the JOYPLAY code goes to launchJoyGame, the LIN_XIAN code to
     * launchLingXianGame, and every other value, unknown ones included, falls through to
     * launchMangoGame.
     */
    private void onGameItemClick(BaseQuickAdapter adapter, View view, int position) {
        HiHomeGameEntity item = joyAdapter.getData().get(position);
        if (item.getCompanyId() == GameType.JOYPLAY.getCode()) {
            launchJoyGame(item);
        } else if (item.getCompanyId() == GameType.LIN_XIAN.getCode()) {
            launchLingXianGame(item);
        }
        else {
            launchMangoGame(item);
        }
    }

    /**
     * Returns without showing anything when isSimpleLogin() is true; the same guard is on the
     * other two dialog handlers.
     */
    private void showGreedyGameDialog(View view) {
        if (isSimpleLogin()) {
            return;
        }
        GreedyGameDialog dialog = GreedyGameDialog.Companion.newInstance();
        dialog.show(getChildFragmentManager(), "");
    }
    private void showFruitMachineDialog(View view) {
        if (isSimpleLogin()) {
            return;
        }
        FruitMachineGameDialog dialog = FruitMachineGameDialog.Companion.newInstance();
        // Unlike the greedy and tarot dialogs, which use the child fragment manager, this one is
        // shown through the parent fragment manager.
        dialog.show(getParentFragmentManager(), "");
    }

    private void showTarotCardsDialog(View view) {
        if (isSimpleLogin()) {
            return;
        }
        TarotCardsGameDialog dialog = TarotCardsGameDialog.Companion.newInstance();
        dialog.show(getChildFragmentManager(), "");
    }

    private void loadHomeGames() {
        HashMap<String, Object> params = new HashMap<>();
        // Asks for the list with source set to 1.
        params.put("source", 1);
        RoomApi.getVptGameList(params)
                .compose(bindToLifecycle())
                .subscribe(new ApiCallback<ArrayList<HiHomeGameEntity>>() {
                    @Override
                    public void onSuccess(ArrayList<HiHomeGameEntity> data) {
                        // The refresh layout is finished in every callback: with true on success,
                        // false on failure, and again without an argument in onComplete.
                        binding.gameRefreshLayout.finishRefresh(true);
                        // A null response leaves the current grid items in place instead of
                        // emptying the list.
                        if (data != null) {
                            joyAdapter.getData().clear();
                            joyAdapter.setList(data);
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        binding.gameRefreshLayout.finishRefresh();
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        binding.gameRefreshLayout.finishRefresh(false);
                    }
                });
    }
    /**
     * Handles only types 1 and 2, and the shared success callback branches on the captured type.
     */
    private void loadRankList(final int type) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("type", type);
                RoomApi.getGameRankList(params)
                .compose(bindToLifecycle())
                .subscribe(new ApiCallback<ArrayList<HiGameRankEntity>>() {
                    @Override
                    public void onSuccess(ArrayList<HiGameRankEntity> data) {
                        if (type == 1) {
                            if (data != null) {
                                // Example: five entries trimmed by subList(0, 3) keep the first
                                // three; two entries are added as they are.
                                if (data.size() > 3) {
                                    joyRankList.addAll(data.subList(0, 3));
                                } else {
                                    joyRankList.addAll(data);
                                }
                            }
                            bannerLists.add(joyRankList);
                            joyRankLoaded = true;
                            // Chaining the second request here makes the two lists arrive in a
                            // fixed order; if type 1 fails, type 2 is never requested and the
                            // banner is never set.
                            loadRankList(2);
                        }
                        if (type == 2) {
                            if (data != null) {
                                if (data.size() > 3) {
                                    rankTwoList.addAll(data.subList(0, 3));
                                } else {
                                    rankTwoList.addAll(data);
                                }
                            }
                            bannerLists.add(rankTwoList);
                            rankTwoLoaded = true;
                        }

                        // Both flags are only true inside the type 2 callback, so the adapter is
                        // created once, after both lists are in bannerLists.
                        if (joyRankLoaded && rankTwoLoaded) {
                            binding.gameBanner.setAdapter(new HomeBannerGameAdapter(bannerLists));
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        // A failed rank request finishes the refresh layout as failed, the same as
                        // a failed game list.
                        binding.gameRefreshLayout.finishRefresh(false);
                    }
                });
    }
    /**
     * Sends gameId and userId; success passes the returned appKey and token plus the item's name
     * and gameId to H5JoyGameActivity. Without a login entity nothing is requested.
     */
    private void launchJoyGame(HiHomeGameEntity homeGame) {
        //创建token
        LoginEntity loginEntity = LoginManager2.getInstance().getLoginEntity();
        if (loginEntity == null) {
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("gameId", homeGame.getGameId());
        params.put("userId", loginEntity.getId());
        // Scheduled with RxHelper.applySchedulers rather than bindToLifecycle, like the other two
        // launchers.
        RoomApi.queryJoyGameInfo(params)
                .compose(RxHelper.applySchedulers())
                .subscribe(new ApiCallback<HiGameJoyEntity>() {
                    @Override
                    public void onSuccess(HiGameJoyEntity data) {
                        Logger.debug("全屏游戏token:" + data.getToken());
                        Logger.debug("全屏游戏key:" + data.getAppKey());
                        H5JoyGameActivity.start(HiHomeGameFragment.this.getActivity(), data.getAppKey(), data.getToken(),homeGame.getName(), homeGame.getGameId());
                    }

                    // Failures are dropped with no message or retry; the Mango and LingXian
                    // launchers do the same.
                    @Override
                    public void onFail(String code, String msg) {
                    }
                });
    }
    /**
     * Used for every companyId that is neither JOYPLAY nor LIN_XIAN, so it also forwards companyId
     * along with gameId and userId.
     */
    private void launchMangoGame(HiHomeGameEntity homeGame) {
        //创建token
        LoginEntity loginEntity = LoginManager2.getInstance().getLoginEntity();
        if (loginEntity == null) {
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("companyId", homeGame.getCompanyId());
        params.put("gameId", homeGame.getGameId());
        params.put("userId", loginEntity.getId());

        Logger.info("==游戏====companyId=="+homeGame.getCompanyId());
        Logger.info("==游戏====gameId=="+homeGame.getGameId());
        RoomApi.queryNormalGames(params)
                .compose(RxHelper.applySchedulers())
                .subscribe(new ApiCallback<HiGameMangoEntity>() {
                    @Override
                    public void onSuccess(HiGameMangoEntity data) {
                        Logger.debug("Mango全屏游戏token:" + data);
                        try {
                            // The item's skipUri is the page passed to the activity together with
                            // the fetched token; any exception thrown while starting it is caught
                            // and printed.
                            H5MangoGameActivity.start(HiHomeGameFragment.this.getActivity(),
                                    data.getToken(),
                                    homeGame.getSkipUri(),
                                    homeGame.getName(),homeGame.getGameId());
                        } catch (Exception e) {

                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFail(String code, String msg) {
                    }
                });
    }
    /**
     * Only gameId is sent and userId is not, yet a logged-in user is still required before the
     * request is made.
     */
    private void launchLingXianGame(HiHomeGameEntity homeGame) {
        //创建token
        LoginEntity loginEntity = LoginManager2.getInstance().getLoginEntity();
        if (loginEntity == null) {
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("gameId", homeGame.getGameId());
        RankingApi.getLingXianGameToken(params)
                .compose(RxHelper.applySchedulers())
                .subscribe(new ApiCallback<HiGameMangoEntity>() {
                    @Override
                    public void onSuccess(HiGameMangoEntity data) {
                        // The activity starts only when the returned token is non-empty; otherwise
                        // the tap does nothing.
                        if (!TextUtils.isEmpty(data.getToken())){
                            H5LingXianGameActivity.start(HiHomeGameFragment.this.getActivity(),
                                    data.getToken(),
                                    homeGame.getSkipUri(),
                                    homeGame.getGameId());
                        }
                    }

                    @Override
                    public void onFail(String code, String msg) {
                    }
                });
    }
}
