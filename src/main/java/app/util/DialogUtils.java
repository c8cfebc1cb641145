/*
 * Static helpers for an Android app. It builds and shows bottom-sheet dialogs: attention popups,
 * error sheets that choose between a network message and a parsed server error, and plain alerts.
 * It also starts browser and share intents, reads connectivity and saved-user preferences, builds
 * basket and ancillary request objects, and fetches a basket off the main thread. Alongside these
 * sit helpers for a compact chained hash table: createTable picks byte, short or int slot storage,
 * readEntry and writeEntry access a slot, hashOf spreads a key's hash, and findEntry walks and
 * unlinks a chain with replaceBits. Kotlin-runtime-style helpers cover Result failures, function
 * arity checks, margin trimming and duration text. Many public methods only forward to another one
 * under a second name.
 */
package app.util;

import schedulers.IoScheduler;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import actions.DismissClickAction;
import alert.AlertDialogParams;
import alert.BottomDialog;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;
import app.collections.CollectionUtils;
import app.common.DimensionUtils;
import kotlin.Function;
import kotlin.Unit;
import kotlinx.coroutines.internal.DispatchedContinuationKt;
import dialogbuilder.BottomDialogBuilder;
import functions.DisposableHolder;
import app.errors.SaveFailedException;
import kotlin.jvm.functions.Function1;
import app.handlers.DismissClickListener;
import app.lang.TypeGuards;
import logging.AnalyticsLogger;
import kotlin.jvm.internal.FunctionBase;
import kotlinx.coroutines.CompletedExceptionally;
import kotlin.coroutines.Continuation;
import app.runtime.InsiderHelper;
import observers.ResultObserver;
import mainthread.MainThreadScheduler;
import app.support.DialogButtonListener;
import app.support.DialogCallback;
import app.tasks.LogMessage;
import app.tasks.LogTag;
import app.tasks.Logs;
import app.text.Strings;

import com.jalmevel.corendonairlines.App;
import com.jalmevel.corendonairlines.R;
import com.jalmevel.corendonairlines.model.ErrorResponse;
import com.jalmevel.corendonairlines.model.ancillary.AncillaryCreateBasketWithPnrRequest;
import com.jalmevel.corendonairlines.model.basket.Attention;
import com.jalmevel.corendonairlines.model.basket.BasketDetailRequest;
import com.jalmevel.corendonairlines.model.bookingmodify.BookingProduct;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.logging.Logger;

import org.joda.time.DateTime;

import kotlin.Result;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.ClassBasedDeclarationContainer;
import kotlin.reflect.KClass;
import kotlinx.coroutines.internal.UndeliveredElementException;
import kotlin.ExceptionsKt;

public abstract class DialogUtils {

    /**
     * Only strings that URLUtil accepts as URLs are opened; anything else is ignored without
     * notice. When no installed app handles a browsable VIEW intent, startActivity throws
     * ActivityNotFoundException, which is only logged, so the caller never sees an error.
     */
    public static void openUrl(final Context context, final String url) {
        if (URLUtil.isValidUrl(url)) {
            try {
                final Intent intent = new Intent("android.intent.action.VIEW");
                intent.addCategory("android.intent.category.BROWSABLE");
                intent.setData(Uri.parse(url));
                context.startActivity(intent);
            } catch (ActivityNotFoundException exception) {
                AnalyticsLogger.logError(exception.getLocalizedMessage());
            }
        }
    }

    // Unlinks the matching entry from its bucket chain and returns its index, or -1 if absent
    public static int findEntry(final Object key, final Object value, final int hash, final Object table, final int[] nextEntries, final Object[] keys, final Object[] values) {
        // The slot comes from the low bits of the smeared hash, with the parameter named hash
        // acting as the mask. The bits above the mask are kept in each nextEntries word as a
        // prefix that rejects most non-matches before any equals call. Example: a smeared hash of
        // 0x1234 with mask 0x0F gives slot 4 and prefix 0x1230.
        final int smearedHash = hashOf(key);
        final int startIndex = smearedHash & hash;
        // Slot values are one-based entry indexes and 0 marks an empty bucket. That is why an
        // empty slot returns -1 at once and why entryIndex subtracts 1.
        final int currentIndex = readEntry(startIndex, table);
        if (currentIndex == 0)
            return -1;
        final int mask = ~hash;
        final int hashPrefix = smearedHash & mask;
        int currentIndexCopy = currentIndex;
        int prevIndexCopy = -1;

        while (true) {
            final int entryIndex = currentIndexCopy - 1;
            final int entry = nextEntries[entryIndex];
            // A match needs the stored prefix, the key and, when a values array is given, the
            // value to agree. Passing null for values matches by key alone.
            if ((entry & mask) == hashPrefix && InsiderHelper.areEqual(key, keys[entryIndex]) && (values == null || InsiderHelper.areEqual(value, (values)[entryIndex]))) {
                // For the chain head, the slot itself is pointed at the successor. Otherwise only
                // the predecessor's link bits are replaced and its prefix bits are kept, so its
                // own lookups still work.
                if (prevIndexCopy == -1) {
                    writeEntry(startIndex, entry & hash, table);
                } else {
                    nextEntries[prevIndexCopy] = replaceBits(nextEntries[prevIndexCopy], entry & hash, hash);
                }

                return entryIndex;
            }

            // The masked low bits of each word hold the one-based index of the next entry in the
            // chain; 0 ends the chain.
            int nextIndex = entry & hash;
            if (nextIndex == 0) {
                return -1;
            }

            // prevIndexCopy is a zero-based index into nextEntries, while currentIndexCopy stays
            // one-based like the slot values.
            prevIndexCopy = currentIndexCopy - 1;
            currentIndexCopy = nextIndex;
        }
    }

    /**
     * The first word, lowercased with the English locale so the result does not depend on the
     * device locale, is looked up as a string resource name. The loop then appends the middle
     * words with single spaces; its bound leaves out the last word. Example: "MR John Smith" gives
     * the resource text for "mr" followed by " John".
     */
    public static String getTrimmedLocalizedName(final Context context, String name) {
        String[] split = name.split(" ");

        String localizedName = context.getString(
                DimensionUtils
                        .getStringResourceId(context,
                                split[0].toLowerCase(Locale.ENGLISH)
                        )
        );

        for (int i = 1; i < split.length - 1; i++) {
            localizedName += " " + split[i];
        }

        return localizedName;
    }

    public static void saveOtpExpireDate(final Context editor, DateTime time) {
        try {
            // The time is moved 120 seconds forward through its own chronology. It is then stored
            // as epoch milliseconds in text form; a SaveFailedException is logged and not
            // rethrown.
            time = time.withMillis(time.getChronology().seconds().add(time.getMillis(), 120));
            util.DimensionUtils.store(editor, "otp_expire_date", String.valueOf(time.toDate().getTime()));
        } catch (SaveFailedException exception) {
            AnalyticsLogger.logError();
        }
    }

    /**
     * A plain-text ACTION_SEND wrapped in the system chooser, so the user picks the target app
     * every time; the subject extra is fixed.
     */
    public static void shareText(Context context, String text) {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Bluefin Travel");
        sendIntent.putExtra(Intent.EXTRA_TEXT, text);
        sendIntent.setType("text/plain");
        context.startActivity(Intent.createChooser(sendIntent, "Share"));
    }

    /**
     * Both showAttention and showAttentionDialog only forward to showAttentionPopup.
     */
    public static void showAttention(final Context context, final Attention attention) {
        showAttentionPopup(context, attention);
    }

    public static void showAttentionDialog(final Context context, final Attention attention) {
        showAttentionPopup(context, attention);
    }

    public static void showAttentionPopup(final Context context, final Attention attention) {
        final LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View popupView = inflater.inflate(R.layout.dynamic_popup, null);
        ImageView dialogCloseIcon = popupView.findViewById(R.id.back);
        Button dialogSubmitButton = popupView.findViewById(R.id.submit);
        TextView dialogTitleTextView = popupView.findViewById(R.id.title);
        // MainInfo is rendered as compact HTML. The close icon shows only when CloseIcon is set.
        // The button keeps its layout text unless ButtonTextInfo is non-empty.
        dialogTitleTextView.setText(Html.fromHtml(attention.MainInfo, Html.FROM_HTML_MODE_COMPACT));
        if (attention.CloseIcon)
            dialogCloseIcon.setVisibility(View.VISIBLE);
        else
            dialogCloseIcon.setVisibility(View.GONE);

        if (!attention.ButtonTextInfo.isEmpty())
            dialogSubmitButton.setText(attention.ButtonTextInfo);

        final BottomDialogBuilder builder = new BottomDialogBuilder(context);
        builder.setDialogTheme(3);
        builder.setCancelable(!attention.PrimaryButton);
        builder.setCustomView(popupView);
        builder.setDimAmount(DimensionUtils.dpToPx(context, 12));
        builder.setCancelable(true);
        BottomDialog dialog = builder.createDialog();
        // Both listeners get the same dialog and are told apart by their integer codes, 6 for the
        // close icon and 7 for the submit button.
        final DismissClickListener backListener = new DismissClickListener(dialog, 6);
        dialogCloseIcon.setOnClickListener(backListener);

        final DismissClickListener submitClickListener = new DismissClickListener(dialog, 7);
        dialogSubmitButton.setOnClickListener(submitClickListener);

    }

    public static void showBottomSheet(Context context, String title, String description, int iconId,
                                       String buttonText, DialogCallback callback) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View bottomSheet = inflater.inflate(R.layout.view_bottom_sheet, null);
        Button cancelButton = bottomSheet.findViewById(R.id.cancel);
        Button submitButton = bottomSheet.findViewById(R.id.submit);
        ImageView imageView = bottomSheet.findViewById(R.id.image);
        // Each optional part is hidden rather than left blank: the image when iconId is 0, the
        // submit button when buttonText is null or empty, and the title or subtitle when its text
        // is null or empty.
        if (iconId == 0) {
            imageView.setVisibility(View.GONE);

        } else {
            imageView.setImageResource(iconId);
        }

        cancelButton.setVisibility(View.GONE); //has done button

        if (buttonText == null || buttonText.isEmpty()) {
            submitButton.setVisibility(View.GONE);
        } else {
            submitButton.setText(buttonText);
        }

        TextView titleTextView = bottomSheet.findViewById(R.id.title);
        TextView subtitleTextView = bottomSheet.findViewById(R.id.subtitle);
        if (title == null || title.isEmpty()) {
            titleTextView.setVisibility(View.GONE);
        } else {
            titleTextView.setText(title);
        }

        if (description == null || description.isEmpty()) {
            subtitleTextView.setVisibility(View.GONE);
        } else {
            subtitleTextView.setText(description);
        }

        BottomDialogBuilder builder = new BottomDialogBuilder(context);
        builder.setDialogTheme(3);
        builder.setCustomView(bottomSheet);
        builder.setDimAmount(DimensionUtils.dpToPx(context, 12));
        // The sheet cannot be cancelled, so the user leaves it only through a button whose
        // listener reports to callback.
        builder.setCancelable(false);

        BottomDialog dialog = builder.createDialog();

        // Both buttons share the dialog and the callback, told apart by 0 for cancel and 1 for
        // submit. The cancel button is hidden above but still wired.
        DialogButtonListener cancelDialogButtonListener = new DialogButtonListener(dialog, callback, 0);
        cancelButton.setOnClickListener(cancelDialogButtonListener);

        DialogButtonListener submitDialogButtonListener = new DialogButtonListener(dialog, callback, 1);
        submitButton.setOnClickListener(submitDialogButtonListener);

    }

    public static void showErrorDialog(Context context, Throwable throwable, DialogCallback callback) {
        // Connectivity is checked first. When offline, the fixed network-error sheet with its icon
        // is shown and the throwable is never parsed.
        if (DialogUtils.isNetworkAvailable(context)) {
            ErrorResponse errorResponse = DimensionUtils.parseErrorResponse(throwable);
            String errorMessage = context.getString(R.string.Something_went_wrong_Please_try_again_);

            // The message falls back in this order: the parsed error field, then the message
            // field, then the generic text.
            if (errorResponse != null) {
                errorMessage = errorResponse.error;
                if (errorMessage == null) {
                    errorMessage = errorResponse.message;
                }
                // Needed because errorMessage is still null after the fallback when both fields
                // are null. Example: error null and message "Seat taken" shows "Seat taken"; both
                // null shows the generic text.
                if (errorResponse.error == null && errorResponse.message == null) {
                    errorMessage = context.getString(R.string.Something_went_wrong_Please_try_again_);
                }
            }

            showBottomSheet(
                    context,
                    context.getString(R.string.Error),
                    errorMessage,
                    0,
                    context.getString(R.string.Done),
                    callback
            );

        } else {
            showBottomSheet(
                    context,
                    context.getString(R.string.Network_error),
                    context.getString(R.string.Please_check_your_internet_conection),
                    R.drawable.ic_connection_error, context.getString(R.string.Done),
                    callback
            );
        }
    }

    public static void showAlert(Context context, String title, String description) {
        showDefaultPopup(context, title, description);
    }

    public static void showDefaultPopup(Context context, String title, String description) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupView = inflater.inflate(R.layout.default_popup, null);

        Button cancelButton = popupView.findViewById(R.id.cancel);
        Button submitButton = popupView.findViewById(R.id.submit);

        // Only the cancel button stays visible. It dismisses through a DismissClickListener with
        // code 5, and unlike showBottomSheet this popup is cancelable.
        submitButton.setVisibility(View.GONE);

        TextView titleTextView = popupView.findViewById(R.id.title);
        TextView subtitleTextView = popupView.findViewById(R.id.subtitle);
        if (title == null || title.isEmpty()) {
            titleTextView.setVisibility(View.GONE);
        } else {
            titleTextView.setText(title);
        }

        if (description == null || description.isEmpty()) {
            subtitleTextView.setVisibility(View.GONE);
        } else {
            subtitleTextView.setText(description);
        }

        BottomDialogBuilder builder = new BottomDialogBuilder(context);
        builder.setDialogTheme(3);
        builder.setCustomView(popupView);
        builder.setDimAmount(DimensionUtils.dpToPx(context, 12));
        builder.setCancelable(true);

        BottomDialog dialog = builder.createDialog();

        DismissClickListener cancelDialogButtonListener = new DismissClickListener(dialog, 5);
        cancelButton.setOnClickListener(cancelDialogButtonListener);

    }

    public static void showMessageDialog(Context context, String message) {
        BottomDialogBuilder builder = new BottomDialogBuilder(context);
        builder.setDialogTheme(1);
        builder.setCancelable(true);
        // The title and message are written straight into the builder's delegate. The cast throws
        // ClassCastException if the delegate is any other type than AlertDialogParams.
        AlertDialogParams params = (AlertDialogParams) builder.delegate;
        params.title = "";
        params.message = message;
        builder.createDialog();
    }

    /**
     * Multiplies by a fixed constant, rotates left 15 bits, then multiplies by a second constant.
     * Each long product is cut back to its low 32 bits, which equals a wrapping int multiply. This
     * mixes high input bits into the low bits that findEntry masks off as the slot.
     */
    public static int smearHash(final int value) {
        return (int) (Integer.rotateLeft((int) (value * -862048943L), 15) * 461845907L);
    }

    public static int hashOf(final Object value) {
        // A null key hashes as 0 before smearing, so null can be stored and found like any other
        // key.
        return smearHash(value == null ? 0 : value.hashCode());
    }

    /**
     * The table's runtime type sets the slot width. Byte and short slots are masked to read
     * unsigned, so values up to 255 or 65535 come back positive. Any other object is cast to
     * int[], and a different type throws ClassCastException.
     */
    public static int readEntry(final int index, final Object table) {
        if (table instanceof byte[]) {
            return (int) ((byte[]) table)[index] & 0xff;
        } else if (table instanceof short[]) {
            return ((short[]) table)[index] & 0xffff;
        } else {
            return ((int[]) table)[index];
        }
    }

    /**
     * The narrowing casts keep only the low 8 or 16 bits, so a value must fit the width
     * createTable chose. Example: 200 written to a byte[] is stored as -56 and read back by
     * readEntry as 200.
     */
    public static void writeEntry(final int index, final int value, final Object table) {
        if (table instanceof byte[])
            ((byte[]) table)[index] = (byte) value;
        else if (table instanceof short[])
            ((short[]) table)[index] = (short) value;
        else
            ((int[]) table)[index] = value;
    }

    /**
     * Always throws. The message names the runtime class of value, or "null", and the stack trace
     * is passed to InsiderHelper with this class's name. Because the method is declared void,
     * callers follow it with throw null so the compiler sees that the path ends.
     */
    public static void throwCastFailure(String targetType, Object value) {
        String className;
        if (value == null) {
            className = "null";
        } else {
            className = value.getClass().getName();
        }

        String message = className + " cannot be cast to " + targetType;
        ClassCastException throwable = new ClassCastException(message);
        InsiderHelper.sanitizeStackTrace(DialogUtils.class.getName(), throwable);
        throw throwable;
    }

    public static final Map toSingletonMap(LinkedHashMap map) {
        // Only the first entry in iteration order is copied into an immutable singleton map. An
        // empty map throws NoSuchElementException from next().
        Map.Entry entry = (Map.Entry) map.entrySet().iterator().next();
        Map singleton = Collections.singletonMap(entry.getKey(), entry.getValue());
        InsiderHelper.checkValueNotNull("with(entries.iterator().\u2026ingletonMap(key, value) }", singleton);
        return singleton;
    }

    /**
     * Splits the text into lines and drops the first and last line when they are blank. On every
     * other line, leading whitespace followed by "|" is removed together with the "|"; lines
     * without that prefix are kept unchanged. The kept lines are then joined by
     * CollectionUtils.joinTo. Example: "\n  |a\n  b\n" splits into "", "  |a", "  b" and "", which
     * keeps "a" and "  b".
     */
    public static String trimMargin(String receiver) {
        InsiderHelper.checkParameterNotNull("<this>", receiver);
        if (!!Strings.isBlank("|"))
            throw new IllegalArgumentException("marginPrefix must be non-blank string.".toString());
        List lines = Strings.lines(receiver);
        // The builder is pre-sized to the input length.
        int capacity = receiver.length();
        ArrayList result = new ArrayList(lines.size());
        int lastIndex = InsiderHelper.lastIndex(lines);
        int index = 0;

        for (Object item : (Iterable) lines) {
            int nextIndex = index + 1;
            String it = null;
            // The index only goes negative after an int overflow past Integer.MAX_VALUE lines;
            // throw null ends that path if throwIndexOverflow returns.
            if (index < 0) {
                InsiderHelper.throwIndexOverflow();
                throw null;
            }

            String line = (String) item;
            // the first and last lines are dropped when blank
            if (index != 0 && index != lastIndex || !Strings.isBlank(line)) {
                // Scans for the first non-whitespace character. The result is -1 for an
                // all-whitespace line, which is then kept as it is.
                int length = line.length();
                int firstNonWhitespaceIndex = 0;

                while (true) {
                    if (firstNonWhitespaceIndex >= length) {
                        firstNonWhitespaceIndex = -1;
                        break;
                    }

                    if (!InsiderHelper.isWhitespace(line.charAt(firstNonWhitespaceIndex))) {
                        break;
                    }

                    ++firstNonWhitespaceIndex;
                }

                if (firstNonWhitespaceIndex != -1 && Strings.startsWith(firstNonWhitespaceIndex, line, "|", false)) {
                    it = line.substring(firstNonWhitespaceIndex + 1);
                    InsiderHelper.checkValueNotNull("this as java.lang.String).substring(startIndex)", it);
                }

                if (it == null) {
                    it = line;
                }
            }

            if (it != null) {
                result.add(it);
            }
            index = nextIndex;
        }

        StringBuilder sb = new StringBuilder(capacity);
        CollectionUtils.joinTo(result, sb);
        String joined = sb.toString();
        InsiderHelper.checkValueNotNull("mapIndexedNotNull { inde\u2026\"\\n\")\n        .toString()", joined);

        return joined;
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // The cast to T is erased, so it checks nothing and lets a checked exception leave methods
        // that do not declare it. The RuntimeException return type lets callers write throw
        // sneakyThrow(...) so the compiler treats the path as ending.
        throw (T) throwable;
    }

    public static final void throwOnFailure(Object result) {
        // A Result.Failure result has its exception rethrown unchecked; any other result returns normally.
        if (result instanceof Result.Failure)
            throw sneakyThrow(((Result.Failure) result).exception);
    }

    public static void loadBasket(String sessionKey, boolean addToAlternative) {
        // The request runs on the IO scheduler and results are observed on the main-thread
        // scheduler. ResultObserver is given two DismissClickAction instances, with codes 16 and
        // 17, and the shared DisposableHolder.INSTANCE.
        App.getInstance().getRepository()
                // The basket is read by its key; the request has no field for the flag.
                .getBasket(createBasketDetailRequest(sessionKey, App.getInstance().language))
                .observeOn(MainThreadScheduler.getScheduler())
                .subscribeOn(IoScheduler.SCHEDULER)
                .subscribe(new ResultObserver(new DismissClickAction(16), new DismissClickAction(17), DisposableHolder.INSTANCE));
    }

    public static void loadBasketWithFlags(String sessionKey, boolean hasSeatMap) {
        // Same pipeline as loadBasket, but the observer's actions carry codes 14 and 15.
        App.getInstance().getRepository()
                // The basket is read by its key; the request has no field for the seat map flag.
                .getBasket(createBasketDetailRequest(sessionKey, App.getInstance().language))
                .observeOn(MainThreadScheduler.getScheduler())
                .subscribeOn(IoScheduler.SCHEDULER)
                .subscribe(new ResultObserver(new DismissClickAction(14), new DismissClickAction(15), DisposableHolder.INSTANCE));
    }

    public static final void logFormatted(LogMessage message, LogTag level, String logTag) {
        Logger logger = Logs.logger;
        String levelName = level.name;
        // The tag is left-justified to 22 characters so messages line up; longer tags are kept
        // whole. Example: level "INFO" and tag "Net" log "INFO Net", then 19 spaces, then ": " and
        // the text, at FINE level.
        String paddedTag = String.format("%-22s", Arrays.copyOf(new Object[]{logTag}, 1));
        InsiderHelper.checkValueNotNull("format(format, *args)", paddedTag);
        logger.fine(levelName + " " + paddedTag + ": " + message.text);
    }

    public static void appendValue(StringBuilder builder, Object element, Function1 transform) throws IOException {
        // A transform takes priority, and its result must be a CharSequence or the cast throws.
        // Without one, a Character is appended as a char and other non-CharSequence values go
        // through String.valueOf. CharSequence values and null use append(CharSequence), which
        // appends "null" for null.
        if (transform != null) {
            builder.append((CharSequence) transform.invoke(element));
        } else if (element != null && !(element instanceof CharSequence)) {
            if (element instanceof Character) {
                builder.append(((Character) element).charValue());
            } else {
                builder.append(String.valueOf(element));
            }
        } else {
            builder.append((CharSequence) element);
        }

    }

    public static void checkReturnNotNull(Object extra) {
        if (extra == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
    }

    /**
     * Turns an expected element count into a capacity for a 0.75 load factor. Negative input is
     * returned unchanged, counts below 3 get 1 added, counts below 2^30 are divided by 0.75 with 1
     * added, and larger ones give Integer.MAX_VALUE. Example: 12 gives 12 / 0.75 + 1 = 17, and 2
     * gives 3.
     */
    public static int growCapacity(int expectedSize) {
        if (expectedSize < 0) {
            return expectedSize;
        } else {
            if (expectedSize < 3) {
                expectedSize = expectedSize + 1;
            } else if (expectedSize < 1073741824) {
                expectedSize = (int) (expectedSize / 0.75F + 1.0F);
            } else {
                expectedSize = Integer.MAX_VALUE;
            }

            return expectedSize;
        }
    }

    public static int getVisibilityCode(View view) {
        byte codeIfGone;
        // A VISIBLE view (0) with alpha 0 counts as 4, the same as INVISIBLE. Otherwise VISIBLE
        // gives 2, INVISIBLE (4) gives 4 and GONE (8) gives 3, and any other value throws.
        if (view.getAlpha() == 0.0F && view.getVisibility() == 0) {
            codeIfGone = 4;
        } else {
            switch(view.getVisibility()) {
                case 0:
                    codeIfGone = 2;
                    break;
                case 4:
                    codeIfGone = 4;
                    break;
                case 8:
                    codeIfGone = 3;
                    break;
                default:
                    throw new IllegalArgumentException("Unknown visibility " + view.getVisibility());
            }
        }

        return codeIfGone;
    }

    public static int replaceBits(final int value, final int bits, final int mask) {
        // Takes the bits of bits where mask is 1 and the bits of value elsewhere. Example: value
        // 0xF5, bits 0x03 and mask 0x0F give 0xF0 | 0x03 = 0xF3.
        return value & ~mask | bits & mask;
    }

    public static final Result.Failure wrapException(Throwable exception) {
        // Null is rejected before wrapping, so every Result.Failure built here carries an
        // exception for throwOnFailure to rethrow.
        InsiderHelper.checkParameterNotNull("exception", exception);
        return new Result.Failure(exception);
    }

    /** The payment screen's name for createBasketDetailRequest. */
    public static BasketDetailRequest buildBasketRequest(String basketKey, String languageCode) {
        return createBasketDetailRequest(basketKey, languageCode);
    }

    /** The passengers screen's name for createBasketDetailRequest. */
    public static BasketDetailRequest createBasketRequest(String basketKey, String languageCode) {
        return createBasketDetailRequest(basketKey, languageCode);
    }

    public static BasketDetailRequest createBasketDetailRequest(String basketKey, String langugeCode) {
        // Only the key and the language vary. The section is fixed at 7 and commission calculation
        // is always off.
        BasketDetailRequest request = new BasketDetailRequest();
        request.basketKey = basketKey;
        request.section = 7;
        request.langugeCode = langugeCode;
        request.calculateCommission = false;
        return request;
    }

    public static void checkFunctionType(int arity, Object function) {
        // null passes; the arity comes from FunctionBase when implemented, else from which
        // function interface the object has; any object that is not a Function fails.
        if (function != null && (!(function instanceof Function) || (function instanceof FunctionBase ? ((FunctionBase) function).getArity() : (function instanceof Function0 ? 0 : (function instanceof Function1 ? 1 : (function instanceof Function2 ? 2 : (function instanceof Function3 ? 3 : -1))))) != arity)) {
            // Example: a Function1 lambda checked with arity 2 fails with "... cannot be cast to
            // kotlin.jvm.functions.Function2".
            throwCastFailure("kotlin.jvm.functions.Function" + arity, function);
            throw null;
        }
    }

    public static AncillaryCreateBasketWithPnrRequest createBasketWithPnrRequest(String reservationNumber, String lastName) {
        return createAncillaryRequest(reservationNumber, lastName);
    }

    public static AncillaryCreateBasketWithPnrRequest createAncillaryRequest(String reservationNumber, String lastName) {
        // The currency code and language are read from the App singleton at call time, so the
        // request follows the app's current settings. app.currency must be non-null or this throws
        // NullPointerException.
        App app = App.getInstance();

        AncillaryCreateBasketWithPnrRequest request = new AncillaryCreateBasketWithPnrRequest();
        request.ReferenceNumber = reservationNumber;
        request.Surname = lastName;
        request.CurrencyCode = app.currency.code;
        request.LanguageCode = app.language;

        return request;
    }

    public static Object createTable(int size) {
        boolean isValidSize;
        // The size must be a power of two from 2 to 2^30; highestOneBit equals the size only for
        // powers of two. Storage is the narrowest slot type: byte up to 256 slots, short up to
        // 65536, otherwise int. Example: 512 gives short[512] and 6 throws.
        if (size < 2 || size > 1073741824 || Integer.highestOneBit(size) != size) {
            isValidSize = false;
        } else {
            isValidSize = true;
        }

        if (!isValidSize)
            throw new IllegalArgumentException(("must be power of 2 between 2^1 and 2^30: " + size));
        else if (size <= 256) {
            return new byte[size];
        } else {
            return size <= 65536 ? new short[size] : new int[size];
        }
    }

    public static final UndeliveredElementException deliverUndelivered(Function1 onUndelivered, Object element, UndeliveredElementException undeliveredException) {
        try {
            // Nothing is thrown from here: the possibly new exception is returned. Null comes back
            // only when none was passed in and the handler succeeded.
            onUndelivered.invoke(element);
        } catch (Throwable throwable) {
            // A handler failure is added as suppressed to the existing exception; when there
            // is none, or its cause is this same throwable, a new UndeliveredElementException wraps it.
            if (undeliveredException != null && undeliveredException.getCause() != throwable) {
                ExceptionsKt.addSuppressed(undeliveredException, throwable);
            } else {
                undeliveredException = new UndeliveredElementException("Exception in undelivered element handler for " + element, throwable);
            }
        }

        return undeliveredException;
    }

    public static void checkElementsNotNull(int count, Object[] array) {
        int index = 0;

        // Only the first count elements are checked. A count above the array length throws
        // ArrayIndexOutOfBoundsException unless a null is found first.
        while (index < count) {
            if (array[index] == null) {
                throw new NullPointerException("at index " + index);
            }
            ++index;
        }

    }

    public static String getCurrencySymbol(String code) {
        String symbol = "€";
        // Matching is case-sensitive, and unknown codes keep the euro default. A null code throws
        // NullPointerException, as any switch on a null String does.
        switch (code) {
            case "EUR":
                symbol = "€";
                break;
            case "USD":
                symbol = "$";
                break;
            case "GBP":
                symbol = "£";
                break;
            case "TRY":
                symbol = "₺";
                break;
        }
        return symbol;
    }

    public static void checkNonNegative(String name, int value) {
        if (value < 0) {
            throw new IllegalArgumentException(name + " cannot be negative but was: " + value);
        }
    }

    public static final Class toJavaClass(KClass kClass) {
        InsiderHelper.checkParameterNotNull("<this>", kClass);
        // The cast throws ClassCastException if kClass is not a ClassBasedDeclarationContainer.
        // Primitive classes are swapped for their wrapper types, for example int for Integer and
        // void for Void; other classes are returned unchanged.
        Class javaClass = ((ClassBasedDeclarationContainer) kClass).getJClass();
        if (javaClass.isPrimitive()) {
            String name = javaClass.getName();
            // Each case value is the String hash of the name that the case then confirms with
            // equals, so a hash collision cannot pick the wrong wrapper.
            switch(name.hashCode()) {
                case -1325958191:
                    if (name.equals("double")) {
                        javaClass = Double.class;
                    }
                    break;
                case 104431:
                    if (name.equals("int")) {
                        javaClass = Integer.class;
                    }
                    break;
                case 3039496:
                    if (name.equals("byte")) {
                        javaClass = Byte.class;
                    }
                    break;
                case 3052374:
                    if (name.equals("char")) {
                        javaClass = Character.class;
                    }
                    break;
                case 3327652:
                    if (name.equals("long")) {
                        javaClass = Long.class;
                    }
                    break;
                case 3625364:
                    if (name.equals("void")) {
                        javaClass = Void.class;
                    }
                    break;
                case 64711720:
                    if (name.equals("boolean")) {
                        javaClass = Boolean.class;
                    }
                    break;
                case 97526364:
                    if (name.equals("float")) {
                        javaClass = Float.class;
                    }
                    break;
                case 109413500:
                    if (name.equals("short")) {
                        javaClass = Short.class;
                    }
            }
        }

        return javaClass;
    }

    public static final String formatDuration(long nanos) {
        String value;
        // Rounds half away from zero into the unit that keeps the number below 1000. The 999500
        // thresholds move values that would round up to 1000 into the next unit, so 999,600 ns
        // prints "1 ms" rather than "1000 µs".
        if (nanos <= -999500000L) {
            value = (nanos - 500000000) / 1000000000L + " s ";
        } else if (nanos <= -999500L) {
            value = (nanos - 500000L) / 1000000L + " ms";
        } else if (nanos <= 0L) {
            value = (nanos - 500L) / 1000L + " \u00b5s";
        } else if (nanos < 999500L) {
            value = (nanos + 500L) / 1000L + " \u00b5s";
        } else if (nanos < 999500000L) {
            value = (nanos + 500000L) / 1000000L + " ms";
        } else {
            // Seconds carry a trailing space so every unit is two characters wide and the
            // right-aligned 6-column result lines up. Example: 1,234,567 ns gives (1234567 +
            // 500000) / 1000000 = 1, shown as "  1 ms".
            value = (nanos + 500000000L) / 1000000000L + " s ";
        }

        String formatted = String.format("%6s", Arrays.copyOf(new Object[]{value}, 1));
        InsiderHelper.checkValueNotNull("format(format, *args)", formatted);
        return formatted;
    }

    public static String formatAmount(String code, float amount) {
        // The code is joined without a space, and %.2f uses the default locale, so the decimal
        // separator may be a comma. Example: "€" and 12.5 give "€12.50" in an English locale.
        return code + String.format("%.2f", new Object[]{amount});
    }

    public static void requireSingleElement(List list) {
        // Returns normally only for an empty list. Otherwise the first element goes to
        // TypeGuards.rejectElement, and if that returns, throw null raises NullPointerException.
        Iterator iterator = list.iterator();
        if (iterator.hasNext()) {
            TypeGuards.rejectElement(iterator.next());
            throw null;
        }
    }

    public static final void requireFrame(Continuation continuation) {
        InsiderHelper.checkParameterNotNull("frame", continuation);
    }

    public static final Object unwrapFailure(Object state) {
        // Turns a failed coroutine state into a Result.Failure so the failure can be rethrown by
        // throwOnFailure.
        if (state instanceof CompletedExceptionally) {
            // CompletedExceptionally states become the same wrapper wrapException builds; all other states
            // pass through.
            return wrapException(((CompletedExceptionally) state).cause);
        }

        return state;

    }

    public static HashMap findInfantNameMap(String travelerName, ArrayList<BookingProduct> productList) {
        HashMap passengerInfantMap = null;
        String parentInfantSurname;
        parentInfantSurname = "";
        // The parent's name is travelerName without its last word, trimmed. Example: "A B C" gives
        // "A B".
        String[] parts = travelerName.split(" ");
        String infantName = "";
        for (int i = 0; i < parts.length - 1; i++) {
            parentInfantSurname += " " + parts[i];
        }
        parentInfantSurname = parentInfantSurname.trim();

        for (BookingProduct bookingProduct : productList) {
            //Infant Check
            if (bookingProduct.TravellerType == 3 && bookingProduct.ParentPassengerInformation.equals(parentInfantSurname)) {
                String[] splitInfantName = bookingProduct.PassengerInformation.split(" ");

                for (int i = 1; i < splitInfantName.length - 1; i++) {
                    infantName += " " + splitInfantName[i];
                }
                infantName = infantName.trim();

                passengerInfantMap = new HashMap();
                passengerInfantMap.put(bookingProduct.BookingProductId, infantName);

                return passengerInfantMap;
            }
        }

        return passengerInfantMap;
    }

    public static void subscribeWithErrorHandling(Function2 block, Continuation onSuccess, Continuation onError) {
        try {
            // The coroutine is built from block, with onSuccess passed as block's receiver
            // argument and onError as the completion that gets block's result. It is intercepted
            // and then started with Unit through a cancellable resume.
            DispatchedContinuationKt.resumeCancellableWith(
                    IntrinsicsKt.intercepted(
                            IntrinsicsKt.createCoroutineUnintercepted(
                                    block, onSuccess,
                                    onError
                            )
                    ),
                    Unit.INSTANCE,
                    null
            );
        } catch (final Throwable exception) {
            // If starting fails, the completion is resumed with a Result.Failure first and the
            // same exception is then rethrown, so both the continuation and the caller see it.
            onError.resumeWith(
                    wrapException(exception)
            );
            throw exception;
        }
    }

    public static boolean hasSession() {
        // A session means only that the App singleton holds a non-null user.
        return App.getInstance().user != null;
    }

    /** Same as hasSession(); the name some callers use. */
    public static boolean isLoggedIn() {
        return hasSession();
    }

    public static boolean isSavedUser(Context context, String email) {
        String savedEmail = DimensionUtils.getPreference(context, "email", "");
        // A null email means the saved "email" preference is checked instead.
        if (email == null)
            email = savedEmail;

        // The "users" preference is split on the literal "$$" (escaped because $ is special in a
        // regex) and the email must equal one part exactly.
        return Arrays.asList(util.DimensionUtils.getPreference(context, "users", "").split("\\$\\$")).contains(email);
    }

    public static boolean isOnline(Context context) {
        return isNetworkAvailable(context);
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Returns false when the connectivity service is missing, there is no active network, or
        // the network is not connected.
        NetworkInfo activeNetworkInfo = connectivityManager != null ? connectivityManager.getActiveNetworkInfo() : null;
        if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
            return true;
        }
        return false;
    }

    /**
     * Subclasses must supply this factory, which takes the context, looper, settings, options and
     * both callbacks. It is the only instance member here; every other member is static.
     */
    public abstract Api.Client createClient(Context paramContext, Looper paramLooper, ClientSettings clientSettings, Api.ApiOptions clientOptions, GoogleApiClient.ConnectionCallbacks connectionCallbacks, GoogleApiClient.OnConnectionFailedListener connectionFailedListener);

    /** Same as setPassengerTitle; the name some callers use. */
    public static void setTravellerName(Context context, TextView titleView, String passengerType, String fullname) {
        setPassengerTitle(context, titleView, passengerType, fullname);
    }

    /**
     * setPersonName, setTitledName and bindTravellerName only forward to setPassengerTitle.
     */
    public static void setPersonName(Context context, TextView titleView, String passengerType, String fullname) {
        setPassengerTitle(context, titleView, passengerType, fullname);
    }

    public static void setTitledName(Context context, TextView titleView, String passengerType, String fullname) {
        setPassengerTitle(context, titleView, passengerType, fullname);
    }

    public static void bindTravellerName(Context context, TextView titleView, String passengerType, String fullname) {
        setPassengerTitle(context, titleView, passengerType, fullname);
    }

    public static void setPassengerTitle(Context context, TextView titleView, String passengerType, String fullname) {
        // Case-insensitive. Any type other than mr, mrs or chd, including typos, falls through to
        // the infant format, and a null passengerType throws NullPointerException.
        if (passengerType.equalsIgnoreCase("mr")) {
            titleView.setText(String.format(context.getString(R.string.Mr_fullname), fullname));

        } else if (passengerType.equalsIgnoreCase("mrs")) {
            titleView.setText(String.format(context.getString(R.string.Mrs_fullname), fullname));

        } else if (passengerType.equalsIgnoreCase("chd")) {
            titleView.setText(String.format(context.getString(R.string.Chd_fullname), fullname));

        } else {
            titleView.setText(String.format(context.getString(R.string.Inf_fullname), fullname));
        }
    }

    /** Same as getFlightLabel; the name some callers use. */
    public static String flightTitle(Context context, int index, boolean isReturn) {
        return getFlightLabel(context, index, isReturn);
    }

    /** Same as getFlightLabel; the name some callers use. */
    public static String getFlightTitle(Context context, int index, boolean isReturn) {
        return getFlightLabel(context, index, isReturn);
    }

    /**
     * Forwards to getFlightLabel like the two methods above.
     */
    public static String flightHeaderTitle(Context context, int index, boolean isReturn) {
        return getFlightLabel(context, index, isReturn);
    }

    public static String getFlightLabel(Context context, int index, boolean isReturn) {
        // Return trips get numbered labels: index 0 gives Flight_1 and any other index Flight_2.
        // Otherwise index 0 gives the outbound label and any other the inbound one.
        if (isReturn) {
            return context.getString(index == 0 ? R.string.Flight_1 : R.string.Flight_2);
        }
        return context.getString(index == 0 ? R.string.Outbound_flight : R.string.Inbound_flight);
    }

    /**
     * Remembers the contact e-mail of a payment for the next booking's contact form when asked to
     * (the payment screen's "remember my contact" box); a failed write is only logged.
     */
    public static void saveContactEmail(String email, boolean remember) {
        saveContactValue("contact_email", email, remember);
    }

    /** Same as saveContactEmail, for the phone number (digits only). */
    public static void saveContactPhone(String phone, boolean remember) {
        saveContactValue("contact_phone", phone, remember);
    }

    private static void saveContactValue(String key, String value, boolean remember) {
        // Nothing is written unless remember is set and value is non-null. A failed write logs
        // only the key, never the value.
        if (!remember || value == null) {
            return;
        }
        try {
            util.DimensionUtils.store(App.getInstance(), key, value);
        } catch (SaveFailedException e) {
            android.util.Log.w("DialogUtils", "contact not saved: " + key);
        }
    }

    /**
     * Remembers that the owner of this phone number (digits only, no "+") agreed to be contacted
     * on it; kept in the app's preferences under "PHONE_AGREEMENT_" and the number.
     */
    public static void setPhoneAgreement(String phoneNumber, boolean agreed) {
        // Each number has its own key, so agreements for different numbers never overwrite each
        // other. apply() writes to disk in the background without reporting failures.
        App.getInstance().getSharedPreferences("CorendonAirlines", Context.MODE_PRIVATE).edit()
                .putBoolean("PHONE_AGREEMENT_" + phoneNumber, agreed).apply();
    }

    /** Callers name these dialogs showMessage and showError, and the price format formatPrice. */
    public static void showMessage(Context context, String message) {
        showMessageDialog(context, message);
    }

    public static void showMessage(Context context, String title, String description) {
        showDefaultPopup(context, title, description);
    }

    public static void showError(Context context, Throwable throwable, DialogCallback callback) {
        showErrorDialog(context, throwable, callback);
    }

    public static String formatPrice(String currencySymbol, float amount) {
        // The call is fully qualified to reach utils.DialogUtils in another package; this class's
        // own formatPrice would otherwise call itself.
        return utils.DialogUtils.formatPrice(currencySymbol, amount);
    }
}
