package loader;

/**
 * Loads data for a model (a Uri, a resource id...).
 */
public interface DataLoader {
}
