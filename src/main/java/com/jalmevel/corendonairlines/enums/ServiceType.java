/*
 * Enum of ancillary service types. Each constant pairs its ordinal with an explicit services-list
 * id, and get maps an id back to its constant.
 */
package com.jalmevel.corendonairlines.enums;

import java.io.Serializable;

/**
 * The ancillary services a traveller can add. Ordinals follow the order the cells switch on
 * (0 seat, 1 baggage, 2 meal, 3 special service); id is the SimpleItem id of the services list
 * (raw/services), where the ticket-safe row is added with id 5.
 */
public enum ServiceType implements Serializable {
    Seat(1),
    Baggage(2),
    Meal(3),
    SpecialService(4),
    TicketSafe(5);

    public final int id;

    ServiceType(int id) {
        this.id = id;
    }

    /** The service of a services-list id; an unknown id gives null. */
    public static ServiceType get(int id) {
        // Linear scan over the values; for example 4 gives SpecialService and 0 gives null.
        for (ServiceType type : values()) {
            if (type.id == id) {
                return type;
            }
        }
        return null;
    }
}
