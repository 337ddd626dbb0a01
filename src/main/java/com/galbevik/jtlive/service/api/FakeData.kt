/*
 * Holds canned media for a feed: three stream addresses, a JSON movie list, a JSON comment list,
 * and a loader that fills a shared list of TiktokBean entries from the "tiktok_data" asset. The
 * loader reads the asset, parses it, and stores the result in dataList, which it then hands back,
 * so callers and later loads all touch one list. mapToVideoModel then turns a single TiktokBean
 * into a VideoModel for the player. The string constants are only read, and nothing here parses
 * data or fakeComments.
 */
package com.galbevik.jtlive.service.api

import android.content.Context
import com.galbevik.jtlive.player.common.VideoModel
import com.galbevik.jtlive.service.bean.TiktokBean
import java.io.IOException
import java.nio.charset.Charset

/**
 * A Kotlin object, so there is one instance per process and dataList is state shared by every
 * caller of getTiktokDataFromAssets.
 */
object FakeData {

    /**
     * An Array, so its length is fixed at three but any element can be reassigned by callers.
     */
    val urls = arrayOf(
        "https://res.exexm.com/cw_145225549855002",
        "http://7xjmzj.com1.z0.glb.clouddn.com/20171026175005_JObCxCE2.mp4",
        "http://clips.vorwaerts-gmbh.de/big_buck_bunny.mp4"
    )

    /**
     * Starts as three null slots, the same length as urls, so any index valid in urls is also
     * valid here; readers must handle null until a slot is set.
     */
    val cacheUrls = arrayOfNulls<String>(3)

    /**
     * A response envelope with error_code 0, an empty error_msg and a data array in which every
     * entry is the same record with movieId 1, so code that keys on movieId sees duplicates.
     * likeCount is a JSON string ("99") while duration and like_status are numbers, which matters
     * to any parser that maps them.
     */
    val data = "{\"error_code\":0,\"error_msg\":\"\",\"data\":[{\"movieId\":1,\"movieTitle\":\"爱在年前\",\"movieImg\":\"http://k.sinaimg.cn/n/translate/207/w651h356/20180421/vxiW-fytnfyp8822766.jpg/w700h350z1l10t10544.jpg\",\"category\":\"剧情/爱情\",\"language\":\"普通话\",\"duration\":7260000,\"date\":\"2023-04-11\",\"like_status\":0,\"likeCount\":\"99\",\"country\":\"中国\",\"movieDesc\":\"普通女孩刘净（李纯 饰）开了一间理想中的餐厅，但不容乐观的经营现状令她心生动摇；漂亮女孩方欣渴望\",\"castMember\":{\"director\":\"张艺谋\",\"actors\":[\"刘昊然\",\"章子怡\",\"张艺谋\"]}},{\"movieId\":1,\"movieTitle\":\"爱在年前\",\"movieImg\":\"http://k.sinaimg.cn/n/translate/207/w651h356/20180421/vxiW-fytnfyp8822766.jpg/w700h350z1l10t10544.jpg\",\"category\":\"剧情/爱情\",\"language\":\"普通话\",\"duration\":7260000,\"date\":\"2023-04-11\",\"like_status\":0,\"likeCount\":\"99\",\"country\":\"中国\",\"movieDesc\":\"普通女孩刘净（李纯 饰）开了一间理想中的餐厅，但不容乐观的经营现状令她心生动摇；漂亮女孩方欣渴望\",\"castMember\":{\"director\":\"张艺谋\",\"actors\":[\"刘昊然\",\"章子怡\",\"张艺谋\"]}},{\"movieId\":1,\"movieTitle\":\"爱在年前\",\"movieImg\":\"http://k.sinaimg.cn/n/translate/207/w651h356/20180421/vxiW-fytnfyp8822766.jpg/w700h350z1l10t10544.jpg\",\"category\":\"剧情/爱情\",\"language\":\"普通话\",\"duration\":7260000,\"date\":\"2023-04-11\",\"like_status\":0,\"likeCount\":\"99\",\"country\":\"中国\",\"movieDesc\":\"普通女孩刘净（李纯 饰）开了一间理想中的餐厅，但不容乐观的经营现状令她心生动摇；漂亮女孩方欣渴望\",\"castMember\":{\"director\":\"张艺谋\",\"actors\":[\"刘昊然\",\"章子怡\",\"张艺谋\"]}},{\"movieId\":1,\"movieTitle\":\"爱在年前\",\"movieImg\":\"http://k.sinaimg.cn/n/translate/207/w651h356/20180421/vxiW-fytnfyp8822766.jpg/w700h350z1l10t10544.jpg\",\"category\":\"剧情/爱情\",\"language\":\"普通话\",\"duration\":7260000,\"date\":\"2023-04-11\",\"like_status\":0,\"likeCount\":\"99\",\"country\":\"中国\",\"movieDesc\":\"普通女孩刘净（李纯 饰）开了一间理想中的餐厅，但不容乐观的经营现状令她心生动摇；漂亮女孩方欣渴望\",\"castMember\":{\"director\":\"张艺谋\",\"actors\":[\"刘昊然\",\"章子怡\",\"张艺谋\"]}},{\"movieId\":1,\"movieTitle\":\"爱在年前\",\"movieImg\":\"http://k.sinaimg.cn/n/translate/207/w651h356/20180421/vxiW-fytnfyp8822766.jpg/w700h350z1l10t10544.jpg\",\"category\":\"剧情/爱情\",\"language\":\"普通话\",\"duration\":7260000,\"date\":\"2023-04-11\",\"like_status\":0,\"likeCount\":\"99\",\"country\":\"中国\",\"movieDesc\":\"普通女孩刘净（李纯 饰）开了一间理想中的餐厅，但不容乐观的经营现状令她心生动摇；漂亮女孩方欣渴望\",\"castMember\":{\"director\":\"张艺谋\",\"actors\":[\"刘昊然\",\"章子怡\",\"张艺谋\"]}},{\"movieId\":1,\"movieTitle\":\"爱在年前\",\"movieImg\":\"http://k.sinaimg.cn/n/translate/207/w651h356/20180421/vxiW-fytnfyp8822766.jpg/w700h350z1l10t10544.jpg\",\"category\":\"剧情/爱情\",\"language\":\"普通话\",\"duration\":7260000,\"date\":\"2023-04-11\",\"like_status\":0,\"likeCount\":\"99\",\"country\":\"中国\",\"movieDesc\":\"普通女孩刘净（李纯 饰）开了一间理想中的餐厅，但不容乐观的经营现状令她心生动摇；漂亮女孩方欣渴望\",\"castMember\":{\"director\":\"张艺谋\",\"actors\":[\"刘昊然\",\"章子怡\",\"张艺谋\"]}},{\"movieId\":1,\"movieTitle\":\"爱在年前\",\"movieImg\":\"http://k.sinaimg.cn/n/translate/207/w651h356/20180421/vxiW-fytnfyp8822766.jpg/w700h350z1l10t10544.jpg\",\"category\":\"剧情/爱情\",\"language\":\"普通话\",\"duration\":7260000,\"date\":\"2023-04-11\",\"like_status\":0,\"likeCount\":\"99\",\"country\":\"中国\",\"movieDesc\":\"普通女孩刘净（李纯 饰）开了一间理想中的餐厅，但不容乐观的经营现状令她心生动摇；漂亮女孩方欣渴望\",\"castMember\":{\"director\":\"张艺谋\",\"actors\":[\"刘昊然\",\"章子怡\",\"张艺谋\"]}},{\"movieId\":1,\"movieTitle\":\"爱在年前\",\"movieImg\":\"http://k.sinaimg.cn/n/translate/207/w651h356/20180421/vxiW-fytnfyp8822766.jpg/w700h350z1l10t10544.jpg\",\"category\":\"剧情/爱情\",\"language\":\"普通话\",\"duration\":7260000,\"date\":\"2023-04-11\",\"like_status\":0,\"likeCount\":\"99\",\"country\":\"中国\",\"movieDesc\":\"普通女孩刘净（李纯 饰）开了一间理想中的餐厅，但不容乐观的经营现状令她心生动摇；漂亮女孩方欣渴望\",\"castMember\":{\"director\":\"张艺谋\",\"actors\":[\"刘昊然\",\"章子怡\",\"张艺谋\"]}},{\"movieId\":1,\"movieTitle\":\"爱在年前\",\"movieImg\":\"http://k.sinaimg.cn/n/translate/207/w651h356/20180421/vxiW-fytnfyp8822766.jpg/w700h350z1l10t10544.jpg\",\"category\":\"剧情/爱情\",\"language\":\"普通话\",\"duration\":7260000,\"date\":\"2023-04-11\",\"like_status\":0,\"likeCount\":\"99\",\"country\":\"中国\",\"movieDesc\":\"普通女孩刘净（李纯 饰）开了一间理想中的餐厅，但不容乐观的经营现状令她心生动摇；漂亮女孩方欣渴望\",\"castMember\":{\"director\":\"张艺谋\",\"actors\":[\"刘昊然\",\"章子怡\",\"张艺谋\"]}},{\"movieId\":1,\"movieTitle\":\"爱在年前\",\"movieImg\":\"http://k.sinaimg.cn/n/translate/207/w651h356/20180421/vxiW-fytnfyp8822766.jpg/w700h350z1l10t10544.jpg\",\"category\":\"剧情/爱情\",\"language\":\"普通话\",\"duration\":7260000,\"date\":\"2023-04-11\",\"like_status\":0,\"likeCount\":\"99\",\"country\":\"中国\",\"movieDesc\":\"普通女孩刘净（李纯 饰）开了一间理想中的餐厅，但不容乐观的经营现状令她心生动摇；漂亮女孩方欣渴望\",\"castMember\":{\"director\":\"张艺谋\",\"actors\":[\"刘昊然\",\"章子怡\",\"张艺谋\"]}}]}"

    /**
     * Loads the "tiktok_data" asset as JSON, parses it into TiktokBean entries and puts them in
     * dataList in place of what an earlier load put there.
     */
    fun getTiktokDataFromAssets(context: Context): List<TiktokBean> {
        try {
            // AssetManager.open throws IOException when the asset is missing; that happens before
            // dataList is touched, so a failed open leaves the previous contents intact.
            val inputStream = context.assets.open("tiktok_data")
            // The buffer is sized from available() and filled by a single read, so the JSON text
            // is whatever that one read delivered.
            val buffer = ByteArray(inputStream.available())
            inputStream.read(buffer)
            inputStream.close()
            // Decodes the bytes as UTF-8; the asset must be stored in that encoding for non-ASCII
            // titles and names to come out intact.
            val json = String(buffer, Charset.forName("UTF-8"))
            // Each call refills the shared dataList, so a second load returns every entry once. A
            // null result from arrayTiktokBeanFromData throws NullPointerException here, which the
            // IOException handler below does not catch.
            dataList.clear()
            dataList.addAll(TiktokBean.arrayTiktokBeanFromData(json)!!)
            // Returns the shared list itself rather than a copy, so a caller that keeps this
            // reference sees its contents replaced by the next successful load.
            return dataList
        } catch (exception: IOException) {
            exception.printStackTrace()
            // Returns a new empty list instead of dataList, so on failure the caller gets nothing
            // even though dataList may still hold entries from an earlier load.
            return ArrayList()
        }
    }


    /**
     * Declared as var, so a caller can swap in a different list; getTiktokDataFromAssets reads the
     * property on each call and fills whichever list is current.
     */
    var dataList = mutableListOf<TiktokBean>()

    /**
     * Copies fields one to one, with no null checks or conversion of its own, so whatever the bean
     * holds reaches the player unchanged.
     */
    fun mapToVideoModel(model: TiktokBean): VideoModel {
        val videoModel = VideoModel()
        // The bean's download URL becomes the address the player streams, and the cover image
        // becomes the placeholder shown before playback.
        videoModel.videoURL = model.videoDownloadUrl
        videoModel.placeholderImage = model.coverImgUrl
        videoModel.title = model.title
        // Height and width are copied as a pair so the two always come from the same bean.
        videoModel.videoHeight = model.videoHeight
        videoModel.videoWidth = model.videoWidth
        // A new ShortContentInfo is built on every call, so no two VideoModels share one info
        // object.
        var shortContentInfo = VideoModel.ShortContentInfo()
        // The bean's title is used three times: for a bean with title "X" and authorName "A",
        // videoModel.title, ugcInfo.title and ugcInfo.content all become "X", and ugcInfo.author
        // becomes "A".
        shortContentInfo.title = model.title
        shortContentInfo.author = model.authorName
        shortContentInfo.like_count = model.likeCount
        shortContentInfo.content = model.title
        videoModel.ugcInfo = shortContentInfo
        return videoModel
    }

    /**
     * The lazy block is empty, so its value is Unit; reading fakeUserInfo runs the block once and
     * then returns Unit each time.
     */
    val fakeUserInfo by lazy { }

    /**
     * A JSON array of 31 comments with comment_id "0" through "30". Even ids carry one content
     * text and odd ids another, every avatar is empty, like_state is 0 and like_count is 10.
     * comment_id is a JSON string while like_count is a number, so a parser must map them to
     * matching types.
     */
    val fakeComments: String =
        "[{\"post_date\":\"今天 19时02分\",\"comment_id\":\"0\",\"avatar\":\"\",\"content\":\"哈哈哈这个视频很好笑啊\",\"name\":\"假用户 0\",\"like_state\":0,\"like_count\":10},{\"post_date\":\"今天 19时02分\",\"comment_id\":\"1\",\"avatar\":\"\",\"content\":\"还有这种事儿！！！家人们涨见识了\",\"name\":\"假用户 1\",\"like_state\":0,\"like_count\":10},{\"post_date\":\"今天 19时02分\",\"comment_id\":\"2\",\"avatar\":\"\",\"content\":\"哈哈哈这个视频很好笑啊\",\"name\":\"假用户 2\",\"like_state\":0,\"like_count\":10},{\"post_date\":\"今天 19时02分\",\"comment_id\":\"3\",\"avatar\":\"\",\"content\":\"还有这种事儿！！！家人们涨见识了\",\"name\":\"假用户 3\",\"like_state\":0,\"like_count\":10},{\"post_date\":\"今天 19时02分\",\"comment_id\":\"4\",\"avatar\":\"\",\"content\":\"哈哈哈这个视频很好笑啊\",\"name\":\"假用户 4\",\"like_state\":0,\"like_count\":10},{\"post_date\":\"今天 19时02分\",\"comment_id\":\"5\",\"avatar\":\"\",\"content\":\"还有这种事儿！！！家人们涨见识了\",\"name\":\"假用户 5\",\"like_state\":0,\"like_count\":10},{\"post_date\":\"今天 19时02分\",\"comment_id\":\"6\",\"avatar\":\"\",\"content\":\"哈哈哈这个视频很好笑啊\",\"name\":\"假用户 6\",\"like_state\":0,\"like_count\":10},{\"post_date\":\"今天 19时02分\",\"comment_id\":\"7\",\"avatar\":\"\",\"content\":\"还有这种事儿！！！家人们涨见识了\",\"name\":\"假用户 7\",\"like_state\":0,\"like_count\":10},{\"post_date\":\"今天 19时02分\",\"comment_id\":\"8\",\"avatar\":\"\",\"content\":\"哈哈哈这个视频很好笑啊\",\"name\":\"假用户 8\",\"like_state\":0,\"like_count\":10},{\"post_date\":\"今天 19时02分\",\"comment_id\":\"9\",\"avatar\":\"\",\"content\":\"还有这种事儿！！！家人们涨见识了\",\"name\":\"假用户 9\",\"like_state\":0,\"like_count\":10},{\"post_date\":\"今天 19时02分\",\"comment_id\":\"10\",\"avatar\":\"\",\"content\":\"哈哈哈这个视频很好笑啊\",\"name\":\"假用户 10\",\"like_state\":0,\"like_count\":10},{\"post_date\":\"今天 19时02分\",\"comment_id\":\"11\",\"avatar\":\"\",\"content\":\"还有这种事儿！！！家人们涨见识了\",\"name\":\"假用户 11\",\"like_state\":0,\"like_count\":10},{\"post_date\":\"今天 19时02分\",\"comment_id\":\"12\",\"avatar\":\"\",\"content\":\"哈哈哈这个视频很好笑啊\",\"name\":\"假用户 12\",\"like_state\":0,\"like_count\":10},{\"post_date\":\"今天 19时02分\",\"comment_id\":\"13\",\"avatar\":\"\",\"content\":\"还有这种事儿！！！家人们涨见识了\",\"name\":\"假用户 13\",\"like_state\":0,\"like_count\":10},{\"post_date\":\"今天 19时02分\",\"comment_id\":\"14\",\"avatar\":\"\",\"content\":\"哈哈哈这个视频很好笑啊\",\"name\":\"假用户 14\",\"like_state\":0,\"like_count\":10},{\"post_date\":\"今天 19时02分\",\"comment_id\":\"15\",\"avatar\":\"\",\"content\":\"还有这种事儿！！！家人们涨见识了\",\"name\":\"假用户 15\",\"like_state\":0,\"like_count\":10},{\"post_date\":\"今天 19时02分\",\"comment_id\":\"16\",\"avatar\":\"\",\"content\":\"哈哈哈这个视频很好笑啊\",\"name\":\"假用户 16\",\"like_state\":0,\"like_count\":10},{\"post_date\":\"今天 19时02分\",\"comment_id\":\"17\",\"avatar\":\"\",\"content\":\"还有这种事儿！！！家人们涨见识了\",\"name\":\"假用户 17\",\"like_state\":0,\"like_count\":10},{\"post_date\":\"今天 19时02分\",\"comment_id\":\"18\",\"avatar\":\"\",\"content\":\"哈哈哈这个视频很好笑啊\",\"name\":\"假用户 18\",\"like_state\":0,\"like_count\":10},{\"post_date\":\"今天 19时02分\",\"comment_id\":\"19\",\"avatar\":\"\",\"content\":\"还有这种事儿！！！家人们涨见识了\",\"name\":\"假用户 19\",\"like_state\":0,\"like_count\":10},{\"post_date\":\"今天 19时02分\",\"comment_id\":\"20\",\"avatar\":\"\",\"content\":\"哈哈哈这个视频很好笑啊\",\"name\":\"假用户 20\",\"like_state\":0,\"like_count\":10},{\"post_date\":\"今天 19时02分\",\"comment_id\":\"21\",\"avatar\":\"\",\"content\":\"还有这种事儿！！！家人们涨见识了\",\"name\":\"假用户 21\",\"like_state\":0,\"like_count\":10},{\"post_date\":\"今天 19时02分\",\"comment_id\":\"22\",\"avatar\":\"\",\"content\":\"哈哈哈这个视频很好笑啊\",\"name\":\"假用户 22\",\"like_state\":0,\"like_count\":10},{\"post_date\":\"今天 19时02分\",\"comment_id\":\"23\",\"avatar\":\"\",\"content\":\"还有这种事儿！！！家人们涨见识了\",\"name\":\"假用户 23\",\"like_state\":0,\"like_count\":10},{\"post_date\":\"今天 19时02分\",\"comment_id\":\"24\",\"avatar\":\"\",\"content\":\"哈哈哈这个视频很好笑啊\",\"name\":\"假用户 24\",\"like_state\":0,\"like_count\":10},{\"post_date\":\"今天 19时02分\",\"comment_id\":\"25\",\"avatar\":\"\",\"content\":\"还有这种事儿！！！家人们涨见识了\",\"name\":\"假用户 25\",\"like_state\":0,\"like_count\":10},{\"post_date\":\"今天 19时02分\",\"comment_id\":\"26\",\"avatar\":\"\",\"content\":\"哈哈哈这个视频很好笑啊\",\"name\":\"假用户 26\",\"like_state\":0,\"like_count\":10},{\"post_date\":\"今天 19时02分\",\"comment_id\":\"27\",\"avatar\":\"\",\"content\":\"还有这种事儿！！！家人们涨见识了\",\"name\":\"假用户 27\",\"like_state\":0,\"like_count\":10},{\"post_date\":\"今天 19时02分\",\"comment_id\":\"28\",\"avatar\":\"\",\"content\":\"哈哈哈这个视频很好笑啊\",\"name\":\"假用户 28\",\"like_state\":0,\"like_count\":10},{\"post_date\":\"今天 19时02分\",\"comment_id\":\"29\",\"avatar\":\"\",\"content\":\"还有这种事儿！！！家人们涨见识了\",\"name\":\"假用户 29\",\"like_state\":0,\"like_count\":10},{\"post_date\":\"今天 19时02分\",\"comment_id\":\"30\",\"avatar\":\"\",\"content\":\"哈哈哈这个视频很好笑啊\",\"name\":\"假用户 30\",\"like_state\":0,\"like_count\":10}]"
}
