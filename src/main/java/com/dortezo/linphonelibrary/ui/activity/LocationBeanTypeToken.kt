/*
 * Gives Gson the runtime type LocationBean for parsing a single location object.
 */
package com.dortezo.linphonelibrary.ui.activity

import com.google.gson.reflect.TypeToken
import com.dortezo.linphonelibrary.data.model.LocationBean

class LocationBeanTypeToken : TypeToken<LocationBean?>()
