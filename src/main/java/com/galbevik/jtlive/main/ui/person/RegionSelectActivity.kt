/*
 * Lets the user pick a region over three levels and returns the chosen codes and the joined name
 * to the caller. The list starts with code 0. A tap on the first or second level fetches the
 * children of the tapped region and, once a non-empty list arrives, records its code, appends its
 * name and moves selectionIndex up. A tap on the third level fills the last code and finishes with
 * RESULT_OK and the extras "selection" and "fullAddress".
 */
package com.galbevik.jtlive.main.ui.person

import android.app.Activity
import android.content.Intent
import android.util.Log
import androidx.recyclerview.widget.RecyclerView
import com.hjq.base.BaseActivity
import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallback
import com.galbevik.base.app.AppActivity
import com.galbevik.base.http.model.HttpData
import com.galbevik.jtlive.R
import com.galbevik.jtlive.service.api.RegionApi
import com.galbevik.jtlive.service.bean.AddressModel

class RegionSelectActivity : AppActivity() {
    companion object {
        fun jump(activity: AppActivity, callback: BaseActivity.OnActivityCallback) {
            activity.startActivityForResult(RegionSelectActivity::class.java, callback)
        }
    }

    private var selectionIndex = 0
    /**
     * One code per level, each -1 until that level is chosen.
     */
    private val selection = arrayOf(-1, -1, -1)

    internal val rv: RecyclerView? by lazy {
        findViewById(R.id.rv)
    }

    private var title = ""
    /**
     * The adapter holds this same list, so it is changed in place and followed by
     * notifyDataSetChanged.
     */
    internal val regionList = mutableListOf<AddressModel>()

    private var fullAddress = ""

    override fun getLayoutId(): Int = R.layout.activity_region_select

    override fun initView() {
        rv?.adapter = RegionListAdapter(regionList) {
            // Two successful loads raise selectionIndex from 0 to 2, so the third tap ends the
            // screen without a request. For example: tapping 11 stores selection[0]=11, a city tap
            // stores selection[1], then a district tap stores selection[2] and finishes.
            if (selectionIndex >= 2) {
                selection[2] = it.code
                fullAddress += it.name
                val intent = Intent().apply {
                    putExtra("selection", intArrayOf(selection[0], selection[1], selection[2]))
                    putExtra("fullAddress", fullAddress)
                }
                setResult(Activity.RESULT_OK, intent)
                Log.d("RegionSelection", "initView: $selection")
                finish()
                return@RegionListAdapter
            }
            val cid = it.code
            // 获取下一级数据并更新列表; the tap moves to the next level only once that list has loaded
            loadRegionData(cid) {
                // Here it is still the tapped region, because onLoaded takes no parameter.
                setTitle(it.name)
                fullAddress += it.name
                selection[selectionIndex] = cid
                selectionIndex++
            }
        }
        loadRegionData(0)
    }

    override fun initData() {
    }

    private fun loadRegionData(code: Int, onLoaded: () -> Unit = {}) {
        EasyHttp.get(this)
            .api(RegionApi(code))
            .request(object : HttpCallback<HttpData<List<AddressModel>>>(this) {
                override fun onSucceed(result: HttpData<List<AddressModel>>?) {
                    val addressList = result?.takeIf { it.isRequestSucceed }?.data
                    // A failed or empty response keeps the current list on screen and the level
                    // where it was.
                    if (addressList.isNullOrEmpty()) {
                        return
                    }
                    // onLoaded runs before the list is swapped and only on a non-empty reply, so
                    // the title and level change only when there is a next list.
                    onLoaded()
                    regionList.clear()
                    regionList.addAll(addressList)
                    rv?.adapter?.notifyDataSetChanged()
                }
            })
    }

}
