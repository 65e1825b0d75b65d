/*
 * Carries a chosen time range as start and end strings plus a date type string, stored exactly as
 * given without parsing or checks.
 */
package com.obnorel.meals.event;

public class OperationSelectTimeEvent {
    public String start_time;
    public String end_time;
    public String date_type;

    public OperationSelectTimeEvent(String start_time, String end_time, String date_type) {
        this.start_time = start_time;
        this.end_time = end_time;
        this.date_type = date_type;
    }
}
