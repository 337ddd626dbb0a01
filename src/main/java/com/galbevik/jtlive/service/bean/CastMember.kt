/*
 * Holds one director name and a mutable list of actor names.
 */
package com.galbevik.jtlive.service.bean

data class CastMember(val director: String, val actors: MutableList<String>)
