/*
 * One geocoding result: place id, string coordinates and a nested address.
 */
package com.caldabex.inm.models

data class NominatimResponse(var place_id: Double,
                             var lat: String,
                             var lon: String,
                             var address: NominatimAddress)
