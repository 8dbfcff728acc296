/*
 * Display row for one driver message: id, name, time text and body.
 */
package app.admin

data class MessagingDriverDisplay(
    val id: Long,
    val name: String,
    val time: String,
    val message: String,
)
