/*
 * Forwards this fragment's lifecycle callbacks to an optional Lifecycle2 listener, each call
 * coming after the superclass method, and does nothing extra while no listener is set.
 */
package com.app.hubert.guide.lifecycle;

import androidx.fragment.app.Fragment;

import listener.Lifecycle2;
import log.Logger;

/**
 * v4包下监听生命周期的Fragment
 */
public class V4ListenerFragment extends Fragment {

    /**
     * Public and never assigned in this class; every callback checks it for null, so the fragment
     * runs its normal lifecycle without one.
     */
    public Lifecycle2 listener;

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.log("onDestroy: ");
        if (listener != null){
            listener.onDestroy();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (listener != null){
            listener.onPause();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Logger.log("onStart: ");
        if (listener != null){
            listener.onStart();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (listener != null){
            listener.onStop();
        }
    }
}
