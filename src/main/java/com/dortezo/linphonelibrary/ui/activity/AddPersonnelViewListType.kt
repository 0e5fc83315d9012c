/*
 * Keeps ArrayList<UserIdBean> as a runtime type so Gson can deserialize such lists.
 */
package com.dortezo.linphonelibrary.ui.activity

import com.google.gson.reflect.TypeToken
import com.dortezo.linphonelibrary.data.model.UserIdBean

import java.util.ArrayList

class AddPersonnelViewListType : TypeToken<ArrayList<UserIdBean>>() {}
