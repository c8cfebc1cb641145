package app.extractor;

import internal.InstanceProvider;
import internal.LazyValue;
import internal.LazyValues;
import internal.Provider;

public final class PackBundleFactory implements Provider {
  public final int variant;
  public final Provider resultProvider;
  public final Provider firstProvider;
  public final Provider secondProvider;
  public final Provider thirdProvider;


  public PackBundleFactory(Provider resultProvider, InstanceProvider firstProvider, Provider secondProvider, Provider thirdProvider, int variant) {
      this.variant = variant;
      this.resultProvider = resultProvider;
      this.firstProvider = firstProvider;
      this.secondProvider = secondProvider;
      this.thirdProvider = thirdProvider;
  }

  @Override
  public final Object get() {
    // Fields are copied to locals once; each branch reads the providers in a different role, so
    // the variant decides what each one supplies.
    int variant = this.variant;
    final Provider thirdSource = this.thirdProvider;
    final Provider secondSource = this.secondProvider;
    final Provider firstSource = this.firstProvider;
    final Provider resultSource = this.resultProvider;
    switch (variant) {
    case 0:
      // Variant 0 builds a PackBundle: the third provider is resolved eagerly as the allowance,
      // while the first and second stay lazy.
      final PackResult result = (PackResult) resultSource.get();
      LazyValue firstBuffer = LazyValues.wrap(firstSource);
      LazyValue secondBuffer = LazyValues.wrap(secondSource);
      PackAllowance allowance = (PackAllowance) thirdSource.get();
      return new PackBundle(result, allowance, firstBuffer, secondBuffer);
    default:
      // Any other variant builds a SimplePackBundle: the second provider supplies the allowance
      // and only the first is kept lazy.
      final PackResult result1 = (PackResult) resultSource.get();
      LazyValue firstBuffer1 = LazyValues.wrap(firstSource);
      PackAllowance allowance1 = (PackAllowance) secondSource.get();
      // The wrapped third provider is discarded, so this variant never resolves it.
      LazyValues.wrap(thirdSource);
      return new SimplePackBundle(result1, allowance1, firstBuffer1);
    }
  }
}
