/*
 * Captures ArrayList<UserIdBean?> as a runtime type, so Gson can deserialize UserIdBean lists.
 */
package com.dortezo.linphonelibrary.ui.activity

import com.google.gson.reflect.TypeToken
import com.dortezo.linphonelibrary.data.model.UserIdBean

import java.util.ArrayList

class PersonnelListTypeToken : TypeToken<ArrayList<UserIdBean?>?>()
