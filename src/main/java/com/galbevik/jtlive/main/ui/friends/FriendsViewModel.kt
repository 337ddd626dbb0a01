/*
 * Holds the friends-screen state for FriendsFragment across configuration changes. loadFriendList
 * builds a fixed list of three entries and sets it on friendList. The fragment observes that value
 * to fill its adapter and to stop the refresh indicator. messageListLiveData is exposed read-only,
 * and text starts with a preset string.
 */
package com.galbevik.jtlive.main.ui.friends

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.galbevik.jtlive.service.bean.FriendInfo

class FriendsViewModel : ViewModel() {

    private val _text = MutableLiveData<String>().apply {
        value = "This is notifications Fragment"
    }
    val text: LiveData<String> = _text

    private val _friendMsgList = MutableLiveData<List<FriendInfo>>()
    /**
     * This is the same object as _friendMsgList, exposed with its mutable type.
     */
    val friendList: MutableLiveData<List<FriendInfo>> = _friendMsgList

    private val _messageListLiveData = MutableLiveData<List<String>>()
    val messageListLiveData: LiveData<List<String>> = _messageListLiveData

    private val fakeFriendListJsonData: String =
        "[\n    {\n        \"content\": \"新的知识到来啦~快点击查看吧\",\n        \"user_name\": \"知识星球\",\n        \"user_id\": \"00019\",\n        \"title\": \"知识星球\",\n        \"msg_time\": \"2023-07-05\",\n        \"msg_id\": \"msg_id0\",\n        \"msg_type\": \"1\",\n        \"photo\": \"photo0\"\n    },\n    {\n        \"content\": \"中国已经实现了全民富裕，再没有任何穷人，是真的吗？点击消息寻找\",\n        \"user_name\": \"财经点对点\",\n        \"user_id\": \"user_id1\",\n        \"title\": \"财经点对点频道\",\n        \"msg_time\": \"2023-07-04\",\n        \"msg_id\": \"msg_id1\",\n        \"msg_type\": \"1\",\n        \"photo\": \"photo1\"\n    },\n    {\n        \"content\": \"导语：据日本放送协会(NHK)报道，当地时间3日下午3时15分许，日本东京市中心一栋建筑发生爆炸。\",\n        \"user_name\": \"BreakNews\",\n        \"user_id\": \"user_id2\",\n        \"title\": \"#日本东京市中心发生爆炸#\n\",\n        \"msg_time\": \"2023-07-04\",\n        \"msg_id\": \"msg_id2\",\n        \"msg_type\": \"msg_type2\",\n        \"photo\": \"photo2\"\n    }\n]"

    // Fills the friend list with placeholder entries.
    fun loadFriendList() {
        // Each call builds a new list object with the same ids, msg_id0 to msg_id2. ListAdapter
        // therefore matches all three rows by id and rebinds a row only if FriendInfo equality
        // reports a difference.
        val list: ArrayList<FriendInfo> = arrayListOf<FriendInfo>()
        list.add(FriendInfo("content0", "user_name0", "user_id0", "title0", "msg_time0", "msg_id0", "msg_type0", "photo0"))
        list.add(FriendInfo("content1", "user_name1", "user_id1", "title1", "msg_time1", "msg_id1", "msg_type1", "photo1"))
        list.add(FriendInfo("content2", "user_name2", "user_id2", "title2", "msg_time2", "msg_id2", "msg_type2", "photo2"))
        // Setting value asserts that it runs on the main thread. Active observers receive the list
        // synchronously during this call.
        _friendMsgList.value = list
    }

}
