/*
 * Keeps ArrayList<FileRecordBean?> as a runtime type, so Gson can parse file record lists.
 */
package com.dortezo.linphonelibrary.ui.activity

import com.google.gson.reflect.TypeToken
import com.dortezo.linphonelibrary.data.model.FileRecordBean

import java.util.ArrayList

class FileRecordListTypeToken : TypeToken<ArrayList<FileRecordBean?>?>()
