/*
 * Shows a bottom sheet with a four-column grid of browser menu actions and forwards each tap to
 * the OnWebActionCallback given by the caller. The constructor inflates the layout and hands the
 * list built by newList to a MenuActionAdapter. The same MenuAction objects are also kept in
 * mMenuActionList. updateCollectStatus edits the collect entry of those shared objects in place
 * and re-binds the grid, so the adapter shows the new icon and title without a new list.
 */
package com.galbevik.browser.ui.dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.galbevik.browser.R
import com.galbevik.browser.model.MenuAction
import com.galbevik.browser.model.MenuType

class MainMenuDialog : BottomSheetDialog {

    private var dialogView: View
    private var mMenuActionList = mutableListOf<MenuAction>()

    private lateinit var recyclerView: RecyclerView

    private val menuActionCallback: OnWebActionCallback

    /**
     * Read when newList builds the collect entry and again on each tap of that entry; it starts
     * false, so the grid first shows the uncollected icon and title.
     */
    private var mCollectStatus = false

    constructor(context: Context, menuActionCallback: OnWebActionCallback) : super(
        context,
        R.style.MenuBottomSheetDialog
    ) {
        this.menuActionCallback = menuActionCallback

        val layoutInflater = LayoutInflater.from(context)
        dialogView = layoutInflater.inflate(R.layout.dialog_main_menu_layout, null, false)
        setContentView(dialogView)

        recyclerView = dialogView.findViewById<RecyclerView>(R.id.dialog_menu_recycler_view)!!
        // Four columns, so the five actions from newList fill one row of four and a second row
        // with one.
        recyclerView.layoutManager = GridLayoutManager(context, 4)
        recyclerView.adapter = MenuActionAdapter(newList())
    }

    /**
     * Builds the five actions with click lambdas that call into menuActionCallback, and replaces
     * the contents of mMenuActionList with them before returning the list for the adapter.
     */
    private fun newList(): List<MenuAction> {
        val menuList = listOf(
            MenuAction(
                MenuType.COLLECT,
                if (mCollectStatus) R.drawable.ic_web_dialog_menu_collected else R.drawable.ic_web_dialog_menu_collect,
                if (mCollectStatus) "取消收藏" else "收藏"
            ) {
                // The branch is picked from mCollectStatus at tap time, not from the state when
                // the list was built. Each branch tells the callback first, then flips the entry,
                // then closes the sheet.
                if (mCollectStatus) {
                    menuActionCallback.onUnCollect()
                    updateCollectStatus(false)
                    dismiss()
                } else {
                    menuActionCallback.onCollect()
                    updateCollectStatus(true)
                    dismiss()
                }
            },
            MenuAction(
                MenuType.REFRESH, R.drawable.ic_web_menu_refresh, "刷新"
            ) {
                menuActionCallback.onRefresh(this)
                dismiss()
            },
            MenuAction(
                MenuType.HISTORY, R.drawable.ic_web_menu_history, "历史"
            ) {
                // Within this list only collect and refresh close the sheet. History passes the
                // dialog to the callback, and the last two actions leave the sheet open.
                menuActionCallback.onHistory(this)
            },
            MenuAction(
                MenuType.ADD_TO_HOME, R.drawable.ic_web_menu_add_to_home, "添加到桌面"
            ) {
                menuActionCallback.onAddToHome()
            },
            MenuAction(
                MenuType.CLEAR_CACHE, R.drawable.ic_web_menu_cache, "清除缓存"
            ) {
                menuActionCallback.onClearCache()
            }
        )
        mMenuActionList.clear()
        mMenuActionList.addAll(menuList)
        return menuList
    }

    /**
     * Returns without redrawing if there is no collect entry. Otherwise it swaps the entry's title
     * and icon, which reaches the screen because mMenuActionList and the adapter hold the same
     * MenuAction objects.
     */
    fun updateCollectStatus(collect: Boolean) {
        mCollectStatus = collect
        val menuAction = mMenuActionList.find { it.type == MenuType.COLLECT } ?: return
        if (mCollectStatus) {
            menuAction.title = "取消收藏"
            menuAction.imgId = R.drawable.ic_web_dialog_menu_collected
        } else {
            menuAction.title = "收藏"
            menuAction.imgId = R.drawable.ic_web_dialog_menu_collect
        }
        recyclerView.adapter?.notifyDataSetChanged()
    }

    class MenuActionAdapter(private val menuList: List<MenuAction>) :
        RecyclerView.Adapter<MenuActionDialogVH>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuActionDialogVH {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_web_menu_list, parent, false)
            return MenuActionDialogVH(view)
        }

        override fun getItemCount(): Int {
            return menuList.size
        }

        /**
         * Each bind re-reads imgId and title, which is how in-place edits from updateCollectStatus
         * appear. The listener looks up the action by the bound position only when tapped.
         */
        override fun onBindViewHolder(holder: MenuActionDialogVH, position: Int) {
            holder.image.setImageResource(menuList[position].imgId)
            holder.title.text = menuList[position].title
            holder.itemView.setOnClickListener {
                menuList[position].action()
            }
        }

    }

    class MenuActionDialogVH(view: View) : RecyclerView.ViewHolder(view) {
        val image: ImageView = view.findViewById<ImageView>(R.id.item_menu_image)!!
        val title: TextView = view.findViewById<TextView>(R.id.item_menu_title)!!
    }

    interface OnWebActionCallback {
        fun onCollect()
        fun onUnCollect()
        fun onRefresh(dialog: Dialog)
        fun onHistory(dialog: Dialog)
        fun onAddToHome()
        fun onClearCache()
    }

}
