/*
 * Immutable carrier of a link's kind string and item id, both fixed at construction.
 */
package events;

/**
 * EventBus event for a link opened from a message: kind "campaign" or "news" and the id of the
 * campaign or news item to show.
 */
public final class DeepLinkEvent {

    public final String kind;
    public final int id;

    public DeepLinkEvent(String kind, int id) {
        this.kind = kind;
        this.id = id;
    }
}
