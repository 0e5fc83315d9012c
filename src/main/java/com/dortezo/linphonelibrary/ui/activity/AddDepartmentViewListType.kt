/*
 * Gives Gson the full generic type ArrayList<TreeBean> for deserializing JSON lists.
 */
package com.dortezo.linphonelibrary.ui.activity

import com.google.gson.reflect.TypeToken
import com.dortezo.linphonelibrary.data.model.TreeBean

import java.util.ArrayList

class AddDepartmentViewListType : TypeToken<ArrayList<TreeBean>>() {}
