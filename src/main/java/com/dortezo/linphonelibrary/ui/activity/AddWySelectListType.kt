/*
 * Keeps ArrayList<TempBean2> as a runtime type for Gson list deserialization.
 */
package com.dortezo.linphonelibrary.ui.activity

import com.google.gson.reflect.TypeToken
import com.dortezo.linphonelibrary.data.model.TempBean2

import java.util.ArrayList

class AddWySelectListType : TypeToken<ArrayList<TempBean2>>() {}
