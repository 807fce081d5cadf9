/*
 * Orders notification JSON objects newest first by sentAt; a missing value counts as zero, so
 * those sort last.
 */
package com.fennoren.app

import org.json.JSONObject

internal class RememberNotificationsComparator : Comparator<JSONObject> { override fun compare(o1: JSONObject, o2: JSONObject): Int = compareValues(o2.optLong("sentAt"), o1.optLong("sentAt")) }
