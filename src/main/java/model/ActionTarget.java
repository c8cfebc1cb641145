package model;

/**
 * The object an action of kind 13 acts on (see common2.ActivityErrorAction).
 */
public class ActionTarget {
}
