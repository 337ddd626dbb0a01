/*
 * Holds one episode entry (position index, title, two URL strings and a mutable selection flag)
 * and lets it be passed between Android components as a Parcelable. The parcel constructor reads
 * fields in exactly the order writeToParcel writes them, and CREATOR is what Parcel uses to
 * rebuild instances.
 */
package com.galbevik.jtlive.player.model

import android.os.Parcel
import android.os.Parcelable

class EpisodeBean : Parcelable {

    val index: Int
    val title: String?
    val url: String?
    val rootUrl: String?
    var selected: Boolean


    constructor(index: Int, title: String?, url: String?, rootUrl: String?, selected: Boolean) {
        this.index = index
        this.title = title
        this.url = url
        this.rootUrl = rootUrl
        this.selected = selected
    }

    /**
     * The order must stay int, three strings, byte to match writeToParcel; swapping any read
     * misaligns every value after it.
     */
    constructor(parcel: Parcel) {
        index = parcel.readInt()
        title = parcel.readString()
        url = parcel.readString()
        rootUrl = parcel.readString()
        // Any nonzero byte reads as true, though writeToParcel only writes 1 or 0.
        selected = parcel.readByte() != 0.toByte()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(index)
        parcel.writeString(title)
        parcel.writeString(url)
        parcel.writeString(rootUrl)
        parcel.writeByte(if (selected) 1.toByte() else 0.toByte())
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EpisodeBean> {
        override fun createFromParcel(parcel: Parcel): EpisodeBean {
            return EpisodeBean(parcel)
        }

        override fun newArray(size: Int): Array<EpisodeBean?> {
            return arrayOfNulls(size)
        }
    }

}
