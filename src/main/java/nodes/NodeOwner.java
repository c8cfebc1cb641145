package nodes;

/**
 * Owner of a node value.
 */
public final class NodeOwner {
}
