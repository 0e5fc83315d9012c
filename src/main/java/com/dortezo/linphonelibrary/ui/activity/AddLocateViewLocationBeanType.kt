/*
 * Type token for Gson parsing of JSON into a LocationBean object.
 */
package com.dortezo.linphonelibrary.ui.activity

import com.google.gson.reflect.TypeToken
import com.dortezo.linphonelibrary.data.model.LocationBean

class AddLocateViewLocationBeanType : TypeToken<LocationBean>() {}
