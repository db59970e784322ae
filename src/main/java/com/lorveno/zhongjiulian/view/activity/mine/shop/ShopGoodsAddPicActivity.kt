/*
 * Lets a seller manage up to six goods pictures in a grid, adding camera photos and saving every
 * entry that has a path. The picture list arrives in the intent and gets an empty placeholder
 * appended. It is shown through AddPicAdapter, whose remove callback either drops an entry locally
 * or asks GoodsEditRequest to delete it. Grid taps check camera permission and start ImagePicker,
 * and picked images come back through onActivityResult to be compressed by one shared ImagePicker
 * task. Saving copies the kept paths into the goods data, calls savePics, then fires the static
 * onDone hook.
 */
package com.lorveno.zhongjiulian.view.activity.mine.shop

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.AsyncTask
import android.os.Build
import android.widget.GridView
import android.widget.Toast
import app.base2.MainApplication
import app.dialog2.DialogHelper
import app.dialog2.ImagePicker
import app.base.BaseNoDataFragment
import app.net.callbacks.GoodsEditRequest
import app.shop.activity.callback.PicRemoveAction
import app.shop.activity.callback.PicRemoveOwner
import app.shop.activity.callback.ShopSpecUploadCallback
import app.adapter.AddPicAdapter
import com.google.android.material.button.MaterialButton
import com.lorveno.zhongjiulian.R
import com.lorveno.zhongjiulian.dataclass.GoodsAddOrUpdateData

class ShopGoodsAddPicActivity : BaseNoDataFragment() {

    val model = GoodsEditRequest()
    @JvmField
    val picList = ArrayList<GoodsEditRequest.GoodsPicAddData>()

    companion object {
        // Static, so it is shared by every instance and stays set until reassigned; it runs when
        // savePics reports back, before the message dialog.
        @JvmField
        var onDone: (() -> Unit)? = null
    }

    val adapter: AddPicAdapter = AddPicAdapter(this, R.layout.list_shop_goods_add_pic_item) { index ->
        if (picList[index].picId == 0) {
            picList.removeAt(index)
            refreshGrid()
        } else {
            val action = PicRemoveAction(PicRemoveOwner(this@ShopGoodsAddPicActivity), index)
            model.removePic(this@ShopGoodsAddPicActivity, picList[index].picId, picList[index].path, action)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            // Code 0 comes from the grid click handler; takePhoto runs once per granted result,
            // and each denied result shows a toast.
            0 -> {
                for (result in grantResults) {
                    if (result == PackageManager.PERMISSION_GRANTED){
                        ImagePicker.takePhoto(this)
                    } else {
                        Toast.makeText(MainApplication.getInstance(), "请打开摄像头权限", Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_shop_goods_add_pic
    }

    override fun initViews() {
        val gridView = findViewById<GridView>(R.id.act_shop_goods_add_pic_grid_view)
        gridView.adapter = adapter

        val intentData = intent.getSerializableExtra("goodsAddOrUpdateData")
        if (intentData is GoodsAddOrUpdateData) {
            model.goodsData = intentData
        }

        // 传入的图片列表
        val uploaded = intent.getSerializableExtra("list") as ArrayList<GoodsEditRequest.GoodsPicAddData>

        picList.clear()
        picList.addAll(uploaded)

        // 末尾追加一个空的占位项
        picList.add(GoodsEditRequest.GoodsPicAddData(0, 0, ""))

        refreshGrid()

    }

    override fun initData() {
        val gridView = findViewById<GridView>(R.id.act_shop_goods_add_pic_grid_view)
        gridView.setOnItemClickListener { _, _, _, _ ->
            val hasCameraPermission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    // 没有权限，申请摄像头权限
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && checkSelfPermission(
                            Manifest.permission.CAMERA
                        ) != PackageManager.PERMISSION_GRANTED) {
                        requestPermissions(arrayOf(Manifest.permission.CAMERA), 0)
                    }
                    false
                } else {
                    true
                }
            } else {
                true
            }
            if (hasCameraPermission) { // 有摄像头权限
                ImagePicker.takePhoto(this)
            }
        }

        val saveBtn = findViewById<MaterialButton>(R.id.act_shop_goods_add_pic_tv_save)
        saveBtn.setOnClickListener {
            // 取出所有路径不为空的图片
            val locals = picList.filter { it.path.isNotBlank() }
            if (locals.isEmpty()) {
                DialogHelper.show(this, content = "请选择图片")
                return@setOnClickListener
            }

            model.goodsData.images.clear()
            model.goodsData.images.addAll(
                picList
                    .filter { it.path.isNotBlank() }
                    .map { it.path }
            )

            model.savePics(this, picList.filter { it.path.isNotBlank() }, { message ->
                onDone?.invoke()
                DialogHelper.show(this, content = message)
            })
        }
    }

    fun refreshGrid() {
        // Example: six pictures plus the placeholder make 7 items, so the placeholder is cut off;
        // three pictures plus the placeholder make 4, and all show. subList is a view over
        // picList.
        if (picList.size > 6) {
            val temp = picList.subList(0, 6)
            adapter.setData(temp)
        } else {
            adapter.setData(picList)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            when(requestCode) {
                1000,
                1001, 1002 -> {
                    ImagePicker.handleResult(this, null, requestCode, data, { destPath ->
                        val task = ShopSpecUploadCallback(this)
                        // 取消上一个未完成的任务，再处理当前图片
                        val lastTask = ImagePicker.currentTask
                        // ImagePicker.currentTask is shared, so an earlier compression that is
                        // still running is cancelled before the new one is stored and started.
                        if (lastTask != null && !lastTask.isCancelled) {
                            ImagePicker.currentTask?.cancel(true)
                        }
                        ImagePicker.currentTask = null
                        ImagePicker.currentTask = ImagePicker.ImageCompressTask(this, destPath,
                            6144, task)
                        ImagePicker.currentTask!!.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
                    })
                }
            }
        }
    }
}
