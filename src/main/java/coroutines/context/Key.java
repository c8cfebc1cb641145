package coroutines.context;

/**
 * Identifies one kind of element in a CoroutineContext; keys are compared by identity.
 */
public interface Key {
}
