/*
 * Orders visit JSON objects earliest first by startsAt; a missing value counts as zero, so those
 * sort first.
 */
package com.fennoren.app

import org.json.JSONObject

internal class VisitsComparator : Comparator<JSONObject> { override fun compare(o1: JSONObject, o2: JSONObject): Int = compareValues(o1.optLong("startsAt"), o2.optLong("startsAt")) }
