/*
 * Pairs a session id with the file that holds its report; both are fixed at construction.
 */
package crashlytics;

import java.io.File;

public class SessionReport {
    public final String sessionId;
    public final File reportFile;

    public SessionReport(String sessionId, File reportFile) {
        this.sessionId = sessionId;
        this.reportFile = reportFile;
    }
}
