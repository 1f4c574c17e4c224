/*
 * Stand-in for PrimeCalendar's CivilCalendar (com.aminography:primecalendar is not served by any
 * registry here): a Gregorian date whose toHijri() converts through java.time's HijrahDate.
 */
package com.aminography.primecalendar.civil;

import com.aminography.primecalendar.base.BaseCalendar;
import com.aminography.primecalendar.hijri.HijriCalendar;

import java.time.LocalDate;
import java.time.chrono.HijrahDate;
import java.time.temporal.ChronoField;
import java.util.Locale;

public class CivilCalendar extends BaseCalendar {

    public CivilCalendar(Locale locale) {
        super(locale);
    }

    @Override
    public BaseCalendar toHijri() {
        HijrahDate hijrah = HijrahDate.from(LocalDate.of(year, month + 1, dayOfMonth));
        HijriCalendar hijri = new HijriCalendar(locale);
        hijri.set(hijrah.get(ChronoField.YEAR), hijrah.get(ChronoField.MONTH_OF_YEAR) - 1,
                hijrah.get(ChronoField.DAY_OF_MONTH));
        return hijri;
    }
}
