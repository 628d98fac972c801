/*
 * The fields are final references set once by the constructor, which checks none of them for null;
 * the Date itself stays mutable and is read as milliseconds only on insert.
 */
package events;

import java.util.Date;

/**
 * One row of the Event table: what happened (type), when (created_at, stored as epoch
 * milliseconds) and with which value; the database generates its id.
 */
public class EventEntity {
    public final String type;
    public final Date createdAt;
    public final String value;

    public EventEntity(String type, Date createdAt, String value) {
        this.type = type;
        this.createdAt = createdAt;
        this.value = value;
    }
}
