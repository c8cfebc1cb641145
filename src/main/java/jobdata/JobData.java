/*
 * Wraps one Runnable so it can be handed to a job runner.
 */
package jobdata;

/**
 * The work item of one job run.
 */
public final class JobData {
    public final Runnable work;

    public JobData(Runnable work) {
        this.work = work;
    }
}
