package com.galbevik.jtlive.service.bean

/**
 * One region of a level (province, city or county): its code and name.
 */
data class AddressModel(
    @JvmField val code: Int,
    @JvmField val name: String
)
