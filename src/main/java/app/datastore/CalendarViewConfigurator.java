/*
 * Dispatches one invoke call to one of several unrelated jobs chosen by mode, using three captured
 * values whose types depend on that mode. Mode 0 closes an actor's message queue with a cause,
 * runs its close handler, and passes each result still receivable to a callback. Mode 4 and modes
 * outside 0 to 4 also go through handleCause; the latter report a failed undelivered-element
 * callback to a coroutine context. Mode 1 copies styled attributes onto a PrimeCalendarView, and
 * modes 2 and 3 route through applyAttributes to a month header view or a month view. Each branch
 * that completes returns the unit result.
 */
package app.datastore;

import android.content.Context;
import android.content.res.TypedArray;

import androidx.recyclerview.widget.LinearLayoutManager;

import calendar.CalendarType;

import channels.BufferSegment;
import channels.ChannelBuffer;
import channels.ChannelResults;
import channels.ChannelSymbols;
import channels.ClosedResult;
import channels.FailedResult;
import channels.MessageChannel;

import com.aminography.primedatepicker.calendarview.PrimeCalendarView;
import com.jalmevel.corendonairlines.R;

import compat.Casts;
import compat.ContextColors;

import coroutines.context.CoroutineContext;

import errors.UndeliveredElementError;

import fling.FlingOrientation;

import functions.BinaryFunction;
import functions.UnaryFunction;

import handling.ExceptionHandling;

import java.util.concurrent.atomic.AtomicLongFieldUpdater;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import jobs.Waiter;

import lambdas.BaseLambda;

import month.MonthHeaderView;
import month.MonthView;

import results.UnitResult;

import shape.BackgroundShapeType;

import support.MessageActor;

import symbols.Symbol;

import app.util.DialogUtils;

/**
 * Single-argument lambda whose behaviour is chosen by {@code mode}: closing an actor's message queue and
 * handing its remaining messages back, undelivered-element callbacks, and applying styled attributes to
 * a [PrimeCalendarView] or to month views.
 */
public final class CalendarViewConfigurator extends BaseLambda implements UnaryFunction {
    /**
     * Selects the branch in invoke, handleCause and applyAttributes. It is final, so one instance
     * always does the same job.
     */
    public final int mode;
    /**
     * Mode 0 holds the callback run with the cause first. Modes 1 to 3 hold the TypedArray that
     * attributes are read from. Mode 4 holds the value compared against NO_RECEIVE_RESULT. Any
     * other mode holds the undelivered-element callback.
     */
    public final Object first;
    /**
     * Mode 0 holds the MessageActor whose queue is closed. Modes 1, 2 and 3 hold the
     * PrimeCalendarView, MonthHeaderView or MonthView being styled. Mode 4 holds the
     * ChannelBuffer. Any other mode holds the element handed to the undelivered-element callback.
     */
    public final Object second;
    /**
     * Mode 0 holds the two-argument callback given each drained result together with the cause.
     * Modes 1 to 3 hold the Context that resolves fallback colors. Any other mode holds the
     * CoroutineContext that receives a delivery error.
     */
    public final Object third;

    public CalendarViewConfigurator(Object first, Object second, Object third, int mode) {
        // The 1 matches the single argument of invoke; the two-argument DataStoreCancelHandler
        // passes 2 instead.
        super(1);
        this.mode = mode;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Takes the Throwable given to invoke. invoke calls this method only for mode 0, mode 4 and
     * modes outside 0 to 4.
     */
    public final void handleCause(Throwable cause) {
        int mode = this.mode;
        Object second = this.second;
        Object third = this.third;
        Object first = this.first;
        switch (mode) {
            // The callback in first receives the cause before the queue is touched, so it has
            // already run even if a later step throws.
            case 0:
                {
                    ((UnaryFunction) first).invoke(cause);
                    // The actor's queue is cast to ChannelBuffer so its static field updaters can
                    // work on it directly. The drain below re-reads actor.messageQueue on every
                    // pass instead of reusing this local.
                    MessageActor actor = (MessageActor) second;
                    ChannelBuffer queue = (ChannelBuffer) (MessageChannel) actor.messageQueue;
                    // Only this marker is ever replaced; a queue holding any other cause keeps it.
                    Symbol noCloseCause = ChannelSymbols.NO_CLOSE_CAUSE;
                    // close the queue with the given cause unless another cause was set first
                    int closedHere;
                    // The loop retries only when the compare-and-set fails while the field still
                    // reads NO_CLOSE_CAUSE. Once any cause is present it stops, and closedHere
                    // records whether this call installed its own cause (1) or found one already
                    // set (0).
                    while (true) {
                        AtomicReferenceFieldUpdater closeCauseUpdater = ChannelBuffer.closeCauseUpdater;
                        if (closeCauseUpdater.compareAndSet(queue, noCloseCause, cause)) {
                            closedHere = 1;
                            break;
                        }
                        if (closeCauseUpdater.get(queue) != noCloseCause) {
                            closedHere = 0;
                            break;
                        }
                    }
                    // the top four bits of the counter hold the close status
                    AtomicLongFieldUpdater statusUpdater;
                    long status;
                    long counter;
                    int newStatus;
                    // Only the top status is replaced and the low 60 bits (mask
                    // 0xfffffffffffffffL) are kept. Status 0 becomes 2, status 1 becomes 3, and
                    // any other status exits through break without writing. For example, status 0
                    // with counter 5 is written back as (2 << 60) + 5.
                    do {
                        statusUpdater = ChannelBuffer.sendersAndCloseStatusUpdater;
                        status = statusUpdater.get(queue);
                        int closeStatus = (int) (status >> 60);
                        if (closeStatus != 0) {
                            if (closeStatus != 1) {
                                break;
                            }
                            counter = status & 0xfffffffffffffffL;
                            newStatus = 3;
                        } else {
                            counter = status & 0xfffffffffffffffL;
                            newStatus = 2;
                        }
                    } while (!statusUpdater.compareAndSet(queue, status, ((long) newStatus << 60) + counter));
                    // completeClose runs after the status word is settled, whether or not this
                    // call installed the cause.
                    queue.completeClose();
                    // Only the call that installed its cause runs the close-handler step, so a
                    // second close with a different cause skips it.
                    if (closedHere != 0) {
                        closeHandlerLoop: while (true) {
                            AtomicReferenceFieldUpdater handlerUpdater = ChannelBuffer.closeHandlerUpdater;
                            Object handler = handlerUpdater.get(queue);
                            // A missing handler is replaced by CLOSE_HANDLER_CLOSED and a present
                            // one by CLOSE_HANDLER_INVOKED. The field is marked before the handler
                            // is called.
                            Symbol newState = handler == null
                                    ? ChannelSymbols.CLOSE_HANDLER_CLOSED : ChannelSymbols.CLOSE_HANDLER_INVOKED;
                            // The inner loop retries the compare-and-set only while the field
                            // still holds the handler just read. If the field changed, the outer
                            // loop reads it again and picks the marker anew.
                            do {
                                if (handlerUpdater.compareAndSet(queue, handler, newState)) {
                                    if (handler == null) {
                                        break closeHandlerLoop;
                                    }
                                    // After this check the handler is called with the cause now
                                    // stored in the queue, which is this call's own cause because
                                    // closedHere is set.
                                    DialogUtils.checkFunctionType(1, handler);
                                    ((UnaryFunction) handler).invoke((Throwable) ChannelBuffer.closeCauseUpdater.get(queue));
                                    break closeHandlerLoop;
                                }
                            } while (handlerUpdater.get(queue) == handler);
                        }
                    }
                    // hand every message still queued to the undelivered-message callback
                    UnitResult handled;
                    // Each pass makes one receive attempt. The loop stops as soon as an attempt
                    // yields a FailedResult, which is turned into null below.
                    do {
                        ChannelBuffer channel = (ChannelBuffer) (MessageChannel) actor.messageQueue;
                        AtomicLongFieldUpdater receiversUpdater = ChannelBuffer.receiversUpdater;
                        long receivers = receiversUpdater.get(channel);
                        // The sender count is the low 60 bits of this combined word, the same
                        // layout whose top bits were rewritten above.
                        long sendersAndStatus = ChannelBuffer.sendersAndCloseStatusUpdater.get(channel);
                        Object result;
                        receive: {
                            // A queue already closed for receiving yields a ClosedResult with the
                            // stored cause, without claiming any cell.
                            if (channel.isClosed(true, sendersAndStatus)) {
                                Throwable closeCause = (Throwable) ChannelBuffer.closeCauseUpdater.get(channel);
                                result = new ClosedResult(closeCause);
                            } else {
                                FailedResult failed = ChannelResults.FAILED;
                                // Compares claimed receives with sends. For example, 3 receives
                                // against 5 sends leaves cells to claim, while 5 against 5 means
                                // nothing is pending and the attempt fails at once.
                                if (receivers < (sendersAndStatus & 0xfffffffffffffffL)) {
                                    Symbol waiter = ChannelSymbols.INTERRUPTED_RECEIVE;
                                    BufferSegment segment = (BufferSegment) ChannelBuffer.receiveSegmentUpdater.get(channel);
                                    // Each iteration re-checks the close status first, so a close
                                    // that happens during the scan ends it with a ClosedResult
                                    // below.
                                    while (!channel.isClosed(true, ChannelBuffer.sendersAndCloseStatusUpdater.get(channel))) {
                                        // getAndIncrement claims a unique cell index, which is
                                        // then split by the segment size. Were that size 32, index
                                        // 70 would map to segment 2, cell 6.
                                        long index = receiversUpdater.getAndIncrement(channel);
                                        long segmentSize = ChannelSymbols.SEGMENT_SIZE;
                                        long segmentId = index / segmentSize;
                                        int cellIndex = (int) (index % segmentSize);
                                        BufferSegment cellSegment;
                                        if (segment.id != segmentId) {
                                            // A cell in another segment is looked up starting from
                                            // the current one. A null lookup skips this index, and
                                            // the loop claims the next one.
                                            cellSegment = channel.findReceiveSegment(segmentId, segment);
                                            if (cellSegment == null) {
                                                continue;
                                            }
                                        } else {
                                            cellSegment = segment;
                                        }
                                        result = channel.updateCellReceive(cellSegment, cellIndex, index, waiter);
                                        // A SUSPEND answer means the cell had nothing to take. The
                                        // buffer is expanded past this index and the slot is
                                        // cleaned, and the attempt ends as failed, which stops the
                                        // drain.
                                        if (result == ChannelSymbols.SUSPEND) {
                                            Waiter suspended;
                                            if ((Object) waiter instanceof Waiter) {
                                                suspended = (Waiter) (Object) waiter;
                                            } else {
                                                suspended = null;
                                            }
                                            if (suspended != null) {
                                                suspended.invokeOnCancellation(cellSegment, cellIndex);
                                            }
                                            channel.awaitExpandBuffer(index);
                                            cellSegment.onSlotCleaned();
                                            result = failed;
                                            break receive;
                                        }
                                        // Any answer other than FAILED is the received element.
                                        // SUSPEND_NO_WAITER is rejected with an
                                        // IllegalStateException instead.
                                        if (result != ChannelSymbols.FAILED) {
                                            if (result == ChannelSymbols.SUSPEND_NO_WAITER) {
                                                throw new IllegalStateException("unexpected".toString());
                                            }
                                            // Earlier segments are cleaned before leaving with the
                                            // element.
                                            cellSegment.cleanPrev();
                                            break receive;
                                        }
                                        // A FAILED cell is skipped. Earlier segments are cleaned
                                        // only when the index is below bufferEnd, and this segment
                                        // becomes the starting point for the next lookup.
                                        if (index < channel.bufferEnd()) {
                                            cellSegment.cleanPrev();
                                        }
                                        segment = cellSegment;
                                    }
                                    // Reached only when the close check ends the scan, so the
                                    // result is a ClosedResult with the stored cause.
                                    Throwable closeCause = (Throwable) ChannelBuffer.closeCauseUpdater.get(channel);
                                    result = new ClosedResult(closeCause);
                                } else {
                                    result = failed;
                                }
                            }
                        }
                        // Mapping FailedResult to null lets the loop condition test for null. Any
                        // other result is passed to third together with the original cause.
                        if (result instanceof FailedResult) {
                            result = null;
                        }
                        if (result == null) {
                            handled = null;
                        } else {
                            ((BinaryFunction) third).invoke(result, cause);
                            // A non-null handled keeps the do-while going for the next message.
                            handled = UnitResult.INSTANCE;
                        }
                    } while (handled != null);
                    return;
                }
            case 4:
                // When first is NO_RECEIVE_RESULT, this mode returns without touching second or
                // third.
                if (first != ChannelSymbols.NO_RECEIVE_RESULT) {
                    UnaryFunction onUndeliveredElement = ((ChannelBuffer) second).onUndeliveredElement;
                    Casts.cast(third);
                    throw null;
                }
                return;
            default:
                {
                    // The callback in first is called with the element in second.
                    // callUndeliveredElement returns an error object or null, and only a non-null
                    // error reaches ExceptionHandling with the context in third.
                    UnaryFunction onUndeliveredElement = (UnaryFunction) first;
                    CoroutineContext context = (CoroutineContext) third;
                    UndeliveredElementError error = DialogUtils.callUndeliveredElement(onUndeliveredElement, second, null);
                    if (error != null) {
                        ExceptionHandling.handle(context, error);
                    }
                    return;
                }
        }
    }

    /**
     * Styles the view held in second, treating it as a MonthHeaderView in mode 2 and as a
     * MonthView otherwise. Each value comes from the TypedArray in first, with a Context color or
     * resource default used when the attribute is absent.
     */
    public final void applyAttributes(MonthView view) {
        int mode = this.mode;
        Object third = this.third;
        Object first = this.first;
        Object second = this.second;
        switch (mode) {
            case 2:
                {
                    // Mode 2 sets only label colors, sizes and paddings; day settings belong to
                    // the MonthView branch.
                    MonthHeaderView headerView = (MonthHeaderView) second;
                    TypedArray typedArray = (TypedArray) first;
                    Context context = (Context) third;
                    // Indices are positions in the TypedArray in first, so the same setting sits
                    // elsewhere in other branches. Index 22 is the week label color here but the
                    // month label color in mode 1. Editing one branch's index does not carry over.
                    headerView.setMonthLabelTextColor(typedArray.getColor(9, ContextColors.getColor(context, R.color.blueGray200)));
                    headerView.setWeekLabelTextColor(typedArray.getColor(22, ContextColors.getColor(context, R.color.red300)));
                    // Java evaluates the fallback argument before the getter runs, so every
                    // default resource is looked up even when the attribute is set.
                    headerView.setMonthLabelTextSize(typedArray.getDimensionPixelSize(10,
                            typedArray.getResources().getDimensionPixelSize(R.dimen.defaultMonthLabelTextSize)));
                    headerView.setWeekLabelTextSize(typedArray.getDimensionPixelSize(23,
                            typedArray.getResources().getDimensionPixelSize(R.dimen.defaultWeekLabelTextSize)));
                    headerView.setMonthLabelTopPadding(typedArray.getDimensionPixelSize(11,
                            typedArray.getResources().getDimensionPixelSize(R.dimen.defaultMonthLabelTopPadding)));
                    headerView.setMonthLabelBottomPadding(typedArray.getDimensionPixelSize(8,
                            typedArray.getResources().getDimensionPixelSize(R.dimen.defaultMonthLabelBottomPadding)));
                    headerView.setWeekLabelTopPadding(typedArray.getDimensionPixelSize(24,
                            typedArray.getResources().getDimensionPixelSize(R.dimen.defaultWeekLabelTopPadding)));
                    headerView.setWeekLabelBottomPadding(typedArray.getDimensionPixelSize(21,
                            typedArray.getResources().getDimensionPixelSize(R.dimen.defaultWeekLabelBottomPadding)));
                    return;
                }
            default:
                {
                    // Reached by mode 3. invoke calls this method only for modes 2 and 3, so no
                    // other mode arrives here through it.
                    MonthView monthView = (MonthView) second;
                    CalendarType[] calendarTypes = CalendarType.values();
                    TypedArray typedArray = (TypedArray) first;
                    // The stored integer is an ordinal into CalendarType.values(). An absent
                    // attribute gives 0 and so the first constant, while a value at or beyond the
                    // number of constants throws ArrayIndexOutOfBoundsException.
                    monthView.setCalendarType(calendarTypes[typedArray.getInt(3, 0)]);
                    Context context = (Context) third;
                    // Color fallbacks go through ContextColors with the Context in third.
                    // Dimension, boolean and integer fallbacks come from the TypedArray's own
                    // Resources.
                    monthView.setDayLabelTextColor(typedArray.getColor(4, ContextColors.getColor(context, R.color.gray900)));
                    monthView.setTodayLabelTextColor(typedArray.getColor(16, ContextColors.getColor(context, R.color.green400)));
                    monthView.setPickedDayLabelTextColor(typedArray.getColor(12, ContextColors.getColor(context, R.color.white)));
                    monthView.setPickedDayInRangeLabelTextColor(typedArray.getColor(11, ContextColors.getColor(context, R.color.white)));
                    monthView.setPickedDayBackgroundColor(typedArray.getColor(8, ContextColors.getColor(context, R.color.red300)));
                    monthView.setPickedDayInRangeBackgroundColor(typedArray.getColor(10, ContextColors.getColor(context, R.color.red300)));
                    monthView.setDisabledDayLabelTextColor(typedArray.getColor(7, ContextColors.getColor(context, R.color.gray400)));
                    monthView.setAdjacentMonthDayLabelTextColor(typedArray.getColor(0, ContextColors.getColor(context, R.color.gray400)));
                    // getDimensionPixelSize returns whole pixels already converted from the
                    // attribute's unit.
                    monthView.setDayLabelTextSize(typedArray.getDimensionPixelSize(5,
                            typedArray.getResources().getDimensionPixelSize(R.dimen.defaultDayLabelTextSize)));
                    monthView.setDayLabelVerticalPadding(typedArray.getDimensionPixelSize(6,
                            typedArray.getResources().getDimensionPixelSize(R.dimen.defaultDayLabelVerticalPadding)));
                    // Uses the same ordinal rule with index 9: absent gives the first
                    // BackgroundShapeType, and too large a value throws.
                    monthView.setPickedDayBackgroundShapeType(BackgroundShapeType.values()[typedArray.getInt(9, 0)]);
                    monthView.setPickedDayRoundSquareCornerRadius(typedArray.getDimensionPixelSize(13,
                            typedArray.getResources().getDimensionPixelSize(R.dimen.defaultPickedDayRoundSquareCornerRadius)));
                    monthView.setShowTwoWeeksInLandscape(typedArray.getBoolean(15,
                            typedArray.getResources().getBoolean(R.bool.defaultShowTwoWeeksInLandscape)));
                    // Each boolean overrides its bool resource only when the array holds a value
                    // at that index.
                    monthView.setShowAdjacentMonthDays(typedArray.getBoolean(14,
                            typedArray.getResources().getBoolean(R.bool.defaultShowAdjacentMonthDays)));
                    monthView.setAnimateSelection(typedArray.getBoolean(1,
                            typedArray.getResources().getBoolean(R.bool.defaultAnimateSelection)));
                    monthView.setAnimationDuration(typedArray.getInteger(2,
                            typedArray.getResources().getInteger(R.integer.defaultAnimationDuration)));
                    return;
                }
        }
    }

    /**
     * Casts the argument to the type the mode expects: Throwable for mode 0, mode 4 and unlisted
     * modes, and MonthView for modes 2 and 3. Mode 1 ignores the argument.
     */
    @Override
    public final Object invoke(Object o) {
        UnitResult unit = UnitResult.INSTANCE;
        switch (mode) {
            case 0:
                handleCause((Throwable) o);
                return unit;
            case 1:
                {
                    // Mode 1 styles the view in second and reads every value from the TypedArray
                    // in first.
                    PrimeCalendarView primeCalendarView = (PrimeCalendarView) this.second;
                    CalendarType[] calendarTypes = CalendarType.values();
                    // The calendar type, set next, takes index 3 as an ordinal into
                    // CalendarType.values(). Absent means the first constant, and a value past the
                    // last constant throws.
                    TypedArray typedArray = (TypedArray) this.first;

                    // common
                    primeCalendarView.setCalendarType(calendarTypes[typedArray.getInt(3, 0)]);
                    primeCalendarView.d = primeCalendarView.c();

                    // layoutManager
                    LinearLayoutManager layoutManager = PrimeCalendarView.a(primeCalendarView);
                    primeCalendarView.c.setLayoutManager(layoutManager);

                    // performance controls
                    primeCalendarView.setFlingOrientation(
                            FlingOrientation.values()[typedArray.getInt(
                                    18,
                                    0
                            )]
                    );
                    // Fling orientation, set just above, follows the same ordinal rule with index
                    // 18. Load factor and maximum transition length fall back to integer resources
                    // when indices 19 and 20 are absent.
                    primeCalendarView.setLoadFactor(
                            typedArray.getInteger(
                                    19,
                                    typedArray.getResources()
                                            .getInteger(R.integer.defaultLoadFactor)
                            )
                    );
                    primeCalendarView.setMaxTransitionLength(
                            typedArray.getInteger(
                                    20,
                                    typedArray.getResources()
                                            .getInteger(R.integer.defaultMaxTransitionLength)
                            )
                    );

                    // The default speed factor is stored as a string resource and parsed with
                    // Float.parseFloat. It is parsed even when index 34 is set, so a non-numeric
                    // resource throws NumberFormatException in every case.
                    String defaultTransitionSpeedFactorStr = typedArray.getResources()
                            .getString(R.string.defaultTransitionSpeedFactor);
                    // getFloat returns the parsed default only when index 34 is missing from the
                    // array.
                    primeCalendarView.setTransitionSpeedFactor(
                            typedArray.getFloat(
                                    34,
                                    Float.parseFloat(defaultTransitionSpeedFactorStr)
                            )
                    );

                    // The Context is needed only from here on, to resolve fallback colors.
                    Context context = (Context) this.third;

                    // divider
                    primeCalendarView.setDividerColor(
                            typedArray.getColor(
                                    8,
                                    ContextColors.getColor(context, R.color.gray400)
                            )
                    );
                    // Divider thickness, insets and element paddings all use
                    // getDimensionPixelSize, each with its own index and dimension resource. The
                    // results are whole pixels.
                    primeCalendarView.setDividerThickness(
                            typedArray.getDimensionPixelSize(
                                    13,
                                    typedArray.getResources().getDimensionPixelSize(R.dimen.defaultDividerThickness)
                            )
                    );
                    primeCalendarView.setDividerInsetLeft(
                            typedArray.getDimensionPixelSize(
                                    10,
                                    typedArray.getResources().getDimensionPixelSize(R.dimen.defaultDividerInsetLeft)
                            )
                    );
                    primeCalendarView.setDividerInsetRight(
                            typedArray.getDimensionPixelSize(
                                    11,
                                    typedArray.getResources().getDimensionPixelSize(R.dimen.defaultDividerInsetRight)
                            )
                    );
                    primeCalendarView.setDividerInsetTop(
                            typedArray.getDimensionPixelSize(
                                    12,
                                    typedArray.getResources().getDimensionPixelSize(R.dimen.defaultDividerInsetTop)
                            )
                    );
                    primeCalendarView.setDividerInsetBottom(
                            typedArray.getDimensionPixelSize(
                                    9,
                                    typedArray.getResources().getDimensionPixelSize(R.dimen.defaultDividerInsetBottom)
                            )
                    );

                    // paddings
                    primeCalendarView.setElementPaddingLeft(
                            typedArray.getDimensionPixelSize(
                                    15,
                                    typedArray.getResources().getDimensionPixelSize(R.dimen.defaultElementPaddingLeft)
                            )
                    );
                    primeCalendarView.setElementPaddingRight(
                            typedArray.getDimensionPixelSize(
                                    16,
                                    typedArray.getResources().getDimensionPixelSize(R.dimen.defaultElementPaddingRight)
                            )
                    );
                    primeCalendarView.setElementPaddingTop(
                            typedArray.getDimensionPixelSize(
                                    17,
                                    typedArray.getResources().getDimensionPixelSize(R.dimen.defaultElementPaddingTop)
                            )
                    );
                    primeCalendarView.setElementPaddingBottom(
                            typedArray.getDimensionPixelSize(
                                    14,
                                    typedArray.getResources().getDimensionPixelSize(R.dimen.defaultElementPaddingBottom)
                            )
                    );

                    // month label
                    primeCalendarView.setMonthLabelTextColor(
                            typedArray.getColor(
                                    22,
                                    ContextColors.getColor(context, R.color.blueGray200)
                            )
                    );
                    // The week label color is at 36 here, while the header branch of
                    // applyAttributes reads it from 22. Indices belong to their own array and
                    // never carry across branches.
                    primeCalendarView.setWeekLabelTextColor(
                            typedArray.getColor(
                                    36,
                                    ContextColors.getColor(context, R.color.red300)
                            )
                    );

                    // day
                    primeCalendarView.setDayLabelTextColor(
                            typedArray.getColor(
                                    4,
                                    ContextColors.getColor(context, R.color.gray900)
                            )
                    );
                    // The today label color falls back to green400, as in the MonthView branch of
                    // applyAttributes, but is read from index 33 here and from 16 there.
                    primeCalendarView.setTodayLabelTextColor(
                            typedArray.getColor(
                                    33,
                                    ContextColors.getColor(context, R.color.green400)
                            )
                    );
                    primeCalendarView.setPickedDayLabelTextColor(
                            typedArray.getColor(
                                    29,
                                    ContextColors.getColor(context, R.color.white)
                            )
                    );
                    primeCalendarView.setPickedDayInRangeLabelTextColor(
                            typedArray.getColor(
                                    28,
                                    ContextColors.getColor(context, R.color.white)
                            )
                    );
                    // Both picked-day backgrounds fall back to red300, as the week label color
                    // does. Changing that color resource affects all three.
                    primeCalendarView.setPickedDayBackgroundColor(
                            typedArray.getColor(
                                    25,
                                    ContextColors.getColor(context, R.color.red300)
                            )
                    );
                    primeCalendarView.setPickedDayInRangeBackgroundColor(
                            typedArray.getColor(
                                    27,
                                    ContextColors.getColor(context, R.color.red300)
                            )
                    );
                    primeCalendarView.setDisabledDayLabelTextColor(
                            typedArray.getColor(
                                    7,
                                    ContextColors.getColor(context, R.color.gray400)
                            )
                    );
                    primeCalendarView.setAdjacentMonthDayLabelTextColor(
                            typedArray.getColor(
                                    0,
                                    ContextColors.getColor(context, R.color.gray400)
                            )
                    );
                    // Label text sizes and paddings fall back to dimension resources, read in
                    // whole pixels.
                    primeCalendarView.setMonthLabelTextSize(
                            typedArray.getDimensionPixelSize(
                                    23,
                                    typedArray.getResources().getDimensionPixelSize(R.dimen.defaultMonthLabelTextSize)
                            )
                    );
                    primeCalendarView.setWeekLabelTextSize(
                            typedArray.getDimensionPixelSize(
                                    37,
                                    typedArray.getResources().getDimensionPixelSize(R.dimen.defaultWeekLabelTextSize)
                            )
                    );
                    primeCalendarView.setDayLabelTextSize(
                            typedArray.getDimensionPixelSize(
                                    5,
                                    typedArray.getResources().getDimensionPixelSize(R.dimen.defaultDayLabelTextSize)
                            )
                    );

                    primeCalendarView.setMonthLabelTopPadding(
                            typedArray.getDimensionPixelSize(
                                    24,
                                    typedArray.getResources().getDimensionPixelSize(R.dimen.defaultMonthLabelTopPadding)
                            )
                    );
                    primeCalendarView.setMonthLabelBottomPadding(
                            typedArray.getDimensionPixelSize(
                                    21,
                                    typedArray.getResources().getDimensionPixelSize(R.dimen.defaultMonthLabelBottomPadding)
                            )
                    );
                    primeCalendarView.setWeekLabelTopPadding(
                            typedArray.getDimensionPixelSize(
                                    38,
                                    typedArray.getResources().getDimensionPixelSize(R.dimen.defaultWeekLabelTopPadding)
                            )
                    );
                    primeCalendarView.setWeekLabelBottomPadding(
                            typedArray.getDimensionPixelSize(
                                    35,
                                    typedArray.getResources().getDimensionPixelSize(R.dimen.defaultWeekLabelBottomPadding)
                            )
                    );
                    primeCalendarView.setDayLabelVerticalPadding(
                            typedArray.getDimensionPixelSize(
                                    6,
                                    typedArray.getResources().getDimensionPixelSize(R.dimen.defaultDayLabelVerticalPadding)
                            )
                    );

                    // The shape type uses the ordinal rule with index 26: absent means the first
                    // BackgroundShapeType, and too large a value throws.
                    primeCalendarView.setPickedDayBackgroundShapeType(
                            BackgroundShapeType.values()[typedArray.getInt(
                                    26,
                                    0
                            )]
                    );
                    // The corner radius is read whatever shape type was chosen.
                    primeCalendarView.setPickedDayRoundSquareCornerRadius(
                            typedArray.getDimensionPixelSize(
                                    30,
                                    typedArray.getResources().getDimensionPixelSize(R.dimen.defaultPickedDayRoundSquareCornerRadius)
                            )
                    );

                    // misc
                    primeCalendarView.setShowTwoWeeksInLandscape(
                            typedArray.getBoolean(
                                    32,
                                    typedArray.getResources().getBoolean(R.bool.defaultShowTwoWeeksInLandscape)
                            )
                    );
                    // Each boolean overrides its bool resource only when the array holds a value
                    // at that index.
                    primeCalendarView.setShowAdjacentMonthDays(
                            typedArray.getBoolean(
                                    31,
                                    typedArray.getResources().getBoolean(R.bool.defaultShowAdjacentMonthDays)
                            )
                    );
                    primeCalendarView.setAnimateSelection(
                            typedArray.getBoolean(
                                    1,
                                    typedArray.getResources().getBoolean(R.bool.defaultAnimateSelection)
                            )
                    );
                    // Indices 1 and 2, for animate selection and duration, are the same as in the
                    // MonthView branch of applyAttributes.
                    primeCalendarView.setAnimationDuration(
                            typedArray.getInteger(
                                    2,
                                    typedArray.getResources().getInteger(R.integer.defaultAnimationDuration)
                            )
                    );
                    return unit;
                }
            // Modes 2 and 3 share this call, and applyAttributes then branches on mode again to
            // choose header or month view styling.
            case 2:
                applyAttributes((MonthView) o);
                return unit;
            case 3:
                applyAttributes((MonthView) o);
                return unit;
            // Mode 4 reaches the NO_RECEIVE_RESULT check in handleCause.
            case 4:
                handleCause((Throwable) o);
                return unit;
            // Any mode outside 0 to 4 uses the undelivered-element branch of handleCause.
            default:
                handleCause((Throwable) o);
                return unit;
        }
    }
}
