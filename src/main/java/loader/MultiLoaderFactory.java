/*
 * Builds a loader for a given pair of model class and data class.
 */
package loader;

/**
 * Builds the loader that turns models of one class into data of another.
 */
public interface MultiLoaderFactory {
    DataLoader build(Class modelClass, Class dataClass);
}
