/*
 * Builds one of two bundle objects from four injected TaskRunner providers, picking the bundle
 * type by variant. A result comes from the first provider. The other providers are either resolved
 * at once with get() or only wrapped through LazyValue.create, depending on the variant.
 */
package app.extractor;

import playcore.LazyValue;
import playcore.TaskRunner;

public final class PackBundleFactory implements TaskRunner {
  public final int variant;
  public final TaskRunner resultProvider;
  public final TaskRunner firstProvider;
  public final TaskRunner secondProvider;
  public final TaskRunner thirdProvider;


  /**
   * Provider roles shift with variant. With 0, the second provider feeds a buffer and the third
   * supplies the allowance. Otherwise the second supplies the allowance and the third is only
   * wrapped.
   */
  public PackBundleFactory(TaskRunner resultProvider, TaskRunner firstProvider, TaskRunner secondProvider, TaskRunner thirdProvider, int variant) {
      this.variant = variant;
      this.resultProvider = resultProvider;
      this.firstProvider = firstProvider;
      this.secondProvider = secondProvider;
      this.thirdProvider = thirdProvider;
  }

  @Override
  public final Object get() {
    int variant = this.variant;
    final TaskRunner thirdSource = this.thirdProvider;
    final TaskRunner secondSource = this.secondProvider;
    final TaskRunner firstSource = this.firstProvider;
    final TaskRunner resultSource = this.resultProvider;
    switch (variant) {
    case 0:
      final PackResult result = (PackResult) resultSource.get();
      // The buffers are wrapped through LazyValue.create rather than fetched with get(), while the
      // result and the allowance are fetched right here.
      LazyValue firstBuffer = LazyValue.create(firstSource);
      LazyValue secondBuffer = LazyValue.create(secondSource);
      PackAllowance allowance = (PackAllowance) thirdSource.get();
      return new PackBundle(result, allowance, firstBuffer, secondBuffer);
    // Every variant other than 0 takes this branch.
    default:
      final PackResult result1 = (PackResult) resultSource.get();
      LazyValue firstBuffer1 = LazyValue.create(firstSource);
      PackAllowance allowance1 = (PackAllowance) secondSource.get();
      LazyValue.create(thirdSource);
      return new SimplePackBundle(result1, allowance1, firstBuffer1);
    }
  }
}
