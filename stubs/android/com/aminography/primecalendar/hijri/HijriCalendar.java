/*
 * Stand-in for PrimeCalendar's HijriCalendar (com.aminography:primecalendar is not served by any
 * registry here): the result of CivilCalendar.toHijri().
 */
package com.aminography.primecalendar.hijri;

import com.aminography.primecalendar.base.BaseCalendar;

import java.util.Locale;

public class HijriCalendar extends BaseCalendar {

    public HijriCalendar(Locale locale) {
        super(locale);
    }

    @Override
    public BaseCalendar toHijri() {
        return this;
    }
}
