/*
 * Stand-in for Crashlytics' report frame (CrashlyticsReport.Session.Event.Application.Execution
 * .Thread.Frame, an AutoValue class; R8 renamed it into package sampling and merged its builder into
 * app.injection2.PerfmonDao): one stack frame of a crash report. firebase-crashlytics is not on the
 * build's class path.
 */
package sampling;

public final class PerfmonSample {
    public final int importance;
    public final long pc;
    public final long offset;
    public final String symbol;
    public final String file;

    public PerfmonSample(int importance, long pc, long offset, String symbol, String file) {
        this.importance = importance;
        this.pc = pc;
        this.offset = offset;
        this.symbol = symbol;
        this.file = file;
    }
}
