/*
 * Gives Gson the full generic type ArrayList<String?> for parsing JSON string lists.
 */
package com.dortezo.linphonelibrary.ui.activity

import com.google.gson.reflect.TypeToken

import java.util.ArrayList

class DateRangeListTypeToken : TypeToken<ArrayList<String?>?>()
