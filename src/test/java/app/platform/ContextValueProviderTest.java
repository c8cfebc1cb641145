/*
 * Checks two ContextValueProvider outputs built from the application context through a minimal
 * ComponentContainer. One is the device type, taken from package-manager system features. The
 * other is the installer name, with spaces and slashes replaced.
 */
package app.platform;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;

import com.google.firebase.components.ComponentContainer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ContextValueProviderTest {

    /**
     * Answers every lookup with the given context cast to the requested type, so asking for a type
     * the context is not throws ClassCastException.
     */
    private static ComponentContainer containerOf(Context context) {
        return new ComponentContainer() {
            @Override
            public <T> T get(Class<T> type) {
                return type.cast(context);
            }
        };
    }

    @Test
    public void deviceTypeIsTheFirstMatchingFeatureAndInstallerNamesLoseSpacesAndSlashes() {
        Application app = RuntimeEnvironment.getApplication();
        ComponentContainer container = containerOf(app);
        ContextValueProvider deviceType = new ContextValueProvider(0, new ResponseHandler(15), "device-form-factor");

        // With no form-factor feature set, the value is empty.
        assertEquals("", ((LabeledValue) deviceType.create(container)).value);
        shadowOf(app.getPackageManager()).setSystemFeature("android.hardware.type.watch", true);
        shadowOf(app.getPackageManager()).setSystemFeature("android.hardware.type.television", true);
        // With both the watch and television features set, the result is tv, so television is
        // checked before watch.
        assertEquals("tv", ((LabeledValue) deviceType.create(container)).value);

        app.getPackageManager().setInstallerPackageName(app.getPackageName(), "my store/beta");
        LabeledValue installer = (LabeledValue) new ContextValueProvider(0, new ResponseHandler(16), "installer").create(container);
        assertEquals("installer", installer.label);
        // Each space and slash becomes an underscore, so my store/beta turns into my_store_beta.
        // The label is the string passed to the constructor.
        assertEquals("my_store_beta", installer.value);
    }
}
