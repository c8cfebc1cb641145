/*
 * Bundles several unrelated roles behind one object, with `mode` and `context` as the only shared
 * state. It starts an init task on a one-thread executor, opens raw resources as input streams for
 * a model loader, and picks that loader by `mode`. It also wires a component graph of providers
 * around the context, and answers package and binder-caller queries through the PackageManager.
 * Every method that reads `context` needs it set first, so the no-argument constructors are only
 * usable for `getDataClass`, `load` and `close`.
 */
package app.extractor;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.BaseBundle;
import android.os.Binder;
import android.os.Process;

import app.media.AppComponents;

import emojiinit.InitTask;
import emojiinit.Initializer;
import emojiinit.NamedThreadFactory;

import executors.ExecutorProvider;

import inject.ContextModule;
import inject.ProviderWrapper;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import modelloader.ContextModelLoader;
import modelloader.DefaultModelLoader;
import modelloader.ModelLoader;
import modelloader.ModelLoaderFactory;
import modelloader.ModelLoaderParams;
import modelloader.ResourceFetcher;

import modules.ModuleHolder;

import platform.PlatformFactory;

import provider.Provider;

import providers.ProviderFactory;

import runtime.ComponentGraph;
import runtime.ConfigHolder;
import runtime.FactoryProvider;

import scoped.ScopedFactory;

import service.ServiceFactory;

import servicemodule.ServiceModule;

import sync.SyncFactory;

import app.services.TypedFactory;

import util.DimensionUtils;

import values.ValueFactory;

import widget.ScrollIndicatorView;

public final class AppContextInitializer implements Initializer, ModelLoaderFactory, ResourceFetcher {
    /**
     * Only `create()` reads this: 3 selects the context-based loader and every other value,
     * including this default of 5, selects the default loader.
     */
    public int mode = 5;
    public Context context;

    /**
     * Flag 128 is PackageManager.GET_META_DATA, without which `metaData` is not filled in. Returns
     * null when the app has no meta-data, lacks the "local_testing_dir" key, or its own package
     * cannot be found.
     */
    public static String getLocalTestingDir(Context context) {
        try {
            BaseBundle bundle = context.getPackageManager().getApplicationInfo(context.getPackageName(), 128).metaData;
            if (bundle == null) {
                return null;
            }
            return bundle.getString("local_testing_dir");
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    @Override // emojiinit.Initializer
    public final void initialize(ScrollIndicatorView scrollIndicatorView) {
        NamedThreadFactory namedThreadFactory = new NamedThreadFactory("EmojiCompatInitializer");
        // Core size 0 and maximum 1 means at most one worker, started on demand. The unbounded
        // deque makes extra tasks wait in line instead of being rejected.
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(0, 1, 15L, TimeUnit.SECONDS, new LinkedBlockingDeque(), namedThreadFactory);
        // Lets the single worker end after 15 idle seconds, so no thread lingers once
        // initialisation is done.
        threadPoolExecutor.allowCoreThreadTimeOut(true);
        // The task receives this instance, the view and the executor it runs on, with 0 passed
        // through unchanged.
        threadPoolExecutor.execute(new InitTask(this, scrollIndicatorView, threadPoolExecutor, 0));
    }

    @Override // modelloader.ResourceFetcher
    public final Class getDataClass() {
        return InputStream.class;
    }

    /**
     * Casts its argument, so it accepts only the streams `load` returns; any other object throws
     * ClassCastException.
     */
    @Override // modelloader.ResourceFetcher
    public final void close(Object stream) throws IOException {
        ((InputStream) stream).close();
    }

    @Override // modelloader.ResourceFetcher
    public final Object load(Resources resources, int id, Resources.Theme theme) {
        // The theme is ignored, and an unknown id throws Resources.NotFoundException instead of
        // returning null.
        return resources.openRawResource(id);
    }

    /**
     * Order matters because later steps read earlier results back out of the graph's fields.
     * `configProvider` and `contextModule` must be set first, and `storeFactory` before the
     * session provider is built from it. The one `sessionProvider` instance is shared by the sync,
     * service and runtime factories. Throws IllegalStateException when no context was given.
     */
    public final ComponentGraph buildComponent() {
        Context ctx = this.context;
        if (ctx != null) {
            ComponentGraph componentGraph = new ComponentGraph();
            componentGraph.configProvider = ProviderWrapper.wrap(ConfigHolder.DEFAULT);
            ContextModule contextModule = new ContextModule(ctx);
            componentGraph.contextModule = contextModule;
            ExecutorProvider executorProvider = ModuleHolder.EXECUTOR_PROVIDER;
            AppComponents appComponents = ModuleHolder.APP_COMPONENTS;
            ProviderFactory providerFactory = new ProviderFactory(contextModule, executorProvider, appComponents, 0);
            componentGraph.stateProvider = ProviderWrapper.wrap(new ScopedFactory(contextModule, 11, providerFactory));
            ContextModule contextModule2 = componentGraph.contextModule;
            // Unlike the state factory above, this one takes its executor and components from
            // ServiceModule and uses variant 1.
            componentGraph.storeFactory = new ProviderFactory(contextModule2, ServiceModule.EXECUTOR_PROVIDER, ServiceModule.APP_COMPONENTS, 1);
            Provider valueProvider = ProviderWrapper.wrap(new ValueFactory(20, contextModule2));
            TypedFactory typedFactory = ServiceModule.TYPED_FACTORY;
            ProviderFactory storeFactory = componentGraph.storeFactory;
            Provider sessionProvider = ProviderWrapper.wrap(new FactoryProvider(executorProvider, appComponents, typedFactory, storeFactory, valueProvider, 2));
            componentGraph.sessionProvider = sessionProvider;
            PlatformFactory platformFactory = new PlatformFactory(24, executorProvider);
            ContextModule contextModule3 = componentGraph.contextModule;
            SyncFactory syncFactory = new SyncFactory(contextModule3, sessionProvider, platformFactory, appComponents, 0);
            Provider configProvider = componentGraph.configProvider;
            Provider stateProvider = componentGraph.stateProvider;
            FactoryProvider factoryProvider = new FactoryProvider(configProvider, stateProvider, syncFactory, sessionProvider, sessionProvider, 1);
            ServiceFactory serviceFactory = new ServiceFactory(contextModule3, stateProvider, sessionProvider, syncFactory, configProvider, sessionProvider, executorProvider, appComponents, sessionProvider);
            SyncFactory syncFactory2 = new SyncFactory(configProvider, sessionProvider, syncFactory, sessionProvider, 1);
            // The runtime provider sits on top of the graph, combining the factory provider, the
            // service factory and the second sync factory.
            componentGraph.runtimeProvider = ProviderWrapper.wrap(new FactoryProvider(executorProvider, appComponents, factoryProvider, serviceFactory, syncFactory2, 0));
            return componentGraph;
        }
        // The message reads "android.content.Context must be set".
        throw new IllegalStateException(Context.class.getCanonicalName() + " must be set");
    }

    @Override // modelloader.ModelLoaderFactory
    public final ModelLoader create(ModelLoaderParams modelLoaderParams) {
        // The params are not consulted. For example, mode 3 yields a ContextModelLoader that uses
        // this object as its resource fetcher, while mode 2 from the Context constructor yields a
        // DefaultModelLoader.
        int currentMode = this.mode;
        Context ctx = this.context;
        switch (currentMode) {
            case 3:
                return new ContextModelLoader(ctx, this);
            default:
                return new DefaultModelLoader(ctx, 2);
        }
    }

    /**
     * Keeps the context exactly as passed, unlike the single-argument constructor, which switches
     * to the application context.
     */
    public AppContextInitializer(Context ctx, int mode) {
        this.mode = mode;
        this.context = ctx;
    }

    /**
     * Errors come from the PackageManager unchanged, so NameNotFoundException propagates to the
     * caller.
     */
    public final ApplicationInfo getApplicationInfoFor(String packageName, int flags) throws PackageManager.NameNotFoundException {
        return this.context.getPackageManager().getApplicationInfo(packageName, flags);
    }

    public final PackageInfo getPackageInfoFor(String packageName, int flags) throws PackageManager.NameNotFoundException {
        return this.context.getPackageManager().getPackageInfo(packageName, flags);
    }

    /**
     * For a call from this app's own uid, the answer is whether DimensionUtils reports the app
     * debuggable. For any other uid, it is true only when instant apps are supported, the uid maps
     * to a package name, and that package is an instant app; otherwise false.
     */
    public final boolean isCallerInstantApp() {
        if (Binder.getCallingUid() == Process.myUid()) {
            return DimensionUtils.isDebuggable(this.context);
        }
        if (ScrollIndicatorView.supportsInstantApps()) {
            String nameForUid = this.context.getPackageManager().getNameForUid(Binder.getCallingUid());
            if (nameForUid != null) {
                return this.context.getPackageManager().isInstantApp(nameForUid);
            }
        }
        return false;
    }

    /**
     * Stores the application-wide context rather than the one passed in, and fixes `mode` at 2.
     */
    public AppContextInitializer(Context ctx) {
        this.mode = 2;
        this.context = ctx.getApplicationContext();
    }

    /**
     * The argument is ignored: the result has mode 5 and a null context.
     */
    public AppContextInitializer(int unusedMode) {
        this();
    }

    public AppContextInitializer() {
    }
}
