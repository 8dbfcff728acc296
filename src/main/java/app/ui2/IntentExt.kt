/*
 * Intent helpers: one turns an intent plus each of its extras into text lines for logging, the
 * other opens a store page only when an installed activity resolves the intent.
 */
package app.ui2

import android.content.Context
import android.content.Intent
import android.net.Uri

fun Intent.describeIntent(): String {
    var description = toString()
    extras?.let { bundle ->
        bundle.keySet()?.forEach { key ->
            val value = extras!!.get(key)
            description += "\n $key -> $value"
        }
    }
    return description
}

fun Context.openPlayStore(packageName: String) {
    val intent = Intent("android.intent.action.VIEW", Uri.parse("market://details?id=$packageName"))
    intent.addFlags(268435456)
    // With no resolving activity, startActivity is never called and only the warning below is
    // logged.
    intent.resolveActivity(packageManager)?.also {
        timber.log.Timber.d("Start play store activity")
        startActivity(intent)
        return
    }
    timber.log.Timber.w("No market app installed")
}
