/*
 * Holds one scan entry's type, title, description and icon value.
 */
package com.image.scanner.bean

data class ScanItem(
    val scanType: String,
    val title: String,
    val description: String,
    val icon: Int
)
