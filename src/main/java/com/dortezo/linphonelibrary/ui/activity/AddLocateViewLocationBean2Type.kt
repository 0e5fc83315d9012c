/*
 * Type token for Gson parsing of JSON into a LocationBean2 object.
 */
package com.dortezo.linphonelibrary.ui.activity

import com.google.gson.reflect.TypeToken
import com.dortezo.linphonelibrary.data.model.LocationBean2

class AddLocateViewLocationBean2Type : TypeToken<LocationBean2>() {}
