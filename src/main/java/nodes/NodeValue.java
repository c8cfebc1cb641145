package nodes;

/**
 * A value held by a node.
 */
public final class NodeValue {
}
