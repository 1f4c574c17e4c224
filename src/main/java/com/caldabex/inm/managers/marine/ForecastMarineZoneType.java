/*
 * Maps the two marine zone kinds to the strings the marine sub-zone endpoint expects in its path.
 */
package com.caldabex.inm.managers.marine;

import java.io.Serializable;

public enum ForecastMarineZoneType implements Serializable {
    COAST("cote"), LARGE("large");

    private String type;

    ForecastMarineZoneType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
