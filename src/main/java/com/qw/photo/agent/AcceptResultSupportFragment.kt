/*
 * A headless fragment that receives onActivityResult on behalf of a caller and forwards it to
 * resultCallback. The callback fires only when the result's request code matches requestCode and
 * the fragment is still alive. The status field follows the lifecycle, moving from initial to
 * created to destroyed.
 */
package com.qw.photo.agent

import agent.AcceptResultAgent
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import util.LifecycleUtil
import log.Logger

class AcceptResultSupportFragment : Fragment(), AcceptResultAgent {

    @JvmField
    var requestCode: Int = 0
    @JvmField
    var resultCallback: ((Int, Int, Intent?) -> Unit)? = null

    @JvmField
    var status = STATUS_INITIAL

    override fun getStatus(): Int = status

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        status = STATUS_CREATED
    }

    /**
     * A result for another request code is ignored, as is one that arrives after the fragment is
     * no longer alive, which is logged instead of delivered.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        resultCallback?.let {
            if (this.requestCode == requestCode) {
                if (!LifecycleUtil.isAlive(this)) {
                    Logger.log(TAG, " already dead ,did not callback")
                    return
                }
                it.invoke(requestCode, resultCode, data)
            }
        }
    }

    /**
     * Marking the fragment destroyed and dropping the callback means a late result cannot reach
     * the caller, and the fragment no longer holds the lambda or whatever it captured.
     */
    override fun onDestroy() {
        status = STATUS_DESTROYED
        super.onDestroy()
        resultCallback = null
    }

    companion object {
        const val TAG = "CoCo"
        /**
         * These are distinct powers of two (2, 4, 8), returned as plain values through getStatus.
         */
        private const val STATUS_INITIAL = 2
        private const val STATUS_CREATED = 4
        private const val STATUS_DESTROYED = 8
    }
}
