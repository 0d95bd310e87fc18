/*
 * Declares an empty singleton object with no state or functions.
 */
package com.syvato.incometax.utils

object NetworkUtil {
}
