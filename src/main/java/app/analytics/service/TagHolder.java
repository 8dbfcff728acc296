/*
 * Wraps a single string tag that is fixed at construction.
 */
package app.analytics.service;

public final class TagHolder {

    public final String tag;

    public TagHolder(String tag) {
        this.tag = tag;
    }
}
