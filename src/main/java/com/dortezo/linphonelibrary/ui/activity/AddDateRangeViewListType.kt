/*
 * Holds the full type ArrayList<String> for Gson, despite generic type erasure.
 */
package com.dortezo.linphonelibrary.ui.activity

import com.google.gson.reflect.TypeToken

import java.util.ArrayList

class AddDateRangeViewListType : TypeToken<ArrayList<String>>() {}
