package app.ui2

import android.content.Intent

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
