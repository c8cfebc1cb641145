/*
 * Empty abstract class with no members, extended by Sequences.
 */
package app.sequence;

public abstract class SequenceBase {
}
