/*
 * Builds a MessageUser from a Driver by copying six fields of its user.
 */
package com.talsatro.base.api.models.messaging

import com.talsatro.base.api.models.Driver

fun Driver.toMessageUser() = MessageUser(
    userId = user.userId,
    username = user.username,
    firstName = user.firstName,
    lastName = user.lastName,
    email = user.email,
    lastLogin = user.lastLogin
)
