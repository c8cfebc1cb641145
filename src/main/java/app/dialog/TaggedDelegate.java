/*
 * Packs many unrelated adapters into one class: the final kind tag picks a role, and delegate
 * holds that role's object, which each method casts to the type it expects. Roles include a
 * consent-status map that round-trips through a compact string (fromString and toString, kind 23)
 * and a dialog builder whose setters fill AlertDialogParams before createDialog shows it (kind
 * 19). Others are a protobuf field writer over a CodedOutputStream (kind 8), menu and navigation
 * callbacks, and data loader factories. Calling a method from another role fails with
 * ClassCastException, or with NullPointerException once a null delegate is dereferenced.
 */
package app.dialog;

import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.Signature;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.core.content.ContextCompat;
import androidx.core.provider.FontRequest;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;
import com.google.crypto.tink.shaded.protobuf.AbstractMessageLite;
import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.CodedOutputStream;
import android.content.BroadcastReceiver;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomnavigation.BottomNavigationView.OnNavigationItemSelectedListener;
import com.jalmevel.corendonairlines.R;
import com.jalmevel.corendonairlines.ui.activities.MainActivity;
import com.jalmevel.corendonairlines.ui.fragments.BookingSearchFragment;
import com.jalmevel.corendonairlines.ui.fragments.CheckInSearchFragment;
import com.jalmevel.corendonairlines.ui.fragments.LoginOrDashboardFragment;

import graphics.ViewClickListener;

import fragment.FragmentHost;
import fragment.FragmentManager;
import fragment.MenuProviderEntry;
import fragment.PendingLaunch;

import loader.AssetLoader;
import loader.ByteConverter;
import loader.DataLoader;
import loader.FetcherFactory;
import loader.LoaderFactory;
import loader.MultiLoaderFactory;
import loader.UriFetcherLoader;

import menu.CascadingPopup;
import menu.IndexMapper;
import menu.MenuInfo;
import menu.TaggedRunnable;

import widget.ItemClickListener;
import widget.MenuHoverListener;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.Iterator;
import java.util.Objects;

import viewcompat.ContentInfoBuilder;
import viewcompat.ContentInfoBuilderApi31;

import accessibility.ViewCommand;

import navigation.NavBar;

import measurement.AppLogger;
import measurement.AppMeasurementApp;
import measurement.ConsentStatus;
import measurement.ConsentType;
import measurement.EventLogListener;
import measurement.MeasurementHelper;

import client.ConnectionListener;
import client.FailureCallback;
import client.FailureListener;
import client.ResponseHandler;

import carousel.PagerController;

import alert.AlertDialogParams;
import alert.BottomDialog;
import alert.DialogButton;
import api.ConnectionCallbacks;
import bottomsheet.BottomSheetDialog;
import bottomsheet.InsetsCallback;
import cache.LoaderCache;
import content.DividerDefaults;
import androidx.core.content.res.FontResourcesParserCompat.FontFileResourceEntry;
import format.PeriodFormatter;
import app.base.MainMenuHandler;
import logging.AnalyticsLogger;
import logging.LogTree;
import pool.PoolApi28;
import pool.PoolCompat;
import profile.Diagnostics;
import profile.ResultListener;
import result.BottomSheetShowListener;
import result.PaymentClickListener;
import signing.SignatureReader;
import stream.StreamLoader;
import toolbar.MenuClickBridge;
import util.Ordinals;

public final class TaggedDelegate
        implements MenuHoverListener, IndexMapper, ViewClickListener, PaymentClickListener, ResultListener, ViewCommand, ByteConverter, LoaderFactory, FetcherFactory, FailureListener, ConnectionListener, EventLogListener, OnApplyWindowInsetsListener {
    /**
     * Fixed at construction. The switches in notifyMenuChanged, onMenuItemSelected, createDecoder
     * and toString branch on it, while most other methods ignore it and rely only on delegate's
     * runtime type.
     */
    public final int kind;
    /**
     * Role object for this instance, for example an EnumMap of consent statuses for kind 23,
     * AlertDialogParams for 19 or a CodedOutputStream for 8. It is null for kind 20 and after the
     * SwipeDismissBehavior constructor.
     */
    public Object delegate;

    /**
     * Decodes a string of '1' followed by one status character per ConsentType in declaration
     * order, the inverse of toString. With three types, "1xyz" gives the first type the status
     * whose code equals 'x', the second 'y' and the third 'z'.
     */
    public static TaggedDelegate fromString(String str) {
        EnumMap enumMap = new EnumMap(ConsentType.class);
        // Input that is too short or lacks the leading '1' is not an error: the result holds an
        // empty map, so every type later reads back as UNSET in toString.
        if (str.length() < ConsentType.values().length || str.charAt(0) != '1') {
            return new TaggedDelegate(23);
        }
        ConsentType[] values = ConsentType.values();
        int length = values.length;
        int typeIndex = 0;
        int charIndex = 1;
        // charIndex runs one ahead of typeIndex to skip the leading '1', so type i reads the
        // character at index i + 1.
        while (typeIndex < length) {
            ConsentType consentType = values[typeIndex];
            int nextCharIndex = charIndex + 1;
            char charAt = str.charAt(charIndex);
            int statusIndex = 0;
            ConsentStatus consentStatus;
            while (true) {
                // Linear search over the statuses; a character matching no code falls off the end
                // and becomes UNSET instead of throwing.
                if (statusIndex >= ConsentStatus.values().length) {
                    consentStatus = ConsentStatus.UNSET;
                    break;
                }
                consentStatus = ConsentStatus.values()[statusIndex];
                if (consentStatus.code == charAt) {
                    break;
                }
                statusIndex++;
            }
            enumMap.put(consentType, consentStatus);
            typeIndex++;
            charIndex = nextCharIndex;
        }
        // The EnumMap constructor copies these entries, so this local map is not shared with the
        // result.
        return new TaggedDelegate(enumMap);
    }

    /**
     * Builder setter for kind 19: it only records the value in the shared AlertDialogParams, and
     * nothing takes effect until createDialog hands those params to the dialog.
     */
    public final void setDialogTheme(int style) {
        ((AlertDialogParams) this.delegate).dialogStyle = style;
    }

    /**
     * A supplied view wins over a layout resource: contentLayoutId is reset to -1, the same unset
     * value the Context constructor starts with.
     */
    public final void setCustomView(View contentView) {
        AlertDialogParams params = (AlertDialogParams) this.delegate;
        params.contentView = contentView;
        params.contentLayoutId = -1;
    }

    /**
     * Builds and shows the dialog in one call. The Context constructor sets themeResId to
     * CFDialog, so the zero branch runs only if something cleared it; then CFDialog is used and
     * the dialog records -1 rather than 0. The params object itself is assigned, so later setter
     * calls on this builder change the object the shown dialog holds.
     */
    public final BottomDialog createDialog() {
        BottomDialog bsDialog;
        AlertDialogParams params = (AlertDialogParams) this.delegate;
        if (params.themeResId == 0) {
            bsDialog = new BottomDialog(((AlertDialogParams) this.delegate).context, R.style.CFDialog);
            bsDialog.themeResId = -1;
        } else {
            bsDialog = new BottomDialog(((AlertDialogParams) this.delegate).context, params.themeResId);
            bsDialog.themeResId = ((AlertDialogParams) this.delegate).themeResId;
        }
        Objects.requireNonNull((AlertDialogParams) this.delegate);
        // Clears any dismiss listener on the dialog before it is shown.
        bsDialog.setOnDismissListener(null);
        bsDialog.params = (AlertDialogParams) this.delegate;
        // params is assigned before show(), so it is in place when showing begins.
        bsDialog.show();
        return bsDialog;
    }

    /**
     * This and the write methods below forward one field to the CodedOutputStream of a kind-8
     * instance. Where a signature takes the value first, the arguments are swapped into the
     * library's (fieldNumber, value) order.
     */
    public final void writeBool(int fieldNumber, boolean value) throws IOException {
        ((CodedOutputStream) this.delegate).writeBool(fieldNumber, value);
    }

    public final void writeBytes(int fieldNumber, ByteString bytes) throws IOException {
        ((CodedOutputStream) this.delegate).writeBytes(fieldNumber, bytes);
    }

    /**
     * Doubles go on the wire as raw IEEE-754 bits in a fixed64 field. getClass() acts only as a
     * null check, throwing NullPointerException before any conversion.
     */
    public final void writeDouble(int fieldNumber, double value) throws IOException {
        CodedOutputStream writer = (CodedOutputStream) this.delegate;
        writer.getClass();
        writer.writeFixed64(fieldNumber, Double.doubleToRawLongBits(value));
    }

    public final void writeInt32(int fieldNumber, int value) throws IOException {
        ((CodedOutputStream) this.delegate).writeInt32(fieldNumber, value);
    }

    public final void writeFixed32(int fieldNumber, int value) throws IOException {
        ((CodedOutputStream) this.delegate).writeFixed32(fieldNumber, value);
    }

    /**
     * The value comes first in this signature, but the library call takes the field number first.
     */
    public final void writeUInt64(long value, int fieldNumber) throws IOException {
        ((CodedOutputStream) this.delegate).writeUInt64(fieldNumber, value);
    }

    /**
     * Same as writeDouble at 32 bits: the raw float bits are written as fixed32 after the same
     * null check.
     */
    public final void writeFloat(int fieldNumber, float value) throws IOException {
        CodedOutputStream writer = (CodedOutputStream) this.delegate;
        writer.getClass();
        writer.writeFixed32(fieldNumber, Float.floatToRawIntBits(value));
    }

    /**
     * No length prefix is written: the message's fields stream directly between the two tags, so a
     * reader finds the end by the end-group tag. obj must be an AbstractMessageLite.
     */
    public final void writeGroup(int fieldNumber, Object schema, Object obj) throws IOException {
        CodedOutputStream writer = (CodedOutputStream) this.delegate;
        AbstractMessageLite message = (AbstractMessageLite) obj;
        // A group is framed by a start-group tag (3) and an end-group tag (4).
        writer.writeTag(fieldNumber, 3);
        message.writeTo(writer);
        writer.writeTag(fieldNumber, 4);
    }

    /**
     * Enums use the int32 encoding, so a negative value is sign-extended into a ten-byte varint.
     */
    public final void writeEnum(int fieldNumber, int value) throws IOException {
        ((CodedOutputStream) this.delegate).writeInt32(fieldNumber, value);
    }

    public final void writeFixed64(long value, int fieldNumber) throws IOException {
        ((CodedOutputStream) this.delegate).writeFixed64(fieldNumber, value);
    }

    /**
     * writeMessage emits the tag, the message's byte length and then its bytes, unlike the start
     * and end tags of writeGroup.
     */
    public final void writeMessageField(int fieldNumber, Object schema, Object obj) throws IOException {
        ((CodedOutputStream) this.delegate).writeMessage(fieldNumber, (AbstractMessageLite) obj);
    }

    /**
     * Signed fixed32 shares the unsigned wire form: four little-endian bytes holding the
     * two's-complement bits.
     */
    public final void writeSFixed32(int fieldNumber, int value) throws IOException {
        ((CodedOutputStream) this.delegate).writeFixed32(fieldNumber, value);
    }

    /**
     * Same as writeSFixed32 with eight bytes; the value-first arguments are swapped for the
     * library call.
     */
    public final void writeSFixed64(long value, int fieldNumber) throws IOException {
        ((CodedOutputStream) this.delegate).writeFixed64(fieldNumber, value);
    }

    /**
     * value >> 31 is all ones for negatives and zero otherwise, so small magnitudes map to small
     * unsigned values: 1 gives 0 ^ 2 = 2, -1 gives -1 ^ -2 = 1, and -2 gives -1 ^ -4 = 3.
     */
    public final void writeSInt32(int fieldNumber, int value) throws IOException {
        // ZigZag encoding
        ((CodedOutputStream) this.delegate).writeUInt32(fieldNumber, (value >> 31) ^ (value << 1));
    }

    /**
     * Same mapping at 64 bits with an arithmetic shift by 63, so -3 becomes -1 ^ -6 = 5 and 3
     * becomes 0 ^ 6 = 6.
     */
    public final void writeSInt64(long value, int fieldNumber) throws IOException {
        // ZigZag encoding
        ((CodedOutputStream) this.delegate).writeUInt64(fieldNumber, (value >> 63) ^ (value << 1));
    }

    public final void writeUInt32(int fieldNumber, int value) throws IOException {
        ((CodedOutputStream) this.delegate).writeUInt32(fieldNumber, value);
    }

    /**
     * Identical to writeUInt64; both emit an unsigned varint.
     */
    public final void writeVarint64(long value, int fieldNumber) throws IOException {
        ((CodedOutputStream) this.delegate).writeUInt64(fieldNumber, value);
    }

    /**
     * Maps numeric codes to statuses: -30 is TCF, -20 and 0 are API, -10 is MANIFEST, 30 is
     * INITIALIZATION and any other value is UNSET. For example, 30 passes every inequality until
     * the final test, which picks INITIALIZATION. The entry replaces any earlier status for that
     * type.
     */
    public final void setConsentFromCode(ConsentType consentType, int code) {
        ConsentStatus consentStatus;
        if (code == -30) {
            consentStatus = ConsentStatus.TCF;
        } else if (code != -20) {
            if (code == -10) {
                consentStatus = ConsentStatus.MANIFEST;
            } else if (code != 0) {
                consentStatus = code != 30 ? ConsentStatus.UNSET : ConsentStatus.INITIALIZATION;
            } else {
                consentStatus = ConsentStatus.API;
            }
        } else {
            consentStatus = ConsentStatus.API;
        }
        ((EnumMap) this.delegate).put(consentType, consentStatus);
    }

    /**
     * Stores the status as given, overwriting the previous one; toString later reads these entries
     * back.
     */
    public final void setConsentStatus(ConsentType type, ConsentStatus status) {
        ((EnumMap) this.delegate).put(type, status);
    }

    @Override
    public final void notifyMenuChanged(MenuBuilder menu) {
        // Only kinds 3 and 4 have branches, and any other kind returns without touching delegate.
        // For kind 4 the Toolbar cast and calls still run, so a delegate that is not a Toolbar, or
        // is null, throws.
        switch (kind) {
            case 4:
                if (!((Toolbar) this.delegate).isOverflowMenuShowing()) {
                    // appcompat 1.2.0's Toolbar keeps no menu providers, so there is none to invalidate.
                    Iterator it = Collections.emptyIterator();
                    while (it.hasNext()) {
                        ((MenuProviderEntry) it.next()).host.invalidateMenu();
                    }
                }
                ((Toolbar) this.delegate).getClass();
                return;
            case 3:
                // appcompat keeps ActionMenuView's menu callback private, so none is reached here.
                IndexMapper iIndexMapper = null;
                if (iIndexMapper != null) {
                    iIndexMapper.notifyMenuChanged(menu);
                    return;
                }
                return;
            default:
                return;
        }
    }

    /**
     * Declares InputStream as the produced type, matching fromBytes, which wraps the bytes in a
     * ByteArrayInputStream.
     */
    @Override
    public final Class getDataClass() {
        return InputStream.class;
    }

    /**
     * An empty or null app id only logs a warning, and even that is skipped when the helper has no
     * app. Otherwise the event and its bundle go to the helper's scheduler inside a tagged
     * runnable instead of being handled in this call.
     */
    @Override
    public final void logEvent(String str, String str2, Bundle bundle) {
        if (TextUtils.isEmpty(str)) {
            AppMeasurementApp appMeasurementNotNull = ((MeasurementHelper) this.delegate).app;
            if (appMeasurementNotNull == null) {
                return;
            }
            AppLogger appLoggerLogGroup = appMeasurementNotNull.logger;
            AppMeasurementApp.checkInitialized(appLoggerLogGroup);
            appLoggerLogGroup.warning.log("AppId not known when logging event", str2);
            return;
        }
        ((MeasurementHelper) this.delegate).getScheduler().post(new TaggedRunnable(this, str, str2, bundle, 5));
    }

    /**
     * Error code 0 is ConnectionResult.SUCCESS, so this path requests the service with a null
     * first argument and the handler's scopes. Any other code goes to failureListener, and is
     * dropped when none is set.
     */
    @Override
    public final void onConnectionFailed(ConnectionResult result) {
        if (result.getErrorCode() == 0) {
            ((ResponseHandler) this.delegate).requestService(null, ((ResponseHandler) this.delegate).getScopes());
            return;
        }
        FailureCallback recaptchaListener = ((ResponseHandler) this.delegate).failureListener;
        if (recaptchaListener != null) {
            recaptchaListener.onFailed(result);
        }
    }

    /**
     * Cancels only work posted with this menu as the token, which is how scheduleSelection posts;
     * callbacks for other menus stay queued.
     */
    @Override
    public final void cancelPending(MenuBuilder menu, MenuItem item) {
        ((CascadingPopup) this.delegate).handler.removeCallbacksAndMessages(menu);
    }

    /**
     * A null token removes every pending callback first, so at most one delayed selection from
     * here is queued. If menu is not in showingMenus, nothing is posted. Otherwise the task gets
     * the next menu in the cascade, or null for the last: with showingMenus [A, B], A passes B and
     * B passes null. It runs 200 ms later with menu as the token, so cancelPending(menu) can stop
     * it.
     */
    @Override
    public final void scheduleSelection(MenuBuilder menu, MenuItemImpl menuItemImpl) {
        ((CascadingPopup) this.delegate).handler.removeCallbacksAndMessages(null);
        int iCount = ((CascadingPopup) this.delegate).showingMenus.size();
        int iIndexOf = -1;
        int index = 0;
        while (true) {
            if (index >= iCount) {
                break;
            }
            if (menu == ((MenuInfo) ((CascadingPopup) this.delegate).showingMenus.get(index)).menu) {
                iIndexOf = index;
                break;
            }
            index++;
        }
        if (iIndexOf == -1) {
            return;
        }
        int nextIndex = iIndexOf + 1;
        MenuInfo nextInfo = nextIndex < ((CascadingPopup) this.delegate).showingMenus.size() ? (MenuInfo) ((CascadingPopup) this.delegate).showingMenus.get(nextIndex) : null;
        TaggedRunnable task = new TaggedRunnable(this, nextInfo, menuItemImpl, menu, 0);
        ((CascadingPopup) this.delegate).handler.postAtTime(task, menu, SystemClock.uptimeMillis() + 200);
    }

    /**
     * Kind 3 and 4 instances change nothing and return false. Other kinds treat delegate as a
     * NavBar and pass the selection to MainActivity through its MainMenuHandler. Reselecting the
     * current tab returns true without reloading, and every other path returns false.
     */
    @Override
    public final boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
        int currentKind = this.kind;
        if (currentKind == 3) {
            // appcompat keeps ActionMenuView's item click listener private, so none is reached here.
            ItemClickListener listener = null;
            if (listener != null) {
                MenuClickBridge bridge = (MenuClickBridge) listener;
                // appcompat 1.2.0's Toolbar has no menu providers to take the selection.
                if (false) {
                    return true;
                }
                ((Toolbar) bridge.toolbar).getClass();
            }
        } else if (currentKind != 4) {
            NavBar listener2 = (NavBar) this.delegate;
            int style = NavBar.defaultStyle;
            listener2.getClass();
            OnNavigationItemSelectedListener searchCallbackPop = ((NavBar) this.delegate).selectedListener;
            if (searchCallbackPop != null) {
                MainMenuHandler mainMenuHandler = (MainMenuHandler) searchCallbackPop;
                MainActivity mainActivity = mainMenuHandler.activity;
                mainActivity.getClass();
                Object[] args = new Object[0];
                AnalyticsLogger.instance.getClass();
                LogTree.log(args);
                int itemId = item.getItemId();
                if (mainActivity.selectedTab == itemId) {
                    return true;
                }
                // Runs before the switch for every new tab, including ids that match no case.
                mainActivity.drawerLayout.setDrawerLockMode(1);
                switch (itemId) {
                    case R.id.booking: {
                        mainActivity.showFragment(new BookingSearchFragment());
                        break;
                    }
                    case R.id.checkin: {
                        mainActivity.showFragment(new CheckInSearchFragment());
                        break;
                    }
                    case R.id.home: {
                        mainActivity.showHome();
                        break;
                    }
                    case R.id.profile: {
                        mainActivity.showFragment(new LoginOrDashboardFragment());
                        break;
                    }
                }
                // Recorded even for ids with no case, so a later selection of that id counts as a
                // reselection and returns true early.
                mainActivity.selectedTab = itemId;
            }
        }
        return false;
    }

    /**
     * Reads the entry's italic flag; obj must be a FontFileResourceEntry or the cast fails.
     */
    @Override
    public final boolean isFlagged(Object obj) {
        return ((FontFileResourceEntry) obj).isItalic();
    }

    /**
     * Builds insets from the kind-7 builder's current state; each call builds again.
     */
    public final WindowInsetsCompat getSnapshot() {
        return ((WindowInsetsCompat.Builder) this.delegate).build();
    }

    /**
     * Collects the byte form of every signature of the provider's package into one list and passes
     * that list as the request's single certificate set, along with the provider authority and
     * package. NameNotFoundException is declared and passed on to the caller.
     */
    public final FontRequest buildFontRequest(ProviderInfo providerInfo, PackageManager packageManager) throws PackageManager.NameNotFoundException {
        String str = providerInfo.authority;
        String str2 = providerInfo.packageName;
        Signature[] signatureArrW = ((SignatureReader) this.delegate).getSignatures(packageManager, str2);
        ArrayList arrayList = new ArrayList();
        for (Signature signature : signatureArrW) {
            arrayList.add(signature.toByteArray());
        }
        return new FontRequest(str, str2, "emojicompat-emoji-font", Collections.singletonList(arrayList));
    }

    /**
     * onPageChanged and onReady forward unchanged to the ConnectionCallbacks delegate.
     */
    @Override
    public final void onPageChanged(int position) {
        ((ConnectionCallbacks) this.delegate).onPageChanged(position);
    }

    @Override
    public final void onReady() {
        ((ConnectionCallbacks) this.delegate).onReady();
    }

    /**
     * Treats delegate as the ContentResolver; createDecoder's kind-17 branch passes this object to
     * UriFetcherLoader as its factory.
     */
    @Override
    public final com.bumptech.glide.load.data.DataFetcher openDataFetcher(Uri uri) {
        return new com.bumptech.glide.load.data.StreamLocalUriFetcher((ContentResolver) this.delegate, uri);
    }

    @Override
    public final Object fromBytes(byte[] bytes) {
        return new ByteArrayInputStream(bytes);
    }

    /**
     * Each insets pass replaces the sheet's InsetsCallback. The old one is unregistered from the
     * behavior first, so a callback built from earlier insets does not stay registered beside the
     * new one. The new callback is attached to the window and then registered, and the insets are
     * returned unchanged, not consumed.
     */
    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        BottomSheetDialog sheetDialog = (BottomSheetDialog) this.delegate;
        InsetsCallback callback = sheetDialog.insetsCallback;
        if (callback != null) {
            sheetDialog.behavior.removeBottomSheetCallback(callback);
        }
        BottomSheetDialog sheetDialog2 = (BottomSheetDialog) this.delegate;
        sheetDialog2.insetsCallback = new InsetsCallback(sheetDialog2.container, insets);
        BottomSheetDialog sheetDialog3 = (BottomSheetDialog) this.delegate;
        sheetDialog3.insetsCallback.attach(sheetDialog3.getWindow());
        BottomSheetDialog sheetDialog4 = (BottomSheetDialog) this.delegate;
        BottomSheetBehavior behavior = sheetDialog4.behavior;
        InsetsCallback listener = sheetDialog4.insetsCallback;
        behavior.addBottomSheetCallback(listener);
        return insets;
    }

    /**
     * Appends one button to the dialog params, so buttons keep the order of these calls. The
     * result of Ordinals.ordinal(3) picks the background: 0 gives the default drawable, 1 the
     * negative, 2 keeps the positive, and any other value gives 0, no drawable.
     */
    public final void addButton(String label, int textColor, int flag, DialogInterface.OnClickListener listener) {
        Context context = ((AlertDialogParams) this.delegate).context;
        DialogButton button = new DialogButton();
        button.style = 4;
        button.backgroundResId = -1;
        button.label = label;
        button.textColor = textColor;
        button.flag = flag;
        int buttonStyle = Ordinals.ordinal(3);
        int background = R.drawable.cfdialog_positive_button_background_drawable;
        if (buttonStyle != 0) {
            if (buttonStyle == 1) {
                background = R.drawable.cfdialog_negative_button_background_drawable;
            } else if (buttonStyle != 2) {
                background = 0;
            }
        } else {
            background = R.drawable.cfdialog_default_button_background_drawable;
        }
        button.backgroundResId = background;
        button.style = 4;
        button.listener = listener;
        // A textColor of -1 asks for a default: result 0 takes the default button text colour, 1
        // or 2 the white text colour, and any other result leaves -1 in place.
        if (textColor == -1) {
            int textStyle = Ordinals.ordinal(3);
            if (textStyle != 0) {
                if (textStyle == 1 || textStyle == 2) {
                    Object defaults = DividerDefaults.lock;
                    textColor = ContextCompat.getColor(context, R.color.cfdialog_button_white_text_color);
                }
            } else {
                Object defaults = DividerDefaults.lock;
                textColor = ContextCompat.getColor(context, R.color.cfdialog_default_button_text_color);
            }
            button.textColor = textColor;
        }
        ((AlertDialogParams) this.delegate).buttons.add(button);
    }

    /**
     * Reports the font entry's weight, next to isFlagged's italic flag; obj must be a
     * FontFileResourceEntry.
     */
    @Override
    public final int getOffset(Object obj) {
        return ((FontFileResourceEntry) obj).getWeight();
    }

    /**
     * The default diagnostics listener sees the result first, then the code becomes the
     * BroadcastReceiver's result code; delegate must be a BroadcastReceiver.
     */
    @Override
    public final void onResult(int code, Object obj) {
        Diagnostics.defaultListener.onResult(code, obj);
        ((BroadcastReceiver) this.delegate).setResultCode(code);
    }

    /**
     * Forwards only to the default diagnostics listener; delegate is not touched.
     */
    @Override
    public final void flush() {
        Diagnostics.defaultListener.flush();
    }

    /**
     * Results are matched newest first: pollLast removes the latest PendingLaunch, and it stays
     * removed even if its fragment is not found. The fragment is found by its who key and receives
     * the recorded request code with the result code and data from obj.
     */
    @Override
    public final void onActivityResult(Object obj) {
        BottomSheetShowListener showListener = (BottomSheetShowListener) obj;
        PendingLaunch lastCallback = (PendingLaunch) ((FragmentManager) this.delegate).launchedResults.pollLast();
        if (lastCallback == null) {
            // The message embeds this object's toString, which for any kind but 23 is Object's
            // default.
            Log.w("FragmentManager", "No Activities were started for result for " + this);
            return;
        }
        PeriodFormatter formatter = ((FragmentManager) this.delegate).store;
        String str = lastCallback.who;
        Fragment fragment = formatter.find(str);
        if (fragment != null) {
            fragment.onActivityResult(lastCallback.requestCode, showListener.resultCode, showListener.data);
            return;
        }
        Log.w("FragmentManager", "Activity result delivered for unknown Fragment " + str);
    }

    /**
     * Kind 16 builds a Uri-to-AssetFileDescriptor loader from multiFactory and wraps it with the
     * resources. Kind 17 hands this object to UriFetcherLoader as its fetcher factory. Every other
     * kind casts delegate to LoaderCache, which the kind-18 constructor supplies.
     */
    @Override
    public final DataLoader createDecoder(MultiLoaderFactory multiFactory) {
        switch (this.kind) {
            case 16:
                Resources resources = (Resources) this.delegate;
                DataLoader generalDecoder = multiFactory.build(Uri.class, AssetFileDescriptor.class);
                return new AssetLoader(resources, generalDecoder);
            case 17:
                return new UriFetcherLoader(this);
            default:
                return new StreamLoader((LoaderCache) this.delegate);
        }
    }

    /**
     * Asks the host's fragment manager to execute its pending actions during this call.
     */
    public final void commitNow() {
        ((FragmentHost) this.delegate).fragmentManager.executePendingActions();
    }

    public final void setCancelable(boolean cancelable) {
        ((AlertDialogParams) this.delegate).cancelable = cancelable;
    }

    /**
     * Overwrites the -1 default set by the Context constructor with the given value, unchecked.
     */
    public final void setDimAmount(float amount) {
        ((AlertDialogParams) this.delegate).dimAmount = amount;
    }

    /**
     * The page index is read from the view passed in, while the move and the input check use the
     * controller's own pager. The pager advances by one only when user input is enabled on it, and
     * true is returned either way.
     */
    @Override
    public final boolean advancePage(View view) {
        ViewPager2 carousel = (ViewPager2) view;
        PagerController viewPagerAdapter = (PagerController) this.delegate;
        int currentItem = carousel.getCurrentItem();
        ViewPager2 viewPager2 = viewPagerAdapter.pager;
        if (viewPager2.isUserInputEnabled()) {
            viewPager2.setCurrentItem(currentItem + 1);
            return true;
        }
        return true;
    }

    /**
     * For kind 23 this is the string fromString reads: '1', then one status code per ConsentType
     * in declaration order, with missing entries written as UNSET's code. An instance made from a
     * too-short string writes '1' followed by UNSET's code once per type. Other kinds fall back to
     * Object.toString.
     */
    @Override
    public final String toString() {
        switch (this.kind) {
            case 23:
                StringBuilder sb2 = new StringBuilder("1");
                for (ConsentType type : ConsentType.values()) {
                    ConsentStatus consentStatus = (ConsentStatus) ((EnumMap) this.delegate).get(type);
                    if (consentStatus == null) {
                        consentStatus = ConsentStatus.UNSET;
                    }
                    sb2.append(consentStatus.code);
                }
                return sb2.toString();
        }
        return super.toString();
    }

    /**
     * Copies the entries into a new map, so later changes to the argument do not reach this
     * instance.
     */
    public TaggedDelegate(EnumMap enumMap) {
        this.kind = 23;
        EnumMap enumMap2 = new EnumMap(ConsentType.class);
        this.delegate = enumMap2;
        enumMap2.putAll(enumMap);
    }

    public final FragmentManager getFragmentManager() {
        return ((FragmentHost) this.delegate).fragmentManager;
    }

    /**
     * API 31 and up gets the Api31 builder and older releases the plain one, both with the same
     * clip and annotation.
     */
    public TaggedDelegate(ClipData clip, int sensitiveAnnotation) {
        this.kind = 6;
        if (Build.VERSION.SDK_INT >= 31) {
            this.delegate = new ContentInfoBuilderApi31(clip, sensitiveAnnotation);
        } else {
            this.delegate = new ContentInfoBuilder(clip, sensitiveAnnotation);
        }
    }

    /**
     * Starts the kind-7 builder from existing insets, which getSnapshot later builds.
     */
    public TaggedDelegate(WindowInsetsCompat insets) {
        this.kind = 7;
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= 30) {
            this.delegate = new WindowInsetsCompat.Builder(insets);
        } else if (sdkInt >= 29) {
            this.delegate = new WindowInsetsCompat.Builder(insets);
        } else {
            this.delegate = new WindowInsetsCompat.Builder(insets);
        }
    }

    /**
     * Takes any kind with a caller-chosen delegate; the pair must match what the methods used
     * later cast delegate to.
     */
    public TaggedDelegate(int kind, Object obj) {
        this.kind = kind;
        this.delegate = obj;
    }

    /**
     * Creates the delegate the kind needs: 7 gets an empty insets builder, 18 a LoaderCache, 23 an
     * empty consent map and 20 none. Kind 14 and every unlisted kind get an ArrayDeque.
     */
    public TaggedDelegate(int kind) {
        this.kind = kind;
        switch (kind) {
            case 7:
                int sdkInt = Build.VERSION.SDK_INT;
                if (sdkInt >= 30) {
                    this.delegate = new WindowInsetsCompat.Builder();
                    break;
                } else if (sdkInt >= 29) {
                    this.delegate = new WindowInsetsCompat.Builder();
                    break;
                } else {
                    this.delegate = new WindowInsetsCompat.Builder();
                    break;
                }
            case 14:
                this.delegate = new ArrayDeque();
                break;
            case 18:
                this.delegate = new LoaderCache();
                break;
            case 20:
                this.delegate = null;
                break;
            case 23:
                this.delegate = new EnumMap(ConsentType.class);
                break;
            default:
                this.delegate = new ArrayDeque();
                break;
        }
    }

    /**
     * Rejects a null output up front with NullPointerException("output") instead of failing on the
     * first write.
     */
    public TaggedDelegate(CodedOutputStream output) {
        this.kind = 8;
        Charset charset = java.nio.charset.StandardCharsets.UTF_8;
        if (output != null) {
            this.delegate = output;
            // Links the output back to this adapter before any write, so nested message writes can
            // go through it.
            // The library keeps that link package-private, so nested messages are written through
            // the output itself.
        } else {
            throw new NullPointerException("output");
        }
    }

    /**
     * Kind 9 picks PoolApi28 on API 28 and above and PoolCompat below, both built with the same
     * argument.
     */
    public TaggedDelegate() {
        this.kind = 9;
        this.delegate = Build.VERSION.SDK_INT >= 28 ? new PoolApi28(5) : new PoolCompat(5);
    }

    /**
     * Only configures the given behavior, and delegate stays null. The values 0.1 and 0.6 already
     * lie in [0, 1], so the clamps leave them unchanged.
     */
    public TaggedDelegate(SwipeDismissBehavior swipeDismissBehavior) {
        this.kind = 29;
        swipeDismissBehavior.getClass();
        swipeDismissBehavior.setStartAlphaSwipeDistance(Math.min(Math.max(0.0f, 0.1f), 1.0f));
        swipeDismissBehavior.setEndAlphaSwipeDistance(Math.min(Math.max(0.0f, 0.6f), 1.0f));
        swipeDismissBehavior.setSwipeDirection(0);
    }

    /**
     * Default dialog params: a translucent black dim colour, a white background, the CFDialog
     * theme, cancelable, and an empty button list. Ids, colours, the dim amount and the dismiss
     * delay start at -1 as the unset marker, the same convention addButton applies to textColor.
     * Call the setters and addButton, then createDialog.
     */
    public TaggedDelegate(Context context) {
        this.kind = 19;
        AlertDialogParams params = new AlertDialogParams();
        params.dimColor = Color.parseColor("#B3000000");
        params.backgroundColor = Color.parseColor("#FFFFFF");
        params.dimAmount = -1.0f;
        params.iconId = -1;
        params.titleColor = -1;
        params.themeResId = R.style.CFDialog;
        params.gravity = 3;
        params.headerLayoutId = -1;
        params.footerLayoutId = -1;
        params.dialogStyle = 2;
        params.contentLayoutId = -1;
        params.messageColor = -1;
        params.buttons = new ArrayList();
        params.cancelable = true;
        params.dismissDelayMillis = -1L;
        this.delegate = params;
        params.context = context;
    }
}
