package com.caldabex.inm.ui.main

/**
 * Name under which the asset is imported and later opened.
 */
const val GOVERNORATE_DATABASE_NAME = "tunisia_governorate_db"

/**
 * Asset file imported on the first run.
 */
const val GOVERNORATE_DATABASE_FILE_NAME = "tunisia.gpkg"

const val GOVERNORATE_TABLE_NAME = "tunisia"
