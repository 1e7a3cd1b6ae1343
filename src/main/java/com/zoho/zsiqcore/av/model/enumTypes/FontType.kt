/*
 * Sealed hierarchy of two font variants, each wrapping a string that is checked when constructed.
 */
package com.zoho.zsiqcore.av.model.enumTypes

sealed class FontType {
    data class RobotRegular(val type: String) : FontType() {
        init {
            // require throws IllegalArgumentException on an empty string, so no empty instance can
            // exist.
            require(type.isNotEmpty()) { "Font path cannot be empty for RobotRegular." }
        }
    }

    data class RobotMedium(val type: String) : FontType() {
        init {
            require(type.isNotEmpty()) { "Font path cannot be empty for RobotoMedium." }
        }
    }
}
