/*
 * Holds a fixed table of 24 governorate id/name pairs that any code can read through the shared
 * singleton. The table is filled once, when the object is first accessed, so readers never see it
 * half-built. The list is a public mutable ArrayList, so any change made by one caller is seen by
 * every other caller.
 */
package com.caldabex.inm.models

import java.util.ArrayList

object GovernoratesInfo {
    /**
     * Entries keep insertion order, which is not id order: Ariana (PG_0201) is first and Tunis
     * (PG_0101) is near the end.
     */
    val governorateList = ArrayList<GovernorateItem>()

    /**
     * Kotlin runs this block once, when the object is first initialized, before any reader can
     * reach governorateList.
     */
    init {
        governorateList.add(GovernorateItem("PG_0201", "Ariana"))
        governorateList.add(GovernorateItem("PG_0801", "Beja"))
        governorateList.add(GovernorateItem("PG_0301", "Ben arous"))
        governorateList.add(GovernorateItem("PG_0501", "Bizerte"))
        governorateList.add(GovernorateItem("PG_1901", "Gabes"))
        governorateList.add(GovernorateItem("PG_2001", "Gafsa"))
        governorateList.add(GovernorateItem("PG_1001", "Jendouba"))
        governorateList.add(GovernorateItem("PG_1201", "Kairouan"))
        governorateList.add(GovernorateItem("PG_1601", "Kasserine"))
        governorateList.add(GovernorateItem("PG_2201", "Kebelli"))
        governorateList.add(GovernorateItem("PG_1101", "Kef"))
        governorateList.add(GovernorateItem("PG_2301", "Medenine"))
        governorateList.add(GovernorateItem("PG_1501", "Mahdia"))
        governorateList.add(GovernorateItem("PG_0401", "Manuba"))
        governorateList.add(GovernorateItem("PG_1401", "Monastir"))
        governorateList.add(GovernorateItem("PG_0601", "Nabeul"))
        governorateList.add(GovernorateItem("PG_1801", "Sfax"))
        governorateList.add(GovernorateItem("PG_1701", "Sidi Bouzid"))
        governorateList.add(GovernorateItem("PG_0901", "Siliana"))
        governorateList.add(GovernorateItem("PG_1301", "Sousse"))
        governorateList.add(GovernorateItem("PG_2401", "Tataouine"))
        governorateList.add(GovernorateItem("PG_2101", "Tozeur"))
        governorateList.add(GovernorateItem("PG_0101", "Tunis"))
        governorateList.add(GovernorateItem("PG_0701", "Zaghouan"))
    }

    /**
     * As a data class, two items compare equal only when both id and name match.
     */
    data class GovernorateItem(val id: String, val name: String)
}
