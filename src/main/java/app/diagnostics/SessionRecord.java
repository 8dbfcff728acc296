/*
 * Plain mutable record with public fields and no behavior; unset fields stay zero or null.
 */
package app.diagnostics;

import java.util.Date;

public final class SessionRecord {

    public int level;
    public String source;
    public String message;
    public long timestamp;
    public String tag;
    public String detail;
    public String label;
    public int flags;
    public String reference;
    public Date date;

}
