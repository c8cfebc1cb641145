/*
 * Runs a job's work on the caller's thread and then counts it.
 */
package jobs;

import jobdata.JobData;

/**
 * Runs job work items and counts those done.
 */
public final class JobRunner {
    public int processed;

    public static void process(JobRunner runner, JobData data) {
        data.work.run();
        // The count goes up only after run returns, so a job that throws is not counted.
        runner.processed++;
    }
}
