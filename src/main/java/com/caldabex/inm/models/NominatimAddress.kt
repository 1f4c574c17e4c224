/*
 * Mutable address parts where only village and county are nullable, and the other three fields
 * must be non-null strings.
 */
package com.caldabex.inm.models

data class NominatimAddress(var village: String?,
                            var county: String?,
                            var state_district: String,
                            var state: String,
                            var postcode: String
                            )
