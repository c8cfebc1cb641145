/*
 * Acts as a TaskRunner provider whose selector decides what get builds: 0 yields a new
 * ExtractorLooper wired from the eight held providers, and any other value yields a new
 * AssetPackManager. Each get call resolves providers again and constructs a fresh object. Every
 * result is cast to the type the constructor expects, so a provider returning another type fails
 * with ClassCastException.
 */
package app.extractor;

public final class ExtractorLooperFactory implements playcore.TaskRunner {
    public final playcore.TaskRunner firstProvider;
    public final playcore.TaskRunner secondProvider;
    public final playcore.TaskRunner thirdProvider;
    public final playcore.TaskRunner fourthProvider;
    public final playcore.TaskRunner fifthProvider;
    public final playcore.TaskRunner sixthProvider;
    public final playcore.TaskRunner seventhProvider;
    public final playcore.TaskRunner eighthProvider;
    /**
     * Fixed at construction; only 0 is treated specially, and every other value takes the manager
     * branch.
     */
    public final int selector;

    public ExtractorLooperFactory(playcore.TaskRunner first, playcore.TaskRunner second, playcore.TaskRunner third, playcore.TaskRunner fourth, playcore.TaskRunner fifth, playcore.TaskRunner sixth, playcore.TaskRunner seventh, playcore.TaskRunner eighth, int selector) {
        this.selector = selector;
        this.firstProvider = first;
        this.secondProvider = second;
        this.thirdProvider = third;
        this.fourthProvider = fourth;
        this.fifthProvider = fifth;
        this.sixthProvider = sixth;
        this.seventhProvider = seventh;
        this.eighthProvider = eighth;
    }

    @Override
    public final Object get() {
        switch (this.selector) {
            case 0:
                // The second provider is passed wrapped in LazyValue rather than called, becoming
                // the looper's scheduler; the other seven are called now, in argument order.
                return new ExtractorLooper((ExtractorSessionStoreView) this.firstProvider.get(), playcore.LazyValue.create(this.secondProvider), (AssetPackBundle) this.thirdProvider.get(), (ExtractorSink) this.fourthProvider.get(), (ExtractorListener) this.fifthProvider.get(), (ExtractorStore) this.sixthProvider.get(), (ExtractorReporter) this.seventhProvider.get(), (ExtractorConfig) this.eighthProvider.get());
            default:
                // Every provider is still resolved, though the manager only takes four of them.
                AssetPackStore assetPackState = (AssetPackStore) this.firstProvider.get();
                playcore.LazyValue secondLazy = playcore.LazyValue.create(this.secondProvider);
                AppServiceHost appServiceHost = (AppServiceHost) this.thirdProvider.get();
                component.ManagerDependency dependency = (component.ManagerDependency) this.fourthProvider.get();
                ExtractorSessionStoreView sessionStoreView = (ExtractorSessionStoreView) this.fifthProvider.get();
                ExtractorOutput output = (ExtractorOutput) this.sixthProvider.get();
                ExtractorHandle handle = (ExtractorHandle) this.seventhProvider.get();
                // As with the second provider, the eighth is wrapped in LazyValue and not called;
                // the manager receives the first, third and these two wrapped values.
                playcore.LazyValue eighthLazy = playcore.LazyValue.create(this.eighthProvider);
                return new AssetPackManager(assetPackState, secondLazy, appServiceHost, eighthLazy);
        }
    }
}
