/*
 * Lets Gson deserialize JSON into ArrayList<FileRecordBean> by keeping the element type at
 * runtime.
 */
package com.dortezo.linphonelibrary.ui.activity

import com.google.gson.reflect.TypeToken
import com.dortezo.linphonelibrary.data.model.FileRecordBean

import java.util.ArrayList

class AddFileViewListType : TypeToken<ArrayList<FileRecordBean>>() {}
