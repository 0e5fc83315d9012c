/*
 * Keeps ArrayList<TreeBean?> as a runtime type, so Gson can build typed TreeBean lists.
 */
package com.dortezo.linphonelibrary.ui.activity

import com.google.gson.reflect.TypeToken
import com.dortezo.linphonelibrary.data.model.TreeBean

import java.util.ArrayList

class DepartmentListTypeToken : TypeToken<ArrayList<TreeBean?>?>()
