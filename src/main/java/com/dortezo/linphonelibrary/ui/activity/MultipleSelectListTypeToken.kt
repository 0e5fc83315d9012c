/*
 * Captures ArrayList<String?> as a runtime type for Gson to deserialize nullable string lists.
 */
package com.dortezo.linphonelibrary.ui.activity

import com.google.gson.reflect.TypeToken

import java.util.ArrayList

class MultipleSelectListTypeToken : TypeToken<ArrayList<String?>?>()
