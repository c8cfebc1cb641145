/*
 * Backs the Kotlin random abstraction with the calling thread's ThreadLocalRandom, fetched on each
 * getImpl call, so each thread uses its own generator.
 */
package app.random;

import helpers.InsiderHelper;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

import kotlin.random.AbstractPlatformRandom;

public final class ThreadLocalRandomSource extends AbstractPlatformRandom
{
    @Override
    public Random getImpl() {
        final ThreadLocalRandom current = ThreadLocalRandom.current();
        InsiderHelper.checkNotNullExpressionValue("current()", (Object)current);
        return (Random)current;
    }
}
