/*
 * Declares the one write the events store offers: inserting an event.
 */
package events;

public interface EventDao {
    void insert(EventEntity event);
}
