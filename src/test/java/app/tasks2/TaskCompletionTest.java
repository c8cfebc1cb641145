/*
 * Checks how a task reaches its single final state. AllTasksListener folds several outcomes into a
 * target TaskImpl, TaskCompletionSource keeps only its first result, and listeners added before or
 * after completion hear only the outcome they are for. Handlers are driven by direct calls or by a
 * same-thread executor, so every effect can be asserted right after the call that caused it.
 */
package app.tasks2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.google.android.gms.tasks.Task;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

import org.junit.Test;

public class TaskCompletionTest {

    @Test
    public void allTasksFailureWinsOverCancelWhichWinsOverSuccess() {
        TaskImpl target = new TaskImpl();
        // The listener expects three outcomes, and the target stays open until all three have
        // reported, whatever they were.
        AllTasksListener all = new AllTasksListener(3, target);
        Exception cause = new IllegalStateException("second");
        all.onSuccess("a");
        all.onCanceled();
        // Two of the three have reported, one of them canceled, and the target is still incomplete
        // because the count has not been reached.
        assertFalse(target.complete);
        all.onFailure(cause);
        assertTrue(target.exception instanceof ExecutionException);
        // The message counts failures only: one of three failed, even though another task was
        // canceled.
        assertEquals("1 out of 3 underlying tasks failed", target.exception.getMessage());
        assertSame(cause, target.exception.getCause());
        try {
            // getResult wraps the stored ExecutionException in TaskExecutionException rather than
            // throwing it as it is.
            target.getResult();
            fail();
        } catch (TaskExecutionException e) {
            assertSame(target.exception, e.getCause());
        }

        TaskImpl canceled = new TaskImpl();
        AllTasksListener some = new AllTasksListener(2, canceled);
        some.onSuccess("a");
        // Every outcome is in, with a cancel and no failure, so the target ends canceled and
        // getResult throws CancellationException.
        some.onCanceled();
        assertTrue(canceled.canceled);
        assertFalse(canceled.isSuccessful());
        try {
            canceled.getResult();
            fail();
        } catch (CancellationException expected) {
        }

        TaskImpl done = new TaskImpl();
        new AllTasksListener(1, done).onSuccess("x");
        assertTrue(done.isSuccessful());
        // When every task succeeds, the combined result is null, not the value of the inner task.
        assertNull(done.getResult());
    }

    @Test
    public void completesOnceAndRunsQueuedHandlersOnce() {
        TaskCompletionSource source = new TaskCompletionSource();
        int[] calls = new int[1];
        // The handler goes straight onto the queue so the test can count how often completion runs
        // it.
        source.task.listenerQueue.add(new TaskCallbackHandler() {
            @Override public void cancel() { }
            @Override public void handleTask(Task task) {
                calls[0]++;
                assertEquals("first", task.getResult());
            }
        });
        source.trySetResult("first");
        // The second trySetResult and the later trySetException change nothing, and
        // trySetException returns false to report this.
        source.trySetResult("second");
        assertFalse(source.trySetException(new RuntimeException()));
        assertEquals("first", source.task.getResult());
        assertEquals(1, calls[0]);
        try {
            // setResult, unlike trySetResult, throws TaskStateException when the task is already
            // complete.
            source.setResult("third");
            fail();
        } catch (TaskStateException expected) {
        }
        try {
            // A null exception is rejected even on a fresh source.
            new TaskCompletionSource().trySetException(null);
            fail();
        } catch (NullPointerException expected) {
        }
    }

    @Test
    public void playListenersHearOnlyTheirOutcomeAlsoWhenAddedLate() throws Throwable {
        Executor direct = Runnable::run;
        List<String> heard = new ArrayList<>();
        TaskImpl canceled = new TaskImpl();
        canceled.addOnFailureListener(direct, e -> heard.add("failure"));
        canceled.addOnCanceledListener(direct, () -> heard.add("canceled"));
        canceled.setCanceled();
        // Listeners added after cancellation still run at once if they match: the success listener
        // stays silent, and the complete listener sees isCanceled true.
        canceled.addOnSuccessListener(direct, r -> heard.add("success"));
        canceled.addOnCompleteListener(direct, t -> heard.add("complete " + t.isCanceled()));
        assertEquals(Arrays.asList("canceled", "complete true"), heard);

        heard.clear();
        TaskCompletionSource source = new TaskCompletionSource();
        IOException cause = new IOException("offline");
        source.task.addOnSuccessListener(direct, r -> heard.add("success"));
        // On failure, the success listener added earlier is not called.
        source.trySetException(cause);
        source.task.addOnFailureListener(direct, e -> heard.add("failure " + e.getMessage()));
        assertEquals(Arrays.asList("failure offline"), heard);
        assertTrue(source.task.isComplete());
        try {
            // getResult with an exception class rethrows the stored failure itself when it is of
            // that class.
            source.task.getResult(IOException.class);
            fail();
        } catch (IOException e) {
            assertSame(cause, e);
        }
    }
}
