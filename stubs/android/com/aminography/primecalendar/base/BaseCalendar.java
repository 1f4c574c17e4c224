/*
 * Stand-in for PrimeCalendar's BaseCalendar (com.aminography:primecalendar is not served by any
 * registry here). Only the members this app calls: set(year, month, dayOfMonth) and toHijri().
 */
package com.aminography.primecalendar.base;

import java.util.Locale;

public abstract class BaseCalendar {

    protected final Locale locale;
    protected int year;
    /** Zero-based, as in java.util.Calendar. */
    protected int month;
    protected int dayOfMonth;

    protected BaseCalendar(Locale locale) {
        this.locale = locale;
    }

    public void set(int year, int month, int dayOfMonth) {
        this.year = year;
        this.month = month;
        this.dayOfMonth = dayOfMonth;
    }

    /** The same day in the Hijri (Umm al-Qura) calendar. */
    public abstract BaseCalendar toHijri();
}
