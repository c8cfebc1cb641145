/*
 * Packs many unrelated helpers into one object with three untyped slots, first, second and third,
 * whose contents are fixed by the constructor used and recorded in kind. Most methods cast the
 * slots to the types their kind expects, so calling a method on a holder built for another kind
 * fails at the cast. The styled-attribute readers share a Context in first and a TypedArray in
 * second, which stays readable until recycleAttrs. The image methods branch on kind 12 and 13 and
 * treat any other kind as descriptor input. The builder-style to* methods validate the slots and
 * name every missing property in one message.
 */
package common

import android.content.ClipDescription
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.os.Parcelable
import android.util.AttributeSet
import android.util.Log
import android.util.TypedValue
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.m0_2
import androidx.lifecycle.n0_2
import androidx.lifecycle.o0_2
import androidx.lifecycle.p0_2
import androidx.lifecycle.q0_2
import appcompat.DrawerToggleDelegate
import appcompat.TwilightState
import bitmap.BitmapResources
import bitmap.RecyclableStream
import callbacks.CallbackSource
import com.bumptech.glide.load.ImageHeaderParser
import com.bumptech.glide.load.data.n_2
import com.google.android.gms.internal.measurement.r4_2
import com.google.android.gms.tasks.Task
import content.ContentHandle
import contracts.ResultContract
import crashlytics.ControllerTasks
import crashlytics.IndexMapper
import crashlytics.ResourceLookup
import engine.ResourceHolder
import entries.Entry
import extras.EmptyExtras
import extras.Extras
import extras.MutableExtras
import factory.InstanceFactory
import fonts.FontResources
import gif.GifImageDrawable
import graphics.ArrowDrawable
import handlers.ResultHandler
import input.SearchCallback
import layout.MonthYearPickerListener
import layout.WidgetContainer
import listeners.CallbackAdapter
import load.HeaderParser
import load.LoadOptions
import measure.MeasureParams
import measure.Measurer
import memory.BitmapRecycler
import memory.BufferPool
import observers.ObserverEntry
import parsing.BufferTypeReader
import pools.ObjectPool
import priority.Priority
import queue.ElementInputStream
import queue.ElementReader
import app.services.Provider
import recycling.Recycler
import app.services.Resetter
import app.services.Supplier2
import reports.BuildIdInfo
import reports.ScrollIndicatorView
import reports.SignalInfo
import scheduling.ConfigValue
import scheduling.Flag
import settings.AppSettings
import solver.GoalRow
import solver.SolverVariable
import streams.Buffers
import app.stream.MarkLimitedInputStream
import streams.SourceStream
import app.tasks2.SuccessContinuation
import tasks.TaskImpl
import transcode.Transcoder
import transport.BackendContext
import util.DividerDefaults
import util.Helpers
import widget.DrawableManager
import widget.FontCallback
import java.io.FileInputStream
import java.io.IOException
import java.nio.ByteBuffer
import java.util.Arrays
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executor

/**
 * Holder with three untyped slots whose meaning depends on [kind].
 */
open class MultiHolder : DrawerToggleDelegate, SearchCallback, ContentHandle, Transcoder,
    ObjectPool, SuccessContinuation, ElementReader {
    /**
     * Chooses how the slots are read; constructors set it, for example 5 for a Context with a
     * TypedArray, 13 and 14 for image inputs and 20 for the cloneable record, and getImageType,
     * decodeBitmap, toString and clone branch on it.
     */
    @JvmField
    var kind: Int = 0

    /**
     * The slots are public and unchecked, so every reader casts and a wrong kind shows up only
     * when the cast runs.
     */
    @JvmField
    var first: Any? = null

    @JvmField
    var second: Any? = null

    @JvmField
    var third: Any? = null

    /**
     * Kind 20 starts with two separately constructed c_2 values and an empty list, kind 23 stores
     * InstanceFactory.create() in first, and any other kind leaves all three slots null.
     */
    constructor(kind: Int) {
        this.kind = kind
        if(kind == 20) {
            first = com.google.android.gms.internal.measurement.c_2(
                null,
                "",
                0L
            )
            second = com.google.android.gms.internal.measurement.c_2(
                null,
                "",
                0L
            )
            third = arrayListOf<com.google.android.gms.internal.measurement.c_2>()
        } else if(kind == 23) {
            first = InstanceFactory.create()
        }
    }

    /**
     * Returns null when the attribute is absent or holds resource id 0, with no fallback to the
     * TypedArray, unlike getDrawableAttr. The lookup runs while holding the lock of the object
     * returned by DrawableManager.get(), so it never overlaps another block synchronized on that
     * object.
     */
    fun getCachedDrawable(index: Int): Drawable? {
        if (!hasAttr(index)) {
            return null
        }

        val resourceId = getResourceIdAttr(index, 0)
        if (resourceId != 0) {
            val cache = DrawableManager.get()
            val context = first as Context
            synchronized(cache) {
                return cache.resourceManager.getDrawable(context, resourceId, true)
            }
        }
        return null
    }

    /**
     * The TypedValue in third is created on first use and reused by later calls, so one holder
     * shares a single scratch value across font loads; resource id 0 or a restricted Context gives
     * null without calling FontResources.
     */
    fun getFontAttr(index: Int, style: Int, callback: FontCallback?): Typeface? {
        val resourceId = getResourceIdAttr(index, 0)
        if (resourceId == 0) {
            return null
        }
        if (third == null) {
            third = TypedValue()
        }
        val context = first as Context
        return if (!context.isRestricted) {
            FontResources.loadFont(context, resourceId, third as TypedValue?, style, callback, true, false)
        } else {
            null
        }
    }

    /**
     * Kind 13 resets the shared stream and passes pool, stream and parsers to
     * com.bumptech.glide.d_2.A. Kind 12 rewinds the ByteBuffer and asks each parser in list order,
     * and every other kind opens a fresh stream over the descriptor for each parser. In the list
     * cases the first parser reporting anything but UNKNOWN wins, and UNKNOWN comes back when all
     * fail or the list is empty.
     */
    @Throws(IOException::class)
    fun getImageType(): ImageHeaderParser.ImageType {
        return when (kind) {
            13 -> {
                val parsers = third as List<*>
                val reuse = (first as n_2).b as RecyclableStream
                reuse.reset()
                com.bumptech.glide.d_2.A(second as BufferPool, reuse, parsers)
            }

            12 -> {
                val list = second as List<HeaderParser>
                val buf = Buffers.rewind(first as ByteBuffer)
                // Buffers.rewind can give null, which yields UNKNOWN without consulting any
                // parser.
                if (buf == null) {
                    ImageHeaderParser.ImageType.UNKNOWN
                } else {
                    val typeReader = BufferTypeReader(buf)
                    for (i in list.indices) {
                        val type = typeReader.readType(list[i])
                        if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                            return type
                        }
                    }
                    ImageHeaderParser.ImageType.UNKNOWN
                }
            }

            else -> {
                val parserList = second as List<HeaderParser>
                val wrapper = third as n_2
                val reuse = first as BufferPool
                for (i in parserList.indices) {
                    var stream: RecyclableStream? = null
                    val type: ImageHeaderParser.ImageType
                    try {
                        // Each parser gets its own stream built on the pool in first, since a
                        // parser may consume bytes; the finally block releases it even when
                        // getType throws, and then calls a() on the wrapper.
                        stream = RecyclableStream(FileInputStream(wrapper.a().fileDescriptor), reuse)
                        type = parserList[i].getType(stream)
                    } finally {
                        stream?.release()
                        wrapper.a()
                    }
                    if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                        return type
                    }
                }
                ImageHeaderParser.ImageType.UNKNOWN
            }
        }
    }

    /**
     * Every TypedArray reader casts second, so it works only on holders built by obtain or the
     * Context-and-TypedArray constructor, and only before recycleAttrs.
     */
    fun getIntAttr(index: Int, defaultValue: Int): Int {
        return (second as TypedArray).getInt(index, defaultValue)
    }

    /**
     * Any exception, including the one raised by provider!! when provider is null, is logged at
     * debug level and gives a null result; a disabled provider also gives null without asking for
     * the last location.
     */
    fun getLastKnownLocation2(provider: String?): Location? {
        var location: Location? = null
        try {
            val locationManager = second as LocationManager
            if (locationManager.isProviderEnabled(provider!!)) {
                location = locationManager.getLastKnownLocation(provider)
            }
        } catch (e: Exception) {
            Log.d("TwilightManager", "Failed to get last known location", e)
        }

        return location
    }

    fun getResourceIdAttr(index: Int, defaultValue: Int): Int {
        return (second as TypedArray).getResourceId(index, defaultValue)
    }

    fun getStringAttr(index: Int): String? {
        return (second as TypedArray).getString(index)
    }

    fun getTextAttr(index: Int): CharSequence? {
        return (second as TypedArray).getText(index)
    }

    fun hasAttr(index: Int): Boolean {
        return (second as TypedArray).hasValue(index)
    }

    /**
     * Copies the widget's behaviours and current size into the MeasureParams in second, calls the
     * measurer, then writes the measured size, baseline flag and baseline distance back to the
     * widget. measureStrategy holds pass only during the measure call and is reset to 0
     * afterwards. The return value reports whether the measurer asked for a solver pass.
     */
    fun measureWidget(
        pass: Int,
        widget: MonthYearPickerListener,
        constraintsHelper: Measurer,
    ): Boolean {
        val args = second as MeasureParams
        val dimensionBehaviour = widget.dimensionBehaviour
        args.horizontalBehavior = dimensionBehaviour[0]
        args.verticalBehavior = dimensionBehaviour[1]
        args.horizontalDimension = widget.getWidth()
        args.verticalDimension = widget.getHeight()
        args.measuredNeedsSolverPass = false
        args.measureStrategy = pass

        val horizontalMatchParent = args.horizontalBehavior == 3
        val verticalMatchParent = args.verticalBehavior == 3

        // A side counts as known only when its behaviour is 3 and the ratio is positive; if its
        // matchConstraintDefault entry is then 4, the behaviour sent to the measurer becomes 1.
        // For example, horizontal behaviour 3, ratio 1.5 and default 4 measure with horizontal
        // behaviour 1, while ratio 0 keeps 3.
        val horizontalDimensionKnown = horizontalMatchParent && widget.dimensionRatio > 0.0f
        val verticalDimensionKnown = verticalMatchParent && widget.dimensionRatio > 0.0f

        val matchConstraintDefault = widget.matchConstraintDefault
        if (horizontalDimensionKnown && matchConstraintDefault[0] == 4) {
            args.horizontalBehavior = 1
        }

        if (verticalDimensionKnown && matchConstraintDefault[1] == 4) {
            args.verticalBehavior = 1
        }
        constraintsHelper.measure(widget, args)
        widget.setWidth(args.measuredWidth)
        widget.setHeight(args.measuredHeight)
        widget.hasBaseline = args.measuredHasBaseline
        widget.setBaselineDistance(args.measuredBaseline)
        args.measureStrategy = 0
        return args.measuredNeedsSolverPass
    }

    companion object {
        @JvmField
        var instance: MultiHolder? = null

        /**
         * Wraps the styled attributes in a kind 5 holder with defStyleRes 0; the caller must call
         * recycleAttrs when done reading, as a recycled TypedArray must not be read again.
         */
        @JvmStatic
        fun obtain(
            context: Context,
            set: AttributeSet?,
            attrs: IntArray,
            defStyleAttr: Int,
        ): MultiHolder {
            return MultiHolder(
                context,
                context.obtainStyledAttributes(
                    set,
                    attrs,
                    defStyleAttr, 0
                )
            )
        }
    }

    /**
     * Iterates a snapshot of the copy-on-write list in second, so observers added or removed
     * meanwhile do not disturb the loop; returns true at the first active owner and false for an
     * empty list.
     */
    fun hasActiveObservers(): Boolean {
        val iterator = (second as CopyOnWriteArrayList<ObserverEntry>).iterator()
        while (iterator.hasNext()) {
            val activeness = iterator.next().owner
            if (activeness.isActive()) {
                return true
            }
        }

        return false
    }

    final override fun requestPermission() {
    }

    /**
     * After this call no TypedArray getter on this holder may be used.
     */
    fun recycleAttrs() {
        (second as TypedArray).recycle()
    }

    /**
     * setBackendName and setPriority fill the slots later checked by toBackendContext; a null
     * argument throws NullPointerException at once instead of surfacing when the context is built.
     */
    fun setBackendName(backendName: String?) {
        if (backendName == null) {
            throw NullPointerException("Null backendName")
        } else {
            this.first = backendName
        }
    }

    fun setPriority(priority: Priority?) {
        if (priority == null) {
            throw NullPointerException("Null priority")
        } else {
            this.third = priority
        }
    }

    /**
     * Reads length bytes into the array in first at the offset kept in second[0], then advances
     * that offset; for offset 10 and length 4 the bytes land at 10 to 13 and the offset becomes
     * 14. The stream is closed in every case, and if read throws the offset stays unchanged.
     */
    @Throws(IOException::class)
    final override fun readElement(stream: ElementInputStream, length: Int) {
        try {
            stream.read(
                first as ByteArray,
                (second as IntArray)[0],
                length
            )
            val intArray = second as IntArray
            intArray[0] = intArray[0] + length
        } finally {
            stream.close()
        }
    }

    /**
     * Resource id 0 falls back to the CharSequence kept in third, so a holder with nothing stored
     * there passes null to the Toolbar.
     */
    final override fun setNavigationDescription(resId: Int) {
        if(resId == 0) {
            (first as Toolbar).setNavigationContentDescription(third as CharSequence?)
        } else {
            (first as Toolbar).setNavigationContentDescription(resId)
        }
    }

    /**
     * Only kind 20 copies. The new holder is built from a clone of first, so its second is a
     * further clone of that copy rather than this holder's second, and each entry of third is
     * cloned into the new list. Every other kind throws.
     */
    @Throws(CloneNotSupportedException::class)
    fun clone(): Any {
        if (kind == 20) {
            val copy =
                MultiHolder((first as com.google.android.gms.internal.measurement.c_2).clone() as com.google.android.gms.internal.measurement.c_2)
            val iterator =
                (third as List<com.google.android.gms.internal.measurement.c_2>).iterator()
            while (iterator.hasNext()) {
                val entry = iterator.next()
                (copy.third as MutableList<com.google.android.gms.internal.measurement.c_2>).add(
                    entry.clone() as com.google.android.gms.internal.measurement.c_2
                )
            }
            return copy
        } else {
            // This class is not Cloneable, so the default copy is refused.
            throw CloneNotSupportedException(javaClass.name)
        }
    }

    final override fun getContentUri(): Uri? {
        return third as Uri?
    }

    /**
     * The icon is set first; the description then goes through setNavigationDescription, so 0 uses
     * the text stored in third.
     */
    final override fun setUpIndicator(drawable: ArrowDrawable?, contentDescRes: Int) {
        (first as Toolbar).setNavigationIcon(drawable)
        setNavigationDescription(contentDescRes)
    }

    final override fun getDescription(): ClipDescription? {
        return second as ClipDescription?
    }

    final override fun getThemedContext(): Context {
        return (first as Toolbar).getContext()
    }

    /**
     * Marks Provider items released and resets the item through the Resetter in second before
     * handing it to the inner pool in third. Both happen whatever that pool's release returns, and
     * its answer is passed back unchanged.
     */
    final override fun release(o: Any?): Boolean {
        val item = o
        if (item is Provider
        ) {
            item.getVerifier().isReleased = true
        }

        (second as Resetter).reset(item)
        return (third as ObjectPool).release(o)
    }

    final override fun isNavigationVisible(): Boolean {
        return true
    }

    /**
     * BitmapDrawable bitmaps are wrapped with the BitmapRecycler in first and sent to the
     * transcoder in second. GifImageDrawable resources go unchanged to the transcoder in third,
     * and any other drawable yields null. resource.get() must return a Drawable or the cast fails.
     */
    final override fun transcode(resource: ResourceHolder, options: LoadOptions): ResourceHolder? {
        val drawable = resource.get() as Drawable
        return if (drawable is BitmapDrawable) {
            val bitmap = drawable.bitmap
            (second as Transcoder).transcode(
                BitmapResources.obtain(
                    bitmap,
                    first as BitmapRecycler
                ),
                options
            )
        } else if (drawable is GifImageDrawable) {
            (third as Transcoder).transcode(resource, options)
        } else {
            null
        }
    }

    final override fun getInputContentInfo(): Any? {
        return null
    }

    final override fun getLinkUri(): Uri? {
        return first as Uri?
    }

    /**
     * Null settings only log a warning and return ScrollIndicatorView.forResult(null). Otherwise
     * two tasks are combined by whenAll: one from ControllerTasks.createTask on the mapper's
     * controller and one from the report sender using the Executor in second. The session id in
     * first is passed only when useSessionId is set, else null.
     */
    final override fun then(o: Any?): TaskImpl {
        val settings = o as AppSettings?
        val result: TaskImpl
        if (settings == null) {
            Log.w(
                "FirebaseCrashlytics",
                "Received null app settings, cannot send reports at crash time.",
                null as Throwable?
            )
            result = ScrollIndicatorView.forResult(null as Any?)
        } else {
            val tasks =
                arrayOfNulls<Task<*>>(2)
            tasks[0] = ControllerTasks.createTask((third as IndexMapper).controller)
            val mapper =
                (third as IndexMapper)
            var sessionId: String? =
                null
            val sender =
                mapper.controller.reportSender
            val executor = second as Executor
            if (mapper.useSessionId) {
                sessionId =
                    (first as String?)
            }

            tasks[1] = sender.sendReports(sessionId, executor)
            result = ScrollIndicatorView.whenAll(Arrays.asList(*tasks) as List<Task<*>>)
        }

        return result
    }

    /**
     * Takes from the inner pool in third and, when that returns null, creates an instance through
     * the supplier in first and logs its class at verbose level. Provider instances are marked not
     * released, the reverse of release.
     */
    final override fun acquire(): Any? {
        var instance = (third as ObjectPool).acquire()
        if(instance == null) {
            instance = (first as Supplier2).get2()
            if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
                Log.v("FactoryPools", "Created new " + instance!!.javaClass)
            }
        }
        if(instance is Provider) {
            instance.getVerifier().isReleased = false
        }
        return instance
    }

    /**
     * Collects the name of each null slot in fixed order and throws if any are missing; with first
     * and third null the message reads "Missing required properties: arch buildId".
     */
    fun toBuildIdInfo(): BuildIdInfo {
        var str = ""
        if (first == null) {
            str = " arch"
        }

        if (second == null) {
            str = "$str libraryName"
        }

        if (third == null) {
            str = "$str buildId"
        }

        if (str.isNotEmpty()) {
            throw IllegalStateException("Missing required properties:$str")
        } else {
            return BuildIdInfo(
                first as String?,
                second as String?,
                third as String?
            )
        }
    }

    final override fun getUpIndicator(): Drawable? {
        return second as Drawable?
    }

    /**
     * Same check as toBuildIdInfo, but third must be a Long, so a value stored as another number
     * type fails at the cast.
     */
    fun toSignalInfo(): SignalInfo {
        var str = ""
        if (first == null) {
            str = " name"
        }

        if (second == null) {
            str = "$str code"
        }

        if (third == null) {
            str = "$str address"
        }

        if (str.isNotEmpty()) {
            throw IllegalStateException("Missing required properties:$str")
        } else {
            return SignalInfo(
                first as String,
                second as String,
                third as Long
            )
        }
    }

    /**
     * Only first and third are required; second may stay null and is passed on as the byte array.
     * A missing priority alone gives "Missing required properties: priority".
     */
    fun toBackendContext(): BackendContext {
        var str = ""
        if(first == null) {
            str = " backendName"
        }
        if(third == null) {
            str = "$str priority"
        }

        return if(str.isNotEmpty()) {
            throw IllegalStateException("Missing required properties:$str")
        } else {
            BackendContext(
                first as String,
                second as ByteArray?,
                third as Priority?
            )
        }
    }

    /**
     * All three slots are required, with first and second read as Long and third as a Set of Flag.
     */
    fun toConfigValue(): ConfigValue {
        var str = ""
        if(first == null) {
            str = " delta"
        }
        if(second == null) {
            str = "$str maxAllowedDelay"
        }
        if(third == null) {
            str = "$str flags"
        }

        return if(str.isNotEmpty()) {
            throw IllegalStateException("Missing required properties:$str")
        } else {
            ConfigValue(
                first as Long,
                second as Long,
                third as Set<Flag>
            )
        }
    }

    /**
     * Uses the same input per kind as getImageType: the reset shared stream for 13, a rewound
     * ByteBuffer behind MarkLimitedInputStream for 12, and the descriptor from the wrapper in
     * third otherwise. Resetting the shared stream makes decoding start from its mark rather than
     * where an earlier reader stopped.
     */
    fun decodeBitmap(options: BitmapFactory.Options?): Bitmap? {
        return when (kind) {
            13 -> {
                val reuse = (first as n_2).b as RecyclableStream
                reuse.reset()
                BitmapFactory.decodeStream(reuse, null, options)
            }

            12 -> {
                BitmapFactory.decodeStream(MarkLimitedInputStream(Buffers.rewind(first as ByteBuffer)), null, options)
            }

            else -> {
                val descriptor = (third as n_2).a()
                BitmapFactory.decodeFileDescriptor(descriptor.fileDescriptor, null, options)
            }
        }
    }

    /**
     * Kind 6 prints the first nine strengthVector entries of the SolverVariable in first, then
     * first itself. The goal-row constructor leaves first null, so such a holder prints "[ ] null"
     * until first is set. Other kinds use the default Object text.
     */
    final override fun toString(): String {
        return if (kind == 6) {
            var str = "[ "
            if (first != null) {
                for (i in 0..8) {
                    str = str + "${(first as SolverVariable).strengthVector[i]} "
                }
            }
            "$str] $first"
        } else {
            super.toString()
        }
    }

    /**
     * Returns the stored entry for canonicalName when it is already an instance of modelClass, so
     * a missing entry and one of another class both take the creation path. A new entry is built
     * by the factory in second with a copy of the extras in third plus canonicalName under n0_2.c.
     * It is stored under the same key, and a() is called on any entry it replaced.
     */
    fun getViewModel(modelClass: Class<*>, canonicalName: String): m0_2 {
        val store = (first as p0_2)
        val key = canonicalName
        val viewModel = store.a[key] as m0_2?
        if (modelClass.isInstance(viewModel)) {
            return viewModel!!
        }

        val mutableExtras = MutableExtras((third as Extras))
        mutableExtras.set(n0_2.c, canonicalName)

        // AbstractMethodError is thrown when the factory's class does not implement d, so the
        // one-argument a is called instead.
        val created: m0_2 = try {
            (second as o0_2).d(modelClass, mutableExtras)
        } catch (e: AbstractMethodError) {
            (second as o0_2).a(modelClass)
        }

        val previous = store.a.put(key, created) as m0_2?
        previous?.a()
        return created
    }

    fun getBooleanAttr(index: Int, defaultValue: Boolean): Boolean {
        return (second as TypedArray).getBoolean(index, defaultValue)
    }

    /**
     * A nonzero resource id is resolved through DividerDefaults with the Context in first; an
     * absent attribute, id 0 or a null result falls back to the TypedArray's own
     * getColorStateList.
     */
    fun getColorStateListAttr(index: Int): ColorStateList? {
        if (hasAttr(index)) {
            val resourceId = getResourceIdAttr(index, 0)
            if (resourceId != 0) {
                val value = DividerDefaults.getColorStateList(first as Context, resourceId)
                if (value != null) {
                    return value
                }
            }
        }

        return (second as TypedArray).getColorStateList(index)
    }

    fun getDimensionOffsetAttr(index: Int, defaultValue: Int): Int {
        return (second as TypedArray).getDimensionPixelOffset(index, defaultValue)
    }

    fun getDimensionSizeAttr(index: Int, defaultValue: Int): Int {
        return (second as TypedArray).getDimensionPixelSize(index, defaultValue)
    }

    /**
     * A nonzero resource id is resolved by com.bumptech.glide.d_2.t with the Context in first and
     * returned even if null; otherwise the TypedArray's getDrawable is used.
     */
    fun getDrawableAttr(index: Int): Drawable? {
        if (hasAttr(index)) {
            val resourceId = getResourceIdAttr(index, 0)
            if (resourceId != 0) {
                return com.bumptech.glide.d_2.t(
                    first as Context,
                    resourceId
                )
            }
        }

        return (second as TypedArray).getDrawable(index)
    }

    /**
     * Minimum sizes are zeroed while the new width and height are set, then restored with
     * negatives clamped to 0, so a saved minWidth of -5 comes back as 0 and 40 stays 40. The
     * container in third then records pass and lays out.
     */
    fun layoutWidget(
        e: WidgetContainer,
        pass: Int,
        width: Int,
        height: Int,
    ) {
        val minWidth = e.minWidth
        val minHeight = e.minHeight
        e.minWidth = 0
        e.minHeight = 0
        e.setWidth(width)
        e.setHeight(height)
        e.minWidth = if (minWidth < 0) 0 else minWidth
        e.minHeight = if (minHeight < 0) 0 else minHeight
        val container = third as WidgetContainer
        container.pass = pass
        container.layout()
    }

    /**
     * The key's request-code mapping is removed only while the key is not in launchedKeys, so a
     * launched request keeps its code. The callback and any parsed or bundled pending result are
     * dropped in every case, and each dropped result is logged as a warning.
     */
    fun unregisterKey() {
        val registry = third as ResultRegistry
        val key = first as String?
        if (!registry.launchedKeys.contains(key)) {
            val requestCode = registry.keyToRc.remove(key) as Int?
            if (requestCode != null) {
                registry.rcToKey.remove(requestCode)
            }
        }

        registry.keyToCallback.remove(key)
        val parsed = registry.parsedPendingResults
        if (parsed.containsKey(key)) {
            Log.w(
                "ActivityResultRegistry",
                "Dropping pending result for request $key: " + parsed.get(key)
            )
            parsed.remove(key)
        }

        val pending = registry.pendingResults
        if (pending.containsKey(key)) {
            Log.w(
                "ActivityResultRegistry",
                ("Dropping pending result for request " + key + ": " + pending
                    .getParcelable<Parcelable>(key))
            )
            pending.remove(key)
        }

        Helpers.accept(registry.keyToContainers.get(key))
    }

    /**
     * Rebuilds the list in first from scratch with the children whose horizontal or vertical
     * behaviour is 3, then sets the container's dependency graph dirty flag.
     */
    fun clearChildren(e: WidgetContainer) {
        (first as ArrayList<*>).clear()
        val count = e.children.size
        for (i in 0 until count) {
            val widget = e.children[i] as MonthYearPickerListener
            val behaviour = widget.dimensionBehaviour
            if (behaviour[0] == 3 || behaviour[1] == 3) {
                (first as ArrayList<MonthYearPickerListener>).add(widget)
            }
        }

        e.dependencyGraph.dirty = true
    }

    /**
     * Delegates through the unused-int constructor, so the result is kind 10 with EmptyExtras.
     */
    constructor(store: p0_2, factory: o0_2) : this(store, factory, 0)

    /**
     * Kind 0 holds the registry in third, the key in first and the contract in second;
     * unregisterKey reads third and first.
     */
    constructor(registry: ResultRegistry?, key: String?, contract: ResultContract?) {
        kind = 0
        third = registry
        first = key
        second = contract
    }

    /**
     * The first argument goes to third, not first, so callers pass the slots in the order third,
     * first, second.
     */
    constructor(third: Any?, first: Any?, second: Any?, kind: Int) {
        this.kind = kind
        this.third = third
        this.first = first
        this.second = second
    }

    // The last argument is not used.
    constructor(first: Any?, second: Any?, third: Any?, kind: Int, unused: Int) {
        // Unlike the four-argument form, the slots are stored in their natural order.
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
    }

    constructor(name: String?, entry: Entry?, recycler: Recycler?) {
        kind = 19
        first = name
        second = entry
        third = recycler
    }

    constructor(backendName: String?, extra: String?, bytes: ByteArray?) {
        kind = 21
        second = bytes
        first = backendName
        third = extra
    }

    /**
     * Registers a CallbackAdapter holding this holder before the constructor returns, but only
     * after all three slots are set, so an immediate callback already sees the handler and source.
     */
    constructor(source: CallbackSource, handler: ResultHandler?) {
        kind = 24
        first = handler
        second = source
        val adapter = CallbackAdapter(1, this)
        third = adapter
        source.register(adapter)
    }

    /**
     * Kind 20 keeps the given record in first and an independent clone in second, with an empty
     * list in third that clone copies entry by entry.
     */
    constructor(original: com.google.android.gms.internal.measurement.c_2) {
        kind = 20
        first = original
        second = original.clone() as com.google.android.gms.internal.measurement.c_2
        third = arrayListOf<com.google.android.gms.internal.measurement.c_2>()
    }

    /**
     * Kind 6 stores the rows in third and second and leaves first null, so toString prints no
     * vector entries until first is set.
     */
    constructor(row: GoalRow?, otherRow: GoalRow?) {
        kind = 6
        third = row
        second = otherRow
    }

    /**
     * Kind 10 backs getViewModel: store in first, factory in second, and default extras copied
     * afresh for each creation.
     */
    constructor(store: p0_2, factory: o0_2, defaultExtras: Extras) {
        kind = 10
        first = store
        second = factory
        third = defaultExtras
    }

    // The int argument is not used.
    constructor(store: p0_2, factory: o0_2, unused: Int) : this(store, factory, EmptyExtras.INSTANCE)

    /**
     * Kind 8 holds an empty copy-on-write list in second, which hasActiveObservers scans, a
     * HashMap in third and the callback in first.
     */
    constructor(callback: Runnable?) {
        kind = 8
        second = CopyOnWriteArrayList<Any?>()
        third = HashMap<Any?, Any?>()
        first = callback
    }

    /**
     * Kind 5 is read by the TypedArray getters; attributes may be null here, and every getter then
     * fails at its cast.
     */
    constructor(context: Context?, attributes: TypedArray?) {
        kind = 5
        first = context
        second = attributes
    }

    /**
     * Kind 4 starts with a fresh TwilightState in third; getLastKnownLocation2 reads the
     * LocationManager in second.
     */
    constructor(context: Context?, locationManager: LocationManager?) {
        kind = 4
        third = TwilightState()
        first = context
        second = locationManager
    }

    /**
     * Kind 7 holds an empty list in first refilled by clearChildren, one MeasureParams in second
     * reused by every measureWidget call, and the container in third used by layoutWidget.
     */
    constructor(container: WidgetContainer?) {
        kind = 7
        first = ArrayList<Any?>()
        second = MeasureParams()
        third = container
    }

    // The int argument is not used.
    constructor(provider: r4_2, unused: Int) : this(provider)

    // Detects the development platform (Unity or Flutter) of the app.
    constructor(provider: r4_2) {
        kind = 25
        third = provider
        // The string resource lookup runs first; a nonzero id sets the first platform name and
        // reads its version string, and the asset probe is never tried. Otherwise, when assets
        // exist and the probe file opens, the second platform name is set with no version and the
        // constructor returns early. In all other cases first and second end null.
        val resourceId = ResourceLookup.findResourceId(
            provider.b as Context,
            "com.google.firebase.crashlytics.unity_version",
            "string"
        )
        if (resourceId != 0) {
            first = "Unity"
            second = (provider.b as Context).resources.getString(resourceId)
            val message = "Unity Editor version is: " + second as String?
            if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
                Log.v("FirebaseCrashlytics", message, null)
            }
        } else {
            if ((provider.b as Context).assets != null) {
                var found = false
                try {
                    // The stream serves only as an existence check and is closed at once; an
                    // IOException leaves found false.
                    val stream = (provider.b as Context).assets.open("flutter_assets/NOTICES.Z")
                    stream?.close()
                    found = true
                } catch (e: IOException) {
                    // no Flutter assets
                }
                if (found) {
                    first = "Flutter"
                    second = null
                    if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
                        Log.v("FirebaseCrashlytics", "Development platform is: Flutter", null)
                    }
                    return
                }
            }
            first = null
            second = null
        }
    }

    /**
     * The store comes from owner.f(), and the extras come from owner.a() only when owner is an
     * androidx.lifecycle.i_2, otherwise EmptyExtras.
     */
    constructor(owner: q0_2, factory: n0_2) : this(
        owner.f(),
        factory,
        if (owner is androidx.lifecycle.i_2) owner.a() else EmptyExtras.INSTANCE
    )

    /**
     * Kind 13 throws NullPointerException with the same message for a null pool or list. The
     * stream is wrapped with the pool in an n_2 kept in first, whose b field getImageType and
     * decodeBitmap reset before each read.
     */
    constructor(pool: BufferPool?, stream: SourceStream?, list: List<*>?) {
        kind = 13
        if (pool == null) {
            throw NullPointerException("Argument must not be null")
        }
        second = pool
        if (list == null) {
            throw NullPointerException("Argument must not be null")
        }
        third = list
        first = n_2(stream, pool)
    }

    /**
     * Kind 14 mirrors kind 13 for a descriptor: pool in first, parser list in second, and an n_2
     * built from the descriptor in third, read by the fallback branches of getImageType and
     * decodeBitmap.
     */
    constructor(descriptor: ParcelFileDescriptor?, list: List<*>?, pool: BufferPool?) {
        kind = 14
        if (pool == null) {
            throw NullPointerException("Argument must not be null")
        }
        first = pool
        if (list == null) {
            throw NullPointerException("Argument must not be null")
        }
        second = list
        third = n_2(descriptor)
    }

    /**
     * Kind 26 feeds then: mapper in third, Executor in second and the optional session id in
     * first.
     */
    constructor(mapper: IndexMapper?, executor: Executor?, sessionId: String?) {
        kind = 26
        third = mapper
        second = executor
        first = sessionId
    }

    // Only the kind is recorded; the argument is ignored.
    constructor(ignored: Any?) : this(22)
}
