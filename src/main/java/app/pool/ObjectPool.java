package app.pool;

/**
 * Interface for managing a pool of objects.
 */
public interface ObjectPool {

    /**
     * Adds an element to the pool.
     *
     * @param instance The element to add.
     */
    boolean release(Object instance);

    /**
     * Takes an instance from the pool.
     */
    Object acquire();

}
