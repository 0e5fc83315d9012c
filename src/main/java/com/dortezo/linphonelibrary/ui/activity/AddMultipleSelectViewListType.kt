/*
 * Another ArrayList<String> type token, giving Gson the generic list type.
 */
package com.dortezo.linphonelibrary.ui.activity

import com.google.gson.reflect.TypeToken

import java.util.ArrayList

class AddMultipleSelectViewListType : TypeToken<ArrayList<String>>() {}
