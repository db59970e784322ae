/*
 * Lets a user edit a goods item's text content and manage its pictures. initViews reads the edit
 * data from the launching intent, fills the editor and counter, and shows a grid that starts with
 * one id-0 entry before loadGoodsPictures replaces it with the server list plus a trailing id-0
 * entry. Tapping the grid asks for the camera permission and opens the camera. Picked results are
 * compressed and uploaded, and the adapter's callback deletes pictures. Saving posts the text and
 * returns it to the caller with RESULT_OK.
 */
package com.lorveno.zhongjiulian.view.activity.mine.shop

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.AsyncTask
import android.os.Build
import android.text.Editable
import android.text.TextWatcher
import android.widget.AdapterView
import android.widget.Toast

import com.lorveno.zhongjiulian.R
import com.lorveno.zhongjiulian.dataclass.GoodsAddOrUpdateData

import app.base.BaseNoDataFragment
import app.net.callbacks.ToastThenCallback
import app.net.callbacks.ToastThenRunCallback
import app.net.callbacks.GoodsEditRequest
import app.net.callbacks.GoodsDetailFetcher
import app.net.callbacks.GoodsListCallback3
import app.adapter.AddPicAdapter
import app.dialog2.DialogHelper
import app.base2.MainApplication
import app.dialog2.ImagePicker
import app.shop.activity.callback.ContentActivityHolder
import app.shop.activity.callback.ImageUploadUrlCallback

import java.util.HashMap

import kotlinx.android.synthetic.main.activity_shop_goods_add_content.*

import org.xutils.http.HttpMethod

class ShopGoodsAddContentActivity : BaseNoDataFragment() {
    @JvmField
    val dataHolder: GoodsDetailFetcher = GoodsDetailFetcher()

    /**
     * Backing list for the picture grid; the shown code keeps its last entry as an entry whose ids
     * are 0.
     */
    @JvmField
    val picList = ArrayList<GoodsEditRequest.GoodsPicAddData>()

    /**
     * Runs with the position of the tapped grid entry: an id-0 entry is removed only locally, and
     * any other entry is deleted on the server first.
     */
    private val picAdapter: AddPicAdapter = AddPicAdapter(this, R.layout.list_shop_goods_add_pic_item) { position ->
        if (picList[position].picId == 0) {
            picList.removeAt(position)
            refreshPicGrid()
            return@AddPicAdapter
        }

        val goodId = picList[position].goodsId
        val picId = picList[position].picId
        val picPath = picList[position].path
        // drops the picture from the grid once the server has deleted it
        val callBack: () -> Unit = {
            picList.removeAt(position)
            refreshPicGrid()
        }

        // The delete request carries a list holding one map with the goods id, picture id and
        // picture path, sent under goodDetailImages.
        val args = mutableListOf<MutableMap<String, Any>>().also { args ->
            HashMap<String, Any>().also { map ->
                map["goodId"] = goodId
                map["picImgId"] = picId
                map["picImg"] = picPath
                args.add(map)
            }
        }

        HashMap<String, Any>().also { map ->
            map["goodDetailImages"] = args
            // The entry is removed at the position captured when it was tapped, and only after the
            // request succeeds.
            dataHolder.send(this, "goodDetailImage/delete", map, HttpMethod.POST,
                ToastThenRunCallback(this, callBack), showLoading = true)
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_shop_goods_add_content

    override fun initData() {
        act_shop_goods_add_content_edt_content.addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Shows the current length against 5000; the text itself is not cut here, e.g. 12
            // characters shows "12/ 5000".
            override fun afterTextChanged(s: Editable?) {
                act_shop_goods_add_content_tv_number.text =
                    "${s.toString().length}/ 5000"
            }
        })
        act_shop_goods_add_content_my_gridview_pic.onItemClickListener =
            AdapterView.OnItemClickListener { _, _, _, _ ->
                // requests the camera permission when missing; the camera opens only if it is already granted
                val granted = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                            checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                        ) {
                            requestPermissions(
                                arrayOf(Manifest.permission.CAMERA),
                                PERMISSION_REQUEST_CAMERA
                            )
                        }
                        // Reports not granted so the camera stays closed for now;
                        // onRequestPermissionsResult opens it once the user grants the permission.
                        false
                    } else {
                        true
                    }
                } else {
                    true
                }

                if (granted) {
                    ImagePicker.openCamera(this)
                }
            }

        //调用添加、修改的API
        act_shop_goods_add_content_tv_canshu_save.setOnClickListener {
            val content = act_shop_goods_add_content_edt_content.text
            // Blank content, including whitespace only, shows a dialog and sends nothing.
            if (content.isBlank()) {
                DialogHelper.showDialog(this, message = "请输入商品内容")
                return@setOnClickListener
            }

            dataHolder.goodsEditData.introduce =
                act_shop_goods_add_content_edt_content.text.toString()

            // The goods id and text are read before the request, so the request uses the values
            // from the moment of the tap.
            val goodId = dataHolder.goodsEditData.goodId
            val description = act_shop_goods_add_content_edt_content.text.toString()
            // On success the caller gets the saved text under the "content" extra, and the screen
            // closes.
            ToastThenCallback(this) {
                val intent = Intent()
                intent.putExtra("content", dataHolder.goodsEditData.introduce)
                setResult(RESULT_OK, intent)
                finish()
            }.also { callBack ->
                HashMap<String, Any>().also {
                    it["goodId"] = goodId
                    it["description"] = description

                    dataHolder.send(this, "gooddetail/save", it, HttpMethod.POST, callBack, showLoading = true)
                }
            }
        }
    }

    companion object {
        /**
         * Request code matched in onRequestPermissionsResult.
         */
        const val PERMISSION_REQUEST_CAMERA = 0

        /**
         * Gives outside callers a way to redraw the grid, since the instance method is private.
         */
        @JvmStatic
        fun refreshPicGrid(activity: ShopGoodsAddContentActivity) = activity.refreshPicGrid()
    }

    override fun initViews() {
        dataHolder.also {
            // The screen needs this extra; if it is missing, the cast of null to a non-null type
            // throws.
            it.goodsEditData = intent.getSerializableExtra("goodsAddOrUpdateData") as GoodsAddOrUpdateData
            act_shop_goods_add_content_edt_content.setText(it.goodsEditData.introduce)
            act_shop_goods_add_content_tv_number.setText("${it.goodsEditData.introduce.length}/ 5000")
        }

        //商品图库
        act_shop_goods_add_content_my_gridview_pic.also {
            it.adapter = picAdapter
            picList.clear()
            // Shows a single id-0 entry until the server list arrives.
            picList.add(GoodsEditRequest.GoodsPicAddData(0, 0, ""))
            picAdapter.setData(picList)
        }
        loadGoodsPictures()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        when (requestCode) {
            PERMISSION_REQUEST_CAMERA -> {
                // An empty result array, as when the request is interrupted, counts as refused and
                // shows the toast.
                if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
                    ImagePicker.openCamera(this)
                } else {
                    Toast.makeText(MainApplication.getInstance(), "请打开摄像头权限", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored for every request code.
        if (resultCode != Activity.RESULT_OK) {
            return
        }

        when (requestCode) {
            // These codes are the ones ImagePicker's result handler takes; other codes fall
            // through unhandled.
            1000, 1001, 1002 -> {
                ImagePicker.handlePickedResult(this, null, requestCode, data, { path ->
                    // uploads the compressed picture; it is saved with the goods' pictures, which then reload
                    val callBack: (String) -> Unit = { compressedPath ->
                        ImageUploadUrlCallback(ContentActivityHolder(this)).invoke(compressedPath)
                    }

                    // only one compression runs at a time
                    if (ImagePicker.compressTask != null && !ImagePicker.compressTask!!.isCancelled) {
                        ImagePicker.compressTask?.cancel(true)
                    }
                    ImagePicker.compressTask = null
                    // The new task receives the picked path and the upload callback, which runs
                    // with the compressed file's path.
                    ImagePicker.compressTask = ImagePicker.ImageCompressTask(this, path, 6144, callBack)
                    ImagePicker.compressTask!!.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
                })
            }
        }
    }

    /**
     * Shows at most six entries. With five pictures plus the id-0 entry, all six show, but with
     * six pictures plus that entry (seven), only the six pictures show and the id-0 entry is
     * hidden.
     */
    private fun refreshPicGrid() {
        with(picAdapter) {
            if (picList.size > 6) {
                setData(picList.subList(0, 6))
            } else {
                setData(picList)
            }
        }
    }

    fun loadGoodsPictures() {
        val goodId = dataHolder.goodsEditData.goodId.toInt()
        // Replaces the whole list with the server's pictures and appends the id-0 entry again, so
        // repeated loads never stack extra id-0 entries.
        val callBack: (List<GoodsEditRequest.GoodsPicAddData>) -> Unit = {
            picList.clear()
            picList.addAll(it)
            picList.add(GoodsEditRequest.GoodsPicAddData(0, 0, ""))
            refreshPicGrid()
        }
        HashMap<String, Any>().also {
            it["goodId"] = goodId
            dataHolder.send(this, "goodDetailImage/search", it, HttpMethod.POST,
                GoodsListCallback3(callBack), showLoading = true)
        }
    }
}
