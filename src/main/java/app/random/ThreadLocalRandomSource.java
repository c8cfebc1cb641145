package app.random;

import kotlin.jvm.internal.Intrinsics;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

import kotlin.random.AbstractPlatformRandom;

public final class ThreadLocalRandomSource extends AbstractPlatformRandom
{
    @Override
    public Random getImpl() {
        // Each thread gets its own generator, so calls need no locking across threads.
        final ThreadLocalRandom current = ThreadLocalRandom.current();
        Intrinsics.checkNotNullExpressionValue((Object)current, "current()");
        return (Random)current;
    }
}
