/*
 * Sets up process-wide services when the app starts and holds global flags that other code reads
 * and writes. `onCreate` initialises the Facebook SDK, the IM UI kit and the session helper. It
 * then subscribes `StatusObserver` to IM online-status changes and registers a connectivity
 * broadcast receiver. The class also provides WorkManager's configuration. The companion object is
 * shared mutable state: plain static flags, two lists and a map, some reachable under several
 * names, plus read-only getters derived from the switch flags.
 */
package com.talvono.common.app

import android.content.IntentFilter
import android.net.ConnectivityManager
import androidx.work.Configuration
import com.facebook.FacebookSdk
import com.netease.nim.uikit.api.NimUIKit
import com.talvono.voice.hibo.session.SessionHelper
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.auth.AuthServiceObserver
import com.talvono.common.entity.vpt.VptMicEmojiEntity
import com.talvono.library.app.LibApp
import com.talvono.voice.hibo.page.activity.StatusObserver
import com.talvono.voice.hibo.receiver.NetworkChangeReceiver

open class CommonApp : LibApp(), Configuration.Provider {

    /**
     * Nothing in this class unregisters the online-status observer or the network receiver, so
     * both stay active for the life of the process.
     */
    override fun onCreate() {
        super.onCreate()
        FacebookSdk.sdkInitialize(this)
        NimUIKit.init(this)
        SessionHelper.init()
        NIMClient.getService(AuthServiceObserver::class.java).observeOnlineStatus(StatusObserver, true)
        registerReceiver(NetworkChangeReceiver(), IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
    }

    /**
     * Returns a default WorkManager configuration with no custom worker factory or executor.
     */
    override fun getWorkManagerConfiguration(): Configuration = Configuration.Builder().build()

    companion object {
        // These flags are plain mutable statics with no synchronisation. `@JvmField` exposes them
        // to Java as static fields rather than getters.
        @JvmField var imLoggedIn = false
        @JvmField var networkAvailable = true
        @JvmField var reviewMode = false
        @JvmField var isGpVersion = false
        @JvmField var giftSendEnabled = true
        @JvmField var appFlag = false
        @JvmField var userInfo = false
        @JvmField var defaultVideoPrice = 0
        @JvmField var gameDisabled = false
        // `officialUserNumbers`, `officialAccountIds` and `officialAccounts` all hold this same
        // list instance, so an element added through any name is visible through all of them.
        @JvmField val officialAccountNumbers = ArrayList<String>()
        @JvmField val officialUserNumbers = officialAccountNumbers
        @JvmField val officialAccountIds = officialAccountNumbers
        val officialAccounts = officialAccountNumbers
        val specialUserNumbers = ArrayList<String>()
        // `LinkedHashMap` keeps insertion order when iterated; `micEmojiMap` is the same instance
        // under another name.
        val emojiCache = LinkedHashMap<Int, VptMicEmojiEntity>()
        val micEmojiMap = emojiCache

        // Without `@JvmField`, Java code reaches these switches through the companion's generated
        // getters and setters.
        var gameLotterySwitch = false
        var rechargeSwitch = false
        var gameTurntableSwitch = false
        var luckyTurntableSwitch = false
        var friendCircleSwitch = false
        var otherRechargeSwitch = false
        var dukPayRechargeSwitch = false
        var livPayRechargeSwitch = false
        var sgateRechargeSwitch = false
        var oePaySwitch = false
        var facebookEntrySwitch = false
        var foodTurntableSwitch = false
        var officialWithdrawSwitch = false
        var warKingGameSwitch = false
        var greedyGameSwitch = false
        var ludoGameSwitch = false
        var tarotCardsGameSwitch = false

        // Computed on each read from the stored switches, so they cannot be set directly. For
        // example, `isRechargeHidden`, `hideDcEntry` and `isBalanceHidden` all read
        // `rechargeSwitch`: setting it to true turns all three true at once.
        val hideGreedy get() = greedyGameSwitch
        val hideLudo get() = ludoGameSwitch
        val hideTarot get() = tarotCardsGameSwitch
        val hideFruitMachine get() = foodTurntableSwitch
        val hideLuckyTurntable get() = luckyTurntableSwitch
        val isRechargeHidden get() = rechargeSwitch
        val hideDcEntry get() = rechargeSwitch
        val isBalanceHidden get() = rechargeSwitch
        val isDataLoadBlocked get() = friendCircleSwitch
        val disableSGate get() = sgateRechargeSwitch
        val isSGateDisabled get() = sgateRechargeSwitch
        val disableDukPay get() = dukPayRechargeSwitch
        val isDukPayDisabled get() = dukPayRechargeSwitch
        val disablePayerMax get() = otherRechargeSwitch
        val isPayerMaxDisabled get() = otherRechargeSwitch
        // These four flags are stored independently and are not derived from any switch above.
        var hideGames = false
        var hideSmashEggs = false
        var hideTlp = false
        var hideGiftPackage = false
    }
}
