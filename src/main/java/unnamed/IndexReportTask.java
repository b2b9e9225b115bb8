/*
 * When run, reports its IndexEntry to the EventReporter with a message made of a StringFog.decrypt
 * result followed by the entry's source id.
 */
package unnamed;

import com.ironsource.adqualitysdk.sdk.StringFog;

public final class IndexReportTask extends Task {
    public final IndexEntry entry;
    public final EventReporter reporter;

    public IndexReportTask(IndexEntry entry, EventReporter reporter) {
        this.entry = entry;
        this . reporter = reporter;
    }

    @Override
    public final void run() {
        int i;
        String sb;
        IndexEntry entry = this.entry;
        // A null entry is still reported, with -1 in place of the id.
        if (entry != null) {
            i = entry.source.id;
        } else {
            i = -1;
        }
        sb = StringFog.decrypt("",
                "") + i;
        this . reporter . report(entry, sb);
    }
}
