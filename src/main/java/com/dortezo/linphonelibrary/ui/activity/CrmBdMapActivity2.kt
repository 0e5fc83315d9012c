/*
 * Lets the user pick a place on a Baidu map and returns it to the calling screen with result code
 * 100001. initView sets up the views, the map and two PoiSearch instances, then asks
 * BdLocationUtil for the device location. When the location arrives, the map is centred on it and
 * a nearby search runs. A keyword typed into the search box runs a city search instead. Both
 * searches report through onGetPoiResult, which builds MapAddressBean rows and uses the
 * nearbyDelivery and isAll flags to pick which list gets them. Tapping a row builds a
 * LocationBean2 or LocationBean, depending on `from`, and finishes the activity.
 */
package com.dortezo.linphonelibrary.ui.activity

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.MapStatus
import com.baidu.mapapi.map.MapStatusUpdateFactory
import com.baidu.mapapi.map.MapView
import com.baidu.mapapi.map.MyLocationData
import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener
import com.baidu.mapapi.search.poi.PoiCitySearchOption
import com.baidu.mapapi.search.poi.PoiDetailResult
import com.baidu.mapapi.search.poi.PoiDetailSearchResult
import com.baidu.mapapi.search.poi.PoiIndoorResult
import com.baidu.mapapi.search.poi.PoiNearbySearchOption
import com.baidu.mapapi.search.poi.PoiResult
import com.baidu.mapapi.search.poi.PoiSearch
import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener
import com.baidu.mapapi.search.sug.SuggestionResult
import com.baidu.mapapi.search.sug.SuggestionSearch
import com.gyf.immersionbar.ImmersionBar
import com.dortezo.linphonelibrary.R
import com.dortezo.linphonelibrary.adapter.MapAddressAdapter
import com.dortezo.linphonelibrary.app.util.BdLocationUtil
import com.dortezo.linphonelibrary.data.model.LocationBean
import com.dortezo.linphonelibrary.data.model.LocationBean2
import com.dortezo.linphonelibrary.data.model.MapAddressBean
import me.hgj.mvvmhelper.ext.divider
import me.hgj.mvvmhelper.ext.toast
import me.hgj.mvvmhelper.ext.vertical

/**
 * Acts as the result listener for the keyword PoiSearch and the SuggestionSearch. The nearby
 * PoiSearch has its own wrapper listener, set in initView.
 */
class CrmBdMapActivity2 : AppCompatActivity(), OnGetPoiSearchResultListener,
    OnGetSuggestionResultListener {
    private var mapView: MapView? = null
    private var rvAddress: RecyclerView? = null
    private var rvAllAddress: RecyclerView? = null
    private var edSearch: EditText? = null
    private var aMap: BaiduMap? = null
    /**
     * mAdapter feeds rvAddress with nearby results, and mAllAdapter feeds rvAllAddress with
     * keyword results. Both are created lazily on first use.
     */
    private val mAdapter by lazy { MapAddressAdapter() }
    private val mAllAdapter by lazy { MapAddressAdapter() }
    private var mPoiSearch: PoiSearch? = null
    /**
     * A separate instance from mPoiSearch, so that its wrapper listener can mark nearby results
     * before they reach the shared onGetPoiResult.
     */
    private var mNearbySearch: PoiSearch? = null
    /**
     * True only while the nearby wrapper is forwarding a result into onGetPoiResult, and false at
     * all other times.
     */
    private var nearbyDelivery = false
    private var mSuggestionSearch: SuggestionSearch? = null
    /**
     * Set to true by the first non-empty keyword search. No code here sets it back to false.
     */
    private var isAll = false
    private var from = ""  //来自那里
    /**
     * city stays empty until the location callback fills it, so a keyword search run before then
     * sends an empty city to searchInCity.
     */
    private var keyWord = ""
    private var city = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_crm_bd_map)
        ImmersionBar.with(this).statusBarDarkFont(true).init()
        initView( savedInstanceState)
    }

    fun initView( savedInstanceState: Bundle?) {
        // If the extra is missing, the nullable toString gives the text "null", so `from` is never
        // null. Only the value "map_address" changes what a tap returns.
        from = intent.getStringExtra("from").toString()
        mapView = findViewById(R.id.mapView)
        edSearch = findViewById(R.id.edSearch)
        rvAddress = findViewById(R.id.rv_address)
        rvAllAddress = findViewById(R.id.rv_all_address)

        findViewById<ImageView>(R.id.img_back).setOnClickListener {
           finish()
        }

        aMap = mapView?.map //初始化地图管理器

        aMap?.mapType = BaiduMap.MAP_TYPE_NORMAL
        aMap?.setMapStatus(MapStatusUpdateFactory.zoomTo(15f)) //设置缩放层级
        aMap?.setMyLocationEnabled(true)
        mPoiSearch = PoiSearch.newInstance()
        mPoiSearch?.setOnGetPoiSearchResultListener(this)
        mNearbySearch = PoiSearch.newInstance()
        // Nearby results are forwarded into the activity's own onGetPoiResult. The flag is set
        // before the call and cleared after it, which only works because the call runs
        // synchronously.
        mNearbySearch?.setOnGetPoiSearchResultListener(object : OnGetPoiSearchResultListener {
            override fun onGetPoiResult(poiResult: PoiResult?) {
                nearbyDelivery = true
                this@CrmBdMapActivity2.onGetPoiResult(poiResult)
                nearbyDelivery = false
            }

            override fun onGetPoiDetailResult(p0: PoiDetailResult?) {
            }

            override fun onGetPoiDetailResult(p0: PoiDetailSearchResult?) {
            }

            override fun onGetPoiIndoorResult(p0: PoiIndoorResult?) {
            }
        })
        // 初始化建议搜索模块，注册建议搜索事件监听
        mSuggestionSearch = SuggestionSearch.newInstance()
        mSuggestionSearch?.setOnGetSuggestionResultListener(this)
        // The callback does nothing unless a location with a city arrives while mapView is still
        // non-null. After onDestroy, mapView is null, so a late location does not touch the map or
        // start a search.
        BdLocationUtil.getInstance().requestLocation(this) {
            Log.i("TAG", "定位成功:$it ")
            if (it != null && mapView != null && it.city != null) {
                city = it.city
                val data =
                    MyLocationData.Builder().accuracy(it.radius).direction(it.direction)
                        .latitude(it.latitude).longitude(it.longitude).build()
                aMap?.setMyLocationData(data)
                val lng = LatLng(it.latitude, it.longitude)
                val builder = MapStatus.Builder()
                builder.target(lng).zoom(15.0f)
                //改变地图状态
                aMap?.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()))
                doSearchQuery(it.latitude, it.longitude)
            }
        }
        // Returns false, so the editor action is not consumed by this listener. An empty query
        // only shows a toast and leaves the lists as they are.
        edSearch?.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val search = edSearch?.text.toString()
                if (search.isEmpty()) {
                    "请输入搜索内容".toast()
                } else {
                    isAll = true
                    keyWord = search
                    rvAllAddress?.visibility = View.VISIBLE
                    doSearchQueryAddress(keyWord)
                }
            }
            false
        }
        initAllAdapter()
        // A nearby row returns LocationBean2 for "map_address"; otherwise it returns a
        // LocationBean whose text is the address followed by the title. Both use result code
        // 100001.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val bean = adapter.data[position] as MapAddressBean
            val intent = Intent()
            intent.putExtra("from", from)
            if (from == "map_address") {
                intent.putExtra("data",
                    LocationBean2(bean.lat,bean.lng,bean.address,bean.address,mutableListOf(bean.province,bean.city,bean.area)))
                setResult(100001, intent)
            } else {
                intent.putExtra("data", LocationBean(bean.lat, bean.lng, bean.address + bean.title))
                setResult(100001, intent)
            }
            finish()
        }
        mAllAdapter.setOnItemClickListener { adapter, view, position ->
            val bean = adapter.data[position] as MapAddressBean
            // Keyword results can come from outside the city and may have no province. Such rows
            // are refused and the activity stays open.
            if (bean.province.isNullOrEmpty()){
                "请选择正确的地址".toast()
                return@setOnItemClickListener
            }
            if (from == "map_address") {
                val bean = LocationBean2(bean.lat,bean.lng,bean.address,bean.address,mutableListOf(bean.province,bean.city,bean.area))
                intent.putExtra("data", bean)
                setResult(100001, intent)
            } else {
                val bean = LocationBean(bean.lat, bean.lng, bean.address + bean.title)
                val intent = Intent()
                intent.putExtra("data", bean)
                setResult(100001, intent)
            }
            finish()
        }
    }

    /**
     * Asks for the first page of up to 50 results. cityLimit(false) lets results from outside
     * `city` come back.
     */
    private fun doSearchQueryAddress(keyword: String) {
        mPoiSearch?.searchInCity(
            PoiCitySearchOption().city(city).keyword(keyword).pageCapacity(50).pageNum(0)
                .cityLimit(false)
        )
    }

    /**
     * Searches within 5000 metres of the given point with a fixed keyword, asking for the first
     * page of 20 results.
     */
    private fun doSearchQuery(lat: Double, lng: Double) {
        mNearbySearch?.searchNearby(
            PoiNearbySearchOption().location(LatLng(lat, lng)).radius(5000).keyword("公司企业")
                .pageNum(0).pageCapacity(20)
        )

    }

    /**
     * Attaches the keyword list's divider and adapter once, from initView. The nearby list is set
     * up instead in setDataInfo.
     */
    private fun initAllAdapter() {
        if (rvAllAddress != null) {
            rvAllAddress?.run {
                divider {
                    vertical()
                }
                adapter = mAllAdapter
            }
        }

    }

    /**
     * Forwards the activity lifecycle to MapView, which needs these calls to resume and pause its
     * rendering.
     */
    override fun onResume() {
        super.onResume()
        if (mapView != null) {
            mapView?.onResume()
        }
    }

    override fun onPause() {
        super.onPause()
        if (mapView != null) {
            mapView?.onPause()
        }
    }

    /**
     * Nulls mapView after destroying it, so the pending location callback's null check fails. The
     * search objects are also destroyed here.
     */
    override fun onDestroy() {
        if (mapView != null) {
            mapView?.onDestroy()
        }
        mapView = null
        mPoiSearch?.destroy()
        mNearbySearch?.destroy()
        mSuggestionSearch?.destroy()
        super.onDestroy()
    }

    /**
     * Worked case: the user searches first, so isAll is true, and then nearby results arrive.
     * nearbyDelivery is true, so the nearby list is updated. A keyword result arriving at that
     * point has nearbyDelivery false and fills the keyword list. A null result or null allPoi
     * changes neither list.
     */
    override fun onGetPoiResult(poiResult: PoiResult?) {
        Log.i("TAG", "onGetPoiResult: ${poiResult?.allPoi.toString()}")
        val repoInfo = poiResult?.allPoi
        if (repoInfo != null) {
            val list = arrayListOf<MapAddressBean>()
            repoInfo.forEachIndexed { index, poiInfo ->
                Log.i("搜索结果", "onPoiSearched: $poiInfo")
                val latitude: String
                val longitude: String
                // Coordinates are stored as strings. A POI without a location gets empty strings
                // for both.
                if (poiInfo.location != null) {
                    latitude = poiInfo.location.longitude.toString()
                    longitude = poiInfo.location.latitude.toString()
                } else {
                    latitude = ""
                    longitude = ""
                }
                list.add(
                    (MapAddressBean(
                    poiInfo.name, poiInfo.address, latitude, longitude, poiInfo.province,
                        poiInfo.city,poiInfo.area
                )))
            }
            // Nearby and keyword searches both report through this one callback. Nearby results
            // always fill the nearby list; otherwise isAll picks the list.
            if (isAll && !nearbyDelivery) {
                mAllAdapter.setList(list)
            } else {
                setDataInfo(list)
            }
        }
    }

    /**
     * Runs on every nearby result. It reassigns the divider and adapter on rvAddress before
     * replacing the list contents.
     */
    private fun setDataInfo(list: List<MapAddressBean>) {
        if (rvAddress != null) {
            rvAddress?.run {
                divider {
                    vertical()
                }
                adapter = mAdapter
            }
        }
        mAdapter.setList(list)
    }

    /**
     * Detail and indoor results are not used by this screen; only list results from onGetPoiResult
     * are shown.
     */
    override fun onGetPoiDetailResult(p0: PoiDetailResult?) {
    }

    override fun onGetPoiDetailResult(p0: PoiDetailSearchResult?) {
    }

    override fun onGetPoiIndoorResult(p0: PoiIndoorResult?) {

    }

    /**
     * Suggestions are only logged and do not change either list.
     */
    override fun onGetSuggestionResult(suggestionResult: SuggestionResult?) {
        Log.i("TAG", "onGetSuggestionResult:${suggestionResult?.allSuggestions.toString()} ")
    }
}
