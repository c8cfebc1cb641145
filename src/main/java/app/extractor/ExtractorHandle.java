package app.extractor;

/**
 * A collaborator the asset-pack component resolves when it builds its manager; the manager itself
 * does not keep it.
 */
public interface ExtractorHandle {
}
