/*
 * Inflates the barrage layout into a full-width frame and fills it from a ComFloatBean: HTML text
 * with inline images, a head image and a go arrow. Clicking the row reads the game list from app
 * config and looks for the entry whose subCategory equals the bean's gameType. It then opens that
 * entry's URL in WebViewActivity, with the stored user id and token appended. The secondary
 * constructor does all this work, while the JvmOverloads constructor only passes through to
 * FrameLayout.
 */
package com.valmelor.float_screen

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.valmelor.JsonUtil
import com.valmelor.activity.WebViewActivity
import com.valmelor.helper.AppConfigHelper
import com.valmelor.sefgk.R
import com.valmelor.util.ImageLoadUtils

import app.storage.prefs.PreferenceHelper

import app.activity.ActivityStack
import app.base.core.utils.DensityUtils

class BarrageView : FrameLayout {
    @JvmOverloads
    constructor(context: Context, attr: AttributeSet? = null, def: Int = 0) : super(context, attr, def)

    constructor(context: Context, bean: ComFloatBean) : this(context, null, 0) {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.room_barrage_layout, null)
        // A bean with no extraInfo or no barrageDesc makes the whole view INVISIBLE. The view is
        // still built, added and animated, so the slide runs with nothing shown.
        bean.extraInfo?.barrageDesc ?: inVisible()
        addView(view)
        val gotoIv = view.findViewById<ImageView>(R.id.barrage_go)!!
        val headIv = view.findViewById<ImageView>(R.id.barrage_image)
        val descTv = view.findViewById<TextView>(R.id.barrage_text)!!


        // Inline images in the HTML show a placeholder while loading and are sized to 16 dp.
        val imgGetter = EasyImageGetter.create()
            .setPlaceHolder(R.drawable.iv_yiha_default)
            .setSize(DensityUtils.dp2px(16F))
        // A missing description falls back to an empty string, so loadHtml never receives null.
        imgGetter.loadHtml(bean.extraInfo?.barrageDesc ?: "", descTv)
        // A TextView only scrolls a marquee ellipsize while selected, so this enables scrolling if
        // the layout declares one.
        descTv.isSelected = true
        ImageLoadUtils.loadImg(headIv, bean.extraInfo?.barrageImageUrl ?: "")
        if (checkGo(bean)) {
            gotoIv.visible()
            view.findViewById<View>(R.id.rel_parent)!!.setOnClickListener {
                // The activity on top of ActivityStack launches the web view, not this view's own
                // context.
                val entity = ActivityStack.instance
                // A gameType of 0 leaves the click with no effect.
                if (bean.gameType != 0) {
                    // Open the game whose sub category matches this barrage in a web view
                    val gameListStr = AppConfigHelper.getVaueByKey("url_game_list")
                    val list = JsonUtil.json2List(gameListStr, GameInfoListBean::class.java)
                    val size = list.size
                    for (i in 0 until size) {
                        val item = list[i] as GameInfoListBean
                        // The first matching entry wins because of the break. If no entry matches,
                        // the click does nothing.
                        if (bean.gameType == item.subCategory) {
                            // The user id and token come from preferences and become empty strings
                            // when they are not stored.
                            val url = item.gameUrl + "?appId=YOUR_APP_ID&userId=" + PreferenceHelper.getInstance().getString("userId", "") + "&token=" + PreferenceHelper.getInstance().getString("userToken", "")
                            entity.activity.startActivity(Intent(entity.activity, WebViewActivity::class.java).putExtra("webview_url", url))
                            break
                        }
                    }
                }
            }
        } else {
            gotoIv.gone()
        }
    }

    private fun checkGo(bean: ComFloatBean): Boolean {
        return true
    }
}
