#!/usr/bin/env python3
"""Makes src/main/assets/tunisia.gpkg, the vigilance map's governorates (not part of the app).

A GeoPackage with the feature table `tunisia` (NAME_1, ID_1 and one polygon per governorate):
simple square outlines centred on each governorate's chief town, in WGS 84. The names, ids and
coordinates come from the stand-in server's stubs/inm-api/data/governorates.tsv.
Run from the project's root: python3 tools/make_tunisia_gpkg.py
"""
import os
import sqlite3
import struct

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
OUT = os.path.join(ROOT, "src", "main", "assets", "tunisia.gpkg")
GRAND_TUNIS = {"PG_0101", "PG_0201", "PG_0301", "PG_0401"}


def governorates():
    with open(os.path.join(ROOT, "stubs", "inm-api", "data", "governorates.tsv"), encoding="utf-8") as f:
        for line in f:
            if line.strip() and not line.startswith("#"):
                code, gpkg_id, _, name, lat, lon = line.rstrip("\n").split("\t")[:6]
                yield code, int(gpkg_id), name, float(lat), float(lon)


def geometry(lat, lon, half):
    """GeoPackage binary: header with the envelope, then a little-endian WKB polygon."""
    ring = [(lon - half, lat - half), (lon + half, lat - half), (lon + half, lat + half),
            (lon - half, lat + half), (lon - half, lat - half)]
    header = b"GP" + bytes([0, 0b00000011]) + struct.pack("<i", 4326)
    header += struct.pack("<4d", lon - half, lon + half, lat - half, lat + half)
    wkb = struct.pack("<BIII", 1, 3, 1, len(ring)) + b"".join(struct.pack("<2d", x, y) for x, y in ring)
    return header + wkb


def main():
    if os.path.exists(OUT):
        os.remove(OUT)
    db = sqlite3.connect(OUT)
    db.executescript("""
        PRAGMA application_id = 1196444487;
        PRAGMA user_version = 10200;
        CREATE TABLE gpkg_spatial_ref_sys (srs_name TEXT NOT NULL, srs_id INTEGER NOT NULL PRIMARY KEY,
            organization TEXT NOT NULL, organization_coordsys_id INTEGER NOT NULL, definition TEXT NOT NULL,
            description TEXT);
        CREATE TABLE gpkg_contents (table_name TEXT NOT NULL PRIMARY KEY, data_type TEXT NOT NULL,
            identifier TEXT UNIQUE, description TEXT DEFAULT '',
            last_change DATETIME NOT NULL DEFAULT (strftime('%Y-%m-%dT%H:%M:%fZ','now')),
            min_x DOUBLE, min_y DOUBLE, max_x DOUBLE, max_y DOUBLE, srs_id INTEGER,
            CONSTRAINT fk_gc_r_srs_id FOREIGN KEY (srs_id) REFERENCES gpkg_spatial_ref_sys(srs_id));
        CREATE TABLE gpkg_geometry_columns (table_name TEXT NOT NULL, column_name TEXT NOT NULL,
            geometry_type_name TEXT NOT NULL, srs_id INTEGER NOT NULL, z TINYINT NOT NULL, m TINYINT NOT NULL,
            CONSTRAINT pk_geom_cols PRIMARY KEY (table_name, column_name),
            CONSTRAINT fk_gc_tn FOREIGN KEY (table_name) REFERENCES gpkg_contents(table_name),
            CONSTRAINT fk_gc_srs FOREIGN KEY (srs_id) REFERENCES gpkg_spatial_ref_sys (srs_id));
        CREATE TABLE tunisia (fid INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, geom POLYGON,
            NAME_1 TEXT, ID_1 INTEGER);
    """)
    db.executemany("INSERT INTO gpkg_spatial_ref_sys VALUES (?, ?, ?, ?, ?, ?)", [
        ("Undefined cartesian SRS", -1, "NONE", -1, "undefined", "undefined cartesian coordinate reference system"),
        ("Undefined geographic SRS", 0, "NONE", 0, "undefined", "undefined geographic coordinate reference system"),
        ("WGS 84 geodetic", 4326, "EPSG", 4326,
         'GEOGCS["WGS 84",DATUM["WGS_1984",SPHEROID["WGS 84",6378137,298.257223563,AUTHORITY["EPSG","7030"]],'
         'AUTHORITY["EPSG","6326"]],PRIMEM["Greenwich",0,AUTHORITY["EPSG","8901"]],'
         'UNIT["degree",0.0174532925199433,AUTHORITY["EPSG","9122"]],AUTHORITY["EPSG","4326"]]',
         "longitude/latitude coordinates in decimal degrees on the WGS 84 spheroid"),
    ])
    rows = list(governorates())
    db.execute("INSERT INTO gpkg_contents (table_name, data_type, identifier, min_x, min_y, max_x, max_y, srs_id)"
               " VALUES (?, ?, ?, ?, ?, ?, ?, ?)", ("tunisia", "features", "tunisia", 7.4, 30.2, 11.7, 37.6, 4326))
    db.execute("INSERT INTO gpkg_geometry_columns VALUES (?, ?, ?, ?, ?, ?)", ("tunisia", "geom", "POLYGON", 4326, 0, 0))
    for code, gpkg_id, name, lat, lon in rows:
        half = 0.025 if code in GRAND_TUNIS else 0.08
        db.execute("INSERT INTO tunisia (geom, NAME_1, ID_1) VALUES (?, ?, ?)", (geometry(lat, lon, half), name, gpkg_id))
    db.commit()
    db.close()
    print("wrote", OUT, "with", len(rows), "governorates")


if __name__ == "__main__":
    main()
