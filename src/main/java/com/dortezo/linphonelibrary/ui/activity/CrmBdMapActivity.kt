/*
 * Lets the user pick an address from a Baidu map and hands it back to the calling screen as an
 * activity result. On start it asks for the device location, centres the map on it and runs a
 * nearby POI search whose hits fill the default list, rvAddress. A keyword typed into the search
 * box runs a city POI search whose hits fill the second list, rvAllAddress. Both searches report
 * to onGetPoiResult, which turns each POI into a MapAddressBean and picks the target list using
 * isAll and deliveringNearby. Tapping a row packs it as LocationBean2 or LocationBean according to
 * the "from" extra, sets result code 100001 and finishes.
 */
package com.dortezo.linphonelibrary.ui.activity

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.inputmethod.EditorInfo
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
import com.dortezo.linphonelibrary.adapter.MapAddressAdapter
import com.dortezo.linphonelibrary.app.ext.initBack
import com.dortezo.linphonelibrary.app.util.BdLocationUtil
import com.dortezo.linphonelibrary.data.model.LocationBean
import com.dortezo.linphonelibrary.data.model.LocationBean2
import com.dortezo.linphonelibrary.data.model.MapAddressBean
import com.dortezo.linphonelibrary.databinding.ActivityCrmBdMapBinding
import com.dortezo.linphonelibrary.viewmodel.CrmCreateClueModel
import com.dralerix.crm.app.base.BaseActivity
import me.hgj.mvvmhelper.ext.divider
import me.hgj.mvvmhelper.ext.toast
import me.hgj.mvvmhelper.ext.vertical

class CrmBdMapActivity : BaseActivity<CrmCreateClueModel, ActivityCrmBdMapBinding>(),
    OnGetPoiSearchResultListener,
    OnGetSuggestionResultListener {

    private var mapView: MapView? = null
    private var aMap: BaiduMap? = null
    private var mPoiSearch: PoiSearch? = null
    private var mSuggestionSearch: SuggestionSearch? = null
    private var mNearbySearch: PoiSearch? = null
    /**
     * True only while the nearby listener is forwarding its result into onGetPoiResult, so the
     * shared handler can tell nearby hits from keyword hits.
     */
    private var deliveringNearby = false
    private val mAdapter by lazy { MapAddressAdapter() }
    private val mAllAdapter by lazy { MapAddressAdapter() }
    private var from = ""
    /**
     * Set on the first non-empty keyword search and never cleared, so every later keyword result
     * goes to the search list.
     */
    private var isAll = false
    private var keyWord = ""
    /**
     * Empty until the first location fix that carries a city, and that value becomes the city for
     * keyword searches.
     */
    private var city = ""

    override fun initView(savedInstanceState: Bundle?) {
        // If the extra is absent, toString on a null String? gives the text "null", so the
        // "map_address" checks fail and the LocationBean branch is used.
        from = (intent.getStringExtra("from") as String?).toString()
        mToolbar.initBack("选择地址") {
            finish()
        }
        mapView = mBind.mapView
        aMap = mapView?.map
        //设置地图类型
        aMap?.mapType = BaiduMap.MAP_TYPE_NORMAL
        aMap?.setMapStatus(MapStatusUpdateFactory.zoomTo(15f))
        // 开启定位图层
        aMap?.setMyLocationEnabled(true)
        // Keyword searches use this instance, whose results arrive directly at this activity's
        // onGetPoiResult.
        mPoiSearch = PoiSearch.newInstance()
        mPoiSearch?.setOnGetPoiSearchResultListener(this@CrmBdMapActivity)
        // A separate instance so nearby results can be marked before they reach the shared
        // handler.
        mNearbySearch = PoiSearch.newInstance()
        mNearbySearch?.setOnGetPoiSearchResultListener(object : OnGetPoiSearchResultListener {
            override fun onGetPoiResult(result: PoiResult?) {
                // The flag is set before the forward and cleared after it, because onGetPoiResult
                // does its routing inside this call.
                deliveringNearby = true
                this@CrmBdMapActivity.onGetPoiResult(result)
                deliveringNearby = false
            }

            override fun onGetPoiDetailResult(result: PoiDetailResult?) {}

            override fun onGetPoiDetailResult(result: PoiDetailSearchResult?) {}

            override fun onGetPoiIndoorResult(result: PoiIndoorResult?) {}
        })

        mSuggestionSearch = SuggestionSearch.newInstance()
        mSuggestionSearch?.setOnGetSuggestionResultListener(this@CrmBdMapActivity)

        // If the fix has no city, the whole block is skipped, so the map is not centred, city
        // stays empty and no nearby search runs.
        BdLocationUtil.getInstance().requestLocation(this) { bdLocation ->
            Log.i("TAG", "定位成功:" + bdLocation.toString() + " ")
            if (bdLocation != null && mapView != null && bdLocation.city != null) {
                city = bdLocation.city
                // Radius and direction come straight from the fix, and the location layer enabled
                // above draws this marker.
                val location =
                    MyLocationData.Builder().accuracy(bdLocation.radius) // 此处设置开发者获取到的方向信息，顺时针0-360
                        .direction(bdLocation.direction).latitude(bdLocation.latitude)
                        .longitude(bdLocation.longitude).build()
                aMap?.setMyLocationData(location)
                val latLang = LatLng(bdLocation.latitude, bdLocation.longitude)
                val builder: MapStatus.Builder = MapStatus.Builder()
                builder.target(latLang).zoom(15.0f)
                aMap?.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()))
                // Starts the nearby search around the fix, and its results later fill the default
                // list.
                doSearchQuery(
                    bdLocation.latitude,
                    bdLocation.longitude
                )
            }
        }

        mBind.edSearch.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val keyWord = mBind.edSearch.text.toString()
                if (keyWord.isEmpty()) {
                    toast("请输入搜索内容")
                } else {
                    // Keyword results go to the search list from now on, and that list is made
                    // visible before the results arrive.
                    isAll = true
                    this.keyWord = keyWord
                    mBind.rvAllAddress.visibility = View.VISIBLE
                    doSearchQueryAddress(keyWord)
                }
            }
            // Returning false leaves the editor's default handling of the action in place.
            false
        }
        initAllAdapter()
        //默认适配器
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val bean = adapter.data[position] as MapAddressBean
            val intent = Intent()
            intent.putExtra("from", from)
            // LocationBean2 carries the address twice plus a province, city and area list, while
            // the other branch joins address and title into one string.
            if (from == "map_address") {
                intent.putExtra(
                    "data",
                    LocationBean2(
                        bean.lat,
                        bean.lng,
                        bean.address,
                        bean.address,
                        arrayListOf(bean.province, bean.city, bean.area) as MutableList<String?>
                    )
                )
                // Both branches use the same result code, so the caller tells the two shapes apart
                // by the "from" extra.
                setResult(100001, intent)
            } else {
                intent.putExtra(
                    "data",
                    LocationBean(
                        bean.lat,
                        bean.lng,
                        (bean.address + bean.title)
                    )
                )
                setResult(100001, intent)
            }
            finish()
        }
        //搜索适配器
        mAllAdapter.setOnItemClickListener { adapter, view, position ->
            val bean = adapter.data[position] as MapAddressBean
            // Only the search list rejects rows without a province, and the tap is ignored after
            // the toast.
            if (bean.province.isNullOrEmpty()) {
                toast("请选择正确的地址")
                return@setOnItemClickListener
            }
            if (from == "map_address") {
                val addressBean = LocationBean2(
                    bean.lat,
                    bean.lng,
                    bean.address,
                    bean.address,
                    arrayListOf(bean.province, bean.city, bean.area) as MutableList<String?>
                )
                // This branch writes the data into the activity's own launch intent before
                // returning it, while the other branch builds a new Intent.
                intent.putExtra("data", addressBean)
                setResult(100001, intent)
            } else {
                // For example, address "A Road 1" with title "Tower" gives the single string "A
                // Road 1Tower".
                val locationBean =
                    LocationBean(bean.lat, bean.lng, (bean.address + bean.title))
                val intent = Intent()
                intent.putExtra("data", locationBean)
                setResult(100001, intent)
            }
            finish()
        }
    }

    /**
     * Because cityLimit is false, results can come from other cities, and at most 50 come back
     * from page 0.
     */
    private fun doSearchQueryAddress(keyword: String) {
        //POI检索：城市搜索
        mPoiSearch?.searchInCity(
            PoiCitySearchOption()
                //必填 搜索的城市或区域
                .city(city)
                //检索关键字
                .keyword(keyword)
                //设置检索数据分页时每一页的数据量(大于0)
                .pageCapacity(50)
                //检索目标页码数,(大于等于0)
                .pageNum(0)
                //设置限制区域内检索，performSearch为true代表区域内搜索；performSearch为false代表跨城搜索
                .cityLimit(false)
        );
    }

    private fun initAllAdapter() {
        mBind.rvAllAddress.run {
            divider {
                this@run.vertical()
            }
            adapter = mAllAdapter
        }
    }

    /**
     * Searches a 5000 m radius around the point with a fixed keyword and takes the first 20 hits.
     */
    private fun doSearchQuery(latitude: Double, longitude: Double) {
        mNearbySearch?.searchNearby(
            PoiNearbySearchOption()
                .location(LatLng(latitude, longitude))
                .radius(5000)
                .keyword("公司企业")
                .pageNum(0).pageCapacity(20)
        )
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
    }

    /**
     * The search objects are released before the map view, and setting mapView to null makes a
     * late location callback fail its guard.
     */
    override fun onDestroy() {
        mPoiSearch?.destroy()
        mNearbySearch?.destroy()
        mSuggestionSearch?.destroy()
        mapView?.onDestroy()
        mapView = null
        super.onDestroy()
    }

    override fun onGetPoiResult(result: PoiResult?) {
        Log.i("TAG", "onGetPoiResult: " + (result?.allPoi).toString())

        // A null result or a null POI list changes neither list, so the previous rows stay on
        // screen.
        val list = result?.allPoi
        if (list != null) {
            val mBeanList = arrayListOf<MapAddressBean>()
            for (item in list) {
                Log.i("搜索结果", "onPoiSearched: $item")
                val lng: String
                val lat: String
                // A POI with no location gets empty lat and lng strings rather than being dropped.
                if (item.location != null) {
                    lng = item.location.longitude.toString()
                    lat = item.location.latitude.toString()
                } else {
                    lng = ""
                    lat = ""
                }
                mBeanList.add(
                    MapAddressBean(
                        item.name,
                        item.address,
                        lng,
                        lat,
                        item.province,
                        item.city,
                        item.area
                    )
                )
            }

            // Nearby results are delivered through their own search with deliveringNearby set, so
            // they always fill the nearby list; keyword results fill the search list.
            if (isAll && !deliveringNearby) {
                mAllAdapter.setList(mBeanList)
            } else {
                setDataInfo(mBeanList)
            }
        }

    }

    /**
     * Attaches mAdapter to rvAddress on each call and then replaces its rows, so the default list
     * shows nothing until the first nearby result.
     */
    private fun setDataInfo(mBeanList: List<MapAddressBean>) {
        //适配器
        mBind.rvAddress.run {
            divider {
                this@run.vertical()
            }
            adapter = mAdapter
        }
        mAdapter.setList(mBeanList)
    }

    /**
     * Only logs the suggestions and does not change either list.
     */
    override fun onGetSuggestionResult(result: SuggestionResult?) {
        //获取在线建议搜索结果
        Log.i("TAG", "onGetSuggestionResult:" + (result?.allSuggestions).toString() + " ")
    }

    override fun onGetPoiDetailResult(result: PoiDetailResult?) {}

    override fun onGetPoiDetailResult(result: PoiDetailSearchResult?) {

    }

    override fun onGetPoiIndoorResult(result: PoiIndoorResult?) {

    }

}
