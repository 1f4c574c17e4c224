/*
 * Serializable pairing of a date with a day-of-week number.
 */
package com.caldabex.inm.models

import java.io.Serializable
import java.util.Date

data class ForecastDay( val date: Date, val dayOfWeek: Int ) : Serializable {

}
