package app.manager

/**
 * Keys of the managed configuration (application restrictions) that a device policy can set.
 */
object PolicyConstants {
    /**
     * Present when the device is managed by a policy; the login screen then shows version
     * messages as given and offers no Play Store button.
     */
    const val POLICY_FLAGS = "policy_flags"
}
