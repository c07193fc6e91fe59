package com.cynemex.ai24.ext

import androidx.fragment.app.FragmentActivity
import com.cynemex.ai24.util.PermissionUtil

/**
 * consent runs when the storage permissions are granted; reject runs when they are refused.
 */
fun FragmentActivity.ensureWriteAndReadPermission(consent: ()-> Unit, reject: () -> Unit) {
    PermissionUtil.requestPermissions(this, PermissionUtil.fileRwPermissionDesc, PermissionUtil.storagePermissions, object :
        PermissionUtil.PermissionCallback {
        override fun onConsent() {
            consent()
        }

        override fun onReject() {
            reject()
        }

    })
}
