/*
 * Factory for Firebase components, with kind choosing the job. A nonzero kind wraps another
 * component's factory so that its creation is timed inside a named trace section. Kind 0 produces
 * a LabeledValue pairing tag with a string read from the app context. The ResponseHandler's code
 * chooses that string: target SDK, minimum SDK, device form factor or installer package. When that
 * data is absent, the value is an empty string rather than null.
 */
package app.platform;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Trace;

import com.google.firebase.FirebaseCommonRegistrar;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

public final class ContextValueProvider implements ComponentFactory {
    public final int kind;
    public final String tag;
    /**
     * Holds a Component for nonzero kinds and a ResponseHandler for kind 0.
     */
    public final Object payload;

    public ContextValueProvider(int n, Object payload, String string) {
        this.kind = n;
        this.tag = string;
        this.payload = payload;
    }

    @Override
    public Object create(ComponentContainer container) {
        switch (this.kind) {
            default: {
                Component component = (Component)this.payload;
                try {
                    Trace.beginSection((String)this.tag);
                    Object object = component.getFactory().create(container);
                    return object;
                }
                finally {
                    // Running in finally closes the section even when the wrapped factory throws,
                    // keeping trace sections balanced.
                    Trace.endSection();
                }
            }
            case 0: {
                ResponseHandler responseHandler = (ResponseHandler)this.payload;
                Context context = (Context)container.get(Context.class);
                int n = responseHandler.code;
                // Default value for any branch that finds nothing, such as no recorded installer
                // or no matching device feature.
                String object = "";
                switch (n) {
                    default: {
                        String string = context.getPackageManager().getInstallerPackageName(context.getPackageName());
                        if (string != null) {
                            // The installer name goes through safeValue before it is labelled.
                            return new LabeledValue(this.tag, FirebaseCommonRegistrar.safeValue(string));
                        }
                        return new LabeledValue(this.tag, object);
                    }
                    case 15: {
                        int n2 = Build.VERSION.SDK_INT;
                        // Features are checked in order and the first match wins, so a device
                        // reporting both television and watch gets "tv".
                        if (context.getPackageManager().hasSystemFeature("android.hardware.type.television")) {
                            return new LabeledValue(this.tag, "tv");
                        }
                        if (context.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
                            return new LabeledValue(this.tag, "watch");
                        }
                        if (context.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
                            return new LabeledValue(this.tag, "auto");
                        }
                        // The embedded feature is only checked on API 26 or later.
                        if (n2 >= 26 && context.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) {
                            return new LabeledValue(this.tag, "embedded");
                        }
                        return new LabeledValue(this.tag, object);
                    }
                    case 14: {
                        ApplicationInfo applicationInfo = context.getApplicationInfo();
                        if (applicationInfo != null) {
                            // For example, an app with minSdkVersion 21 yields the value "21".
                            object = String.valueOf(applicationInfo.minSdkVersion);
                        }
                        return new LabeledValue(this.tag, (String)object);
                    }
                    // Code 13 leaves the switch and reaches the target SDK lookup below.
                    case 13:
                }
                ApplicationInfo applicationInfo = context.getApplicationInfo();
                if (applicationInfo != null) {
                    object = String.valueOf(applicationInfo.targetSdkVersion);
                }
                return new LabeledValue(this.tag, (String)object);
            }
        }
    }
}
