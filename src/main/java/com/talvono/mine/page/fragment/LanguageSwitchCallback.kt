/*
 * When LanguageChangeHandler reports success, it calls ActivityLauncher.start with 6 on the
 * fragment's activity if that activity is still attached; the Boolean is ignored.
 */
package com.talvono.mine.page.fragment

import callback.Callback

import launcher.ActivityLauncher

internal class LanguageSwitchCallback(private val fragment: HiMineFragment) : Callback<Boolean> {
    override fun onSuccess(b: Boolean) {
        val activity = fragment.activity
        if (activity != null) {
            ActivityLauncher.start(activity, 6)
        }
    }

    override fun onFailure(throwable: Throwable) {
    }
}
