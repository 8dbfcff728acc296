/*
 * Binds ClassJsonAdapter's Moshi JSON conversion to the MessageUser model class.
 */
package app.api.adapters

import com.talsatro.base.api.models.messaging.MessageUser

class MessageUserAdapter : ClassJsonAdapter(MessageUser::class)
