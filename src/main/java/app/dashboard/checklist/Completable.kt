/*
 * Lets list items report whether they are finished through isCompleted().
 */
package app.dashboard.checklist

interface Completable {
    fun isCompleted(): Boolean
}
