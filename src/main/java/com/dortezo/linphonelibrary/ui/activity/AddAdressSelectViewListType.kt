/*
 * Captures ArrayList<PositionNameBean> as a full generic type so Gson can deserialize JSON lists
 * of that element.
 */
package com.dortezo.linphonelibrary.ui.activity

import com.google.gson.reflect.TypeToken
import com.dortezo.linphonelibrary.data.model.PositionNameBean

import java.util.ArrayList

class AddAdressSelectViewListType : TypeToken<ArrayList<PositionNameBean>>() {}
