/*
 * Loads a province, city and district tree from the province.json asset into three parallel lists
 * on a singleton. initJsonData reads the file with getJson and passes the text to parseJson.
 * provinceBeanList[i] is a province, cityList[i] is its cities, and districtList[i][j] is the
 * districts of city j. Parsing only appends, so each call adds another copy of every entry.
 */
package com.dralerix.crm.app.util

import android.content.Context

import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

import org.json.JSONArray
import org.json.JSONException

object CityUtils {
    /**
     * 所有省
     */
    var provinceBeanList = ArrayList<String>()

    /**
     * 所有市
     */
    var cityList = ArrayList<List<String>>()

    /**
     * 所有区
     */
    var districtList = ArrayList<List<List<String>>>()

    /**
     * 当前市的区县
     */
    var district: ArrayList<String>? = null

    /**
     * 当前省的市
     */
    var cities: ArrayList<String>? = null

    /**
     * 当前省各市的区县
     */
    var districts: ArrayList<List<String>>? = null
    fun initJsonData(context: Context) { //解析数据
        val JsonData = getJson(context, "province.json") //获取assets目录下的json文件数据

        parseJson(JsonData) //解析json数据
    }

    //解析数据
    fun parseJson(str: String?) {
        try {
            // When the asset can't be read, getJson returns an empty string. That fails here, and
            // the catch below swallows the error, so the lists stay unchanged.
            val datas = JSONArray(str)
            var provinceName: String? = ""
            val size1 = datas.length()
            for (i in 0 until size1) {
                val jsonObject = datas.optJSONObject(i)
                // getString throws if name is missing, which ends parsing. Provinces added before
                // that point stay in the lists.
                provinceName = jsonObject.getString("name") //获取省名称
                provinceBeanList.add(provinceName)
                val array = jsonObject.optJSONArray("city")
                // New lists are needed for each province because cityList and districtList keep
                // references to them, not copies. Reusing the lists would change earlier entries.
                cities = ArrayList()
                districts = ArrayList()
                val size2 = array.length()
                for (j in 0 until size2) {
                    val cityObject = array.optJSONObject(j)
                    val CityName = cityObject.optString("name") //获取市名称
                    cities!!.add(CityName)
                    // A fresh list per city, for the same reason: districts keeps a reference to
                    // it.
                    district = ArrayList()
                    val areaArray = cityObject.optJSONArray("area")
                    val size3 = areaArray.length()
                    for (k in 0 until size3) {
                        val areaName =
                            areaArray.getString(k) //获取 县 名称
                        district!!.add(areaName)
                    }
                    districts!!.add(district!!)
                }
                // Appending in the same loop keeps the indexes aligned. For example, a first
                // province with two cities that have 3 and 1 areas gives cityList[0] of size 2 and
                // districtList[0] as [[a,b,c],[d]].
                districtList.add(districts!!)
                cityList.add(cities!!)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    //读取assets文件夹里面的json文件
    private fun getJson(context: Context, fileName: String): String {
        val stringBuilder = StringBuilder()
        try { //获得assets资源管理器
            val assetManager = context.assets
            //使用IO流读取json文件内容
            val bufferedReader =
                BufferedReader(
                    InputStreamReader(assetManager.open(fileName))
                )
            // use closes the reader even if reading throws.
            bufferedReader.use {
                var line: String?
                while (bufferedReader.readLine().also { line = it } != null) {
                    stringBuilder.append(line)
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return stringBuilder.toString()
    }
}
