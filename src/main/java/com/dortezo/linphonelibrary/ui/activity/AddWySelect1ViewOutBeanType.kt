/*
 * Type token for Gson parsing of JSON into a WySelect1Bean object.
 */
package com.dortezo.linphonelibrary.ui.activity

import com.google.gson.reflect.TypeToken
import com.dortezo.linphonelibrary.data.model.WySelect1Bean

class AddWySelect1ViewOutBeanType :  TypeToken<WySelect1Bean>() {}
