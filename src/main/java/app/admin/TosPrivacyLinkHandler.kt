/*
 * Turns settings events into outside navigation: logout and rate events open the terms and privacy
 * pages in a custom tab. A feedback event starts its own intent; all other events are ignored.
 */
package app.admin

import android.content.Context
import app.resources.R
import app.settings.SettingsEvent
import app.ui2.openCustomTab

class TosPrivacyLinkHandler(val context: Context) {

  suspend fun invoke(param1: SettingsEvent) {
    when (param1) {
      SettingsEvent.LogoutEvent -> openCustomTab(context, R.drawable.md_nav_back, "https://www.app.example/tos/?nav=false")
      SettingsEvent.RateEvent -> openCustomTab(context, R.drawable.md_nav_back, "https://www.app.example/privacy/?nav=false")
      is SettingsEvent.ShowFeedbackEvent -> {
        val intent = param1.intent
        // startActivity throws when no app can handle the intent, so an unresolvable feedback
        // intent is dropped silently.
        if (intent.resolveActivity(context.packageManager) != null) {
          context.startActivity(intent)
        }
      }
      else -> {}
    }
  }
}
