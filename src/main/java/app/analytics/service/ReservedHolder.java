/*
 * Holds no state; its only member is a no-argument constructor.
 */
package app.analytics.service;

public final class ReservedHolder {

    public ReservedHolder() {}
}
