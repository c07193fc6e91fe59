/*
 * Provides Context helpers that start an activity with optional flags and extras, and that show
 * toasts. All four toast functions share the top-level toast field: each cancels the previous
 * toast before showing its own, so only the newest one stays on screen.
 */
package com.cynemex.ai24.ext

import android.app.Activity
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.annotation.StringRes

/** Runs block on the receiver only when condition holds; returns the receiver either way. */
inline fun <T> T.applyIf(condition: Boolean, block: T.() -> Unit): T = if (condition) apply(block) else this

inline fun <reified T: Activity> Context.startActivity(flags: Int? = null, extras: Bundle? = null){
    // A Service has no task of its own, so starting an activity from one needs
    // FLAG_ACTIVITY_NEW_TASK; flags and extras are added only when not null.
    val intent = Intent(this, T::class.java).applyIf(this is Service) {
        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }.applyIf(flags!= null) {
        addFlags(flags!!)
    }.applyIf(extras !=null){
        putExtras(extras!!)
    }
    startActivity(intent)
}

/**
 * Holds the last toast shown so that the next call can cancel it.
 */
var toast: Toast? = null
fun Context.toast(@StringRes resId: Int) {
    toast?.cancel()
    toast = Toast.makeText(this, resId, Toast.LENGTH_SHORT).apply {
        show()
    }
}
fun Context.toastLong(message: String) {
    toast?.cancel()
    toast = Toast.makeText(this, message, Toast.LENGTH_LONG).apply {
        show()
    }
}
fun Context.toast(message: String) {
    toast?.cancel()
    toast = Toast.makeText(this, message, Toast.LENGTH_SHORT).apply {
        show()
    }
}

fun Context.toast(message: String, duration: Int ) {
    toast?.cancel()
    toast = Toast.makeText(this, message, duration).apply {
        show()
    }
}
