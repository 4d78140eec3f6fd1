/*
 * Logs how a Branch session start ended: the referring parameters when there is no error,
 * otherwise the error message. It keeps no state.
 */
package com.syvivik.app.modules.main.ui

import app.log.extension.logi

import io.branch.referral.Branch
import io.branch.referral.BranchError

import org.json.JSONObject

internal object BranchInitCallback : Branch.BranchReferralInitListener {
    override fun onInitFinished(referringParams: JSONObject?, error: BranchError?) {
        if (error == null) {
            "BRANCH SDK: $referringParams".logi()
        } else {
            "BRANCH SDK: ${error.message}".logi()
        }
    }

}
